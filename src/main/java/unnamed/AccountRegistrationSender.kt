/*
 * Sends an account registration through the repository's account API, forwarding this object's
 * values along with a fixed identifier string.
 */
package unnamed

class AccountRegistrationSender(
    private val repository: AccountRepository,
    private val accountId: String,
    private val publicKey: String,
    private val secret: String,
    private val nonce: String,
    private val deviceId: String,
    private val sessionKey: String,
    private val signature: String,
    private val callbackUrl: String,
    private val firstName: String,
    private val lastName: String,
) {
    suspend fun send() {
        // The argument order differs from the constructor: deviceId and sessionKey go last, after
        // the names.
        repository.accountApi.sendRegistration(accountId, "64692c23-8971-4cf4-84a7-4dd1271dd887", publicKey, secret,
                nonce, signature, callbackUrl, "", firstName, lastName,
                deviceId, sessionKey
        )
    }
}
