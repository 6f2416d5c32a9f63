/*
 * Suspending call returning rpc.nonceAt with both arguments null.
 */
package unnamed

internal class RpcNonceAtContinuation(
    val rpc: Rpc,
) {
    suspend operator fun invoke(): Any? {
        return rpc.nonceAt(null, null)
    }
}
