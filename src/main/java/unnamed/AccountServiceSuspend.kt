/*
 * Suspends while the holder's accountService fetches, and returns whatever fetch returns.
 */
package unnamed

suspend fun AccountHolder.accountServiceSuspend(): Any? {
    return accountService.fetch()
}
