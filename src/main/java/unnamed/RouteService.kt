package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The route service: a Retrofit service of the app's API, built once by the singleton component
 * (BaseJobInjector, provider id 18) on the app's Retrofit client and handed to the jobs and the
 * token repository (ChatRepository). Its endpoints join here as their callers come into the
 * build: the swap quote of an amount of one asset for another (a [Pricing]), the swap made of a quote (a
 * [SwapResponse], whose tx is the payment the account makes) and its order read back (an [Order]); a limit
 * order made the same way (a [LimitOrderRequest]: held until the market reaches its price), the
 * account's orders listed by category, state and wallet, and an open order cancelled; the account's price alerts (the market_alerts rows), added from an [AlertRequest] and
 * paused, resumed or deleted by id (the action's name in lower case); the markets (the markets rows).
 */
interface RouteService {
    @GET("prices/alerts")
    suspend fun getAlerts(): ApiResponse<List<MarketAlert>>

    @POST("prices/alerts")
    suspend fun addAlert(@Body request: AlertRequest): ApiResponse<MarketAlert>

    /** Answers the alert as it stands after [action]; a deleted alert answers no data. */
    @POST("prices/alerts/{id}/{action}")
    suspend fun updateAlert(@Path("id") alertId: String, @Path("action") action: String): ApiResponse<MarketAlert>

    /** The markets the backend lists, as [Market] rows. */
    @GET("markets")
    suspend fun markets(): ApiResponse<List<Market>>

    /** The quote of swapping [amount] of [inputMint] for [outputMint] through [source]. */
    @GET("web3/quote")
    suspend fun quote(
        @Query("inputMint") inputMint: String,
        @Query("outputMint") outputMint: String,
        @Query("amount") amount: String,
        @Query("source") source: String,
    ): ApiResponse<Pricing>

    /** The swap of [request]'s quote: the order and the payment that fills it (paths this build's). */
    @POST("web3/swap")
    suspend fun swap(@Body request: SwapRequest): ApiResponse<SwapResponse>

    /** The swap order [orderId] as it stands. */
    @GET("web3/swap/orders/{id}")
    suspend fun getSwapOrder(@Path("id") orderId: String): ApiResponse<Order>

    /** The limit order of [request]: its payment, like a swap's (paths this build's). */
    @POST("web3/swap/limit")
    suspend fun limitOrder(@Body request: LimitOrderRequest): ApiResponse<SwapResponse>

    /** The account's orders of a [category] ("all", "swap" or "limit") in [state] of [walletId], newest first. */
    @GET("web3/swap/orders")
    suspend fun fetchOrders(
        @Query("category") category: String,
        @Query("state") state: String?,
        @Query("walletId") walletId: String?,
    ): ApiResponse<List<Order>>

    /** Cancels the open order [orderId]; answers it as it stands after. */
    @POST("web3/swap/orders/{id}/cancel")
    suspend fun cancelOrder(@Path("id") orderId: String): ApiResponse<Order>

    /**
     * The market of an asset's coin (RefreshMarketJob). Its callers name no path for it; "markets/{id}"
     * under the markets list is this build's choice, served by the stand-in.
     */
    @GET("markets/{id}")
    suspend fun market(@Path("id") assetId: String): ApiResponse<Market>
}
