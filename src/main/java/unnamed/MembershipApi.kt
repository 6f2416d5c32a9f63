/*
 * Declares the Retrofit endpoints for membership plans and orders: list plans, and create, fetch,
 * list and cancel orders, each a suspend call returning an ApiResponse.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MembershipApi {
    @GET("safe/membership/plans")
    suspend fun getPlans(): ApiResponse<MembershipPlan>

    @POST("safe/membership/orders")
    suspend fun createOrder(@Body body: MembershipOrderRequest): ApiResponse<MembershipOrder>

    /**
     * Retrofit puts the id argument into the {id} path segment.
     */
    @GET("safe/membership/orders/{id}")
    suspend fun getOrder(@Path("id") id: String): ApiResponse<MembershipOrder>

    @GET("safe/membership/orders")
    suspend fun getOrders(): ApiResponse<List<MembershipOrder>>

    @POST("safe/membership/orders/{id}/cancel")
    suspend fun cancelOrder(@Path("id") id: String): ApiResponse<MembershipOrder>
}
