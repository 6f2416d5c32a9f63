/*
 * Suspend call that returns the value the repository's local store loads for key.
 */
package unnamed

class DeferredCallLambda(val source: WalletRepository, val key: String) {
    suspend operator fun invoke(): Any? = source.localStore.load(key)
}
