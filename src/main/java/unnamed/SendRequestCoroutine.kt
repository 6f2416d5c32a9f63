package unnamed

class SendRequestCoroutine(
    private val client: AccountRepository,
    private val userId: String,
    private val token: String,
    private val type: String
) {
    /**
     * Any Throwable from the token request, cancellation included, becomes a null result instead
     * of propagating.
     */
    suspend fun invoke(): ApiResponse? = try {
        client.tokenApi.service.requestToken(TokenRequest(userId, token, null, type = type))
    } catch (e: Throwable) {
        null
    }
}
