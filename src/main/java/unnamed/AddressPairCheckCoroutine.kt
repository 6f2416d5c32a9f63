/*
 * Reports through the callback whether the first address has a chain id listed in either
 * chain-name table while the second does not.
 */
package unnamed

class AddressPairCheckCoroutine(
    private val firstAddress: AssetInfo2?,
    private val secondAddress: AssetInfo2?,
    private val onResult: (Boolean) -> Unit
) {
    fun invokeSuspend() {
        val firstValid =
            firstAddress?.chainId()?.let { chainId ->
                ChainIdentifiers.primaryChainNames.containsKey(chainId) || ChainIdentifiers.secondaryChainNames.containsKey(chainId)
            } ?: false
        val secondValid =
            secondAddress?.chainId()?.let { chainId ->
                ChainIdentifiers.primaryChainNames.containsKey(chainId) || ChainIdentifiers.secondaryChainNames.containsKey(chainId)
            } ?: false
        // A null address or null chain id counts as not valid, so a known first address paired
        // with a null second one gives true.
        val shouldMerge = firstValid && !secondValid
        onResult(shouldMerge)
    }
}
