package unnamed

/**
 * The traces DAO (Room generates [TraceDao] from it): writes trace rows, deletes them by id or
 * when older than six hours, and finds one by id or by its transfer (opponent or destination/tag,
 * amount and asset).
 */
interface MediaCallback : Listener {
    suspend fun insertTraces(vararg traces: ExtraPayload)

    suspend fun deleteOlderThanSixHours()

    suspend fun deleteByTraceId(traceId: String)

    suspend fun findLatestTrace(opponentId: String?, destination: String?, tag: String?, amount: String, assetId: String): ExtraPayload?

    suspend fun findByTraceId(traceId: String): ExtraPayload?
}
