/*
 * Fetches a session through the account service using the token's id.
 */
package unnamed

suspend fun AccountApi.loadSession(source: TokenEntity): Any? {
    return service.load(source.id)
}
