package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The market service of the app's API (the singleton component's marketApiProvider, which hands it
 * to the perps view model), with the perpetual-futures calls the perps pages make: the account's
 * positions and orders, opening an order ([OpenOrderRequest]) and closing a position
 * ([CloseOrderRequest]), and setting a position's take-profit / stop-loss prices
 * ([UpdateTpSlRequest]), and adding or taking margin ([PerpsMarginRequest]). Positions and orders come back as the perps database's rows.
 */
interface MarketApi {
    @GET("perps/positions")
    suspend fun getPerpsPositions(): ApiResponse<List<OrderEvent>>

    @GET("perps/orders")
    suspend fun getPerpsOrders(): ApiResponse<List<PerpsOrder>>

    @POST("perps/orders")
    suspend fun openPerpsOrder(@Body request: OpenOrderRequest): ApiResponse<PerpsOrder>

    @POST("perps/positions/close")
    suspend fun closePerpsPosition(@Body request: CloseOrderRequest): ApiResponse<PerpsOrder>

    @POST("perps/positions/tpsl")
    suspend fun updatePerpsTpSl(@Body request: UpdateTpSlRequest): ApiResponse<OrderEvent>

    @POST("perps/positions/margin")
    suspend fun adjustPerpsMargin(@Body request: PerpsMarginRequest): ApiResponse<OrderEvent>
}
