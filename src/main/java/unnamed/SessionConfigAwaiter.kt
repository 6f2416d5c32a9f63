/*
 * Sends the params and request as a query when mode is 0, or as an update for any other mode, then
 * suspends until the response completes and returns its result.
 */
package unnamed

class SessionConfigAwaiter(
    private val repository: MessageRepository,
    private val params: Map<String, Any>,
    private val request: RequestOptions,
    private val mode: Byte
) {
    suspend fun await(): Any? {
        val result = repository.client().let {
            val response = if (mode == 0.toByte()) {
                it.queryAsync(params, request)
            } else {
                it.updateAsync(params, request)
            }
            response.await()
        }
        return result
    }
}
