package unnamed

import one.mixin.android.vo.User
import retrofit2.Call as ApiCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The user calls of the API. fetchUser does not suspend: the caller runs the returned call
 * itself (execute()) and reads the user from the response body.
 */
interface UserApi {
    @GET("users/{id}")
    fun fetchUser(@Path("id") userId: String): ApiCall<ApiResponse<User>>

    /** Changes the account's relationship with the request's user; answers that user as now related. */
    @POST("relationships")
    fun relationship(@Body request: RelationshipRequest): ApiCall<ApiResponse<User>>

    /** Blocks and reports the request's user; answers that user as now related. */
    @POST("reports")
    fun report(@Body request: RelationshipRequest): ApiCall<ApiResponse<User>>
}
