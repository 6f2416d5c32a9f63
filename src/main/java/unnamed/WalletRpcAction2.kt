/*
 * An immutable RPC request record whose toString shows its chain, method and params.
 */
package unnamed

data class WalletRpcAction2(val chainId: String, val method: String, val params: String) {
    override fun toString(): String = "WalletRpcAction(chainId=$chainId, method=$method, params=$params)"
}
