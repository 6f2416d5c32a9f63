package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The outputs (UTXO) service (the jobs' utxoService member). A Retrofit service of the app's API, built once by the singleton component
 * (BaseJobInjector, provider id 20) on the app's Retrofit client. Its endpoints join here as their
 * callers come into the build.
 */
interface OutputApi {
    /**
     * A page of the outputs of the members (their hash, [MembersHash.joinNames]) and threshold,
     * from the sequence [offset] on, at most [limit], in the [state] and of the [asset]; the UTXO
     * sync (SyncOutputsCoroutine) pages through them by sequence.
     */
    @GET("safe/outputs")
    suspend fun fetchOutputs(
        @Query("members") members: String,
        @Query("threshold") threshold: Int,
        @Query("offset") offset: Long,
        @Query("limit") limit: Int,
        @Query("state") state: String,
        @Query("asset") asset: String,
    ): ApiResponse<List<Utxo>>

    /** The ghost keys (one-time keys and mask) of each output's receivers (ChatRepository.execute, the transfer). */
    @POST("safe/keys")
    suspend fun ghostKeys(@Body requests: List<GhostKeyRequest>): ApiResponse<List<GhostKey>>

    /** Posts signed kernel transactions by request id (ChatRepository.execute, the transfer). */
    @POST("safe/transactions")
    suspend fun postTransactions(@Body requests: List<TransactionRequest>): ApiResponse<List<TransactionOutput>>
}
