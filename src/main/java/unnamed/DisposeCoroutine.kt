/*
 * Suspending callback that disposes the held manager each time it is invoked.
 */
package unnamed

class DisposeCoroutine(private val manager: AccountHolder) {
    suspend fun invoke() {
        manager.dispose()
    }
}
