/*
 * Wraps the key and value in a path callable and runs it via x8p.d on the store's database,
 * returning the result.
 */
package unnamed

class WalletFetchLambda(
    private val holder: WalletStore,
    private val pathKey: String,
    private val pathValue: String
) {

    suspend fun invoke(): Any? {
        val database = WalletStore.getDb(holder)

        val operation = PathCallable(
            pathKey,
            pathValue
        )

        return x8p.d(
            database,
            true,
            false,
            operation
        )
    }
}
