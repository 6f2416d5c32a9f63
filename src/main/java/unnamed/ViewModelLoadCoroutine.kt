/*
 * Builds a suspend block that, for a kind-4 request, parses the Solana transaction, caches it in
 * signatureSet, fills txSimulation once and tracks the transaction, or, for kind 5, parses the
 * data into solanaMessage. It then fetches the primary token into tokenEntity.
 */
package unnamed

/**
 * Coroutine body for SignViewModel loading: prepares the request's transaction
 * or message, then loads the token.
 */
@Suppress("FunctionName")
private fun ViewModelLoadCoroutine(vm: SignViewModel): suspend () -> Unit = suspend {
    try {
        if (vm.getRequest().getKind() == 4) {
            // Parse the transaction only once; a transaction with a single signer is prepared first
            val transaction = vm.signatureSet.value ?: run {
                val parsed = SolanaTransactions.parse(vm.getRequest().getData() ?: "")
                val prepared = if (parsed.message.header.signerCount == 1) {
                    val source = vm.getRequest().getSolanaTxSource()
                    vm.prepareTransaction(parsed, source)
                } else {
                    parsed
                }
                vm.signatureSet.value = prepared
                parsed
            }
            // A value already in txSimulation is kept, so repeated runs make no second repository
            // call.
            if (vm.txSimulation.value == null) {
                val repository = vm.walletRepository()
                val encoded = TxEncoding.encode(transaction.serialize())
                vm.txSimulation.value = repository.createWalletWithRetry(
                    encoded,
                    "64692c23-8971-4cf4-84a7-4dd1271dd887",
                    SolanaConstants.chainId,
                    vm.sessionToken()
                )
            }
            TransactionTracker.track(transaction)
        } else if (vm.getRequest().getKind() == 5) {
            vm.solanaMessage.value = SolanaMessages.parse(vm.getRequest().getData() ?: "", SolanaConstants.messageEncoding)
        }
    } catch (e: Exception) {
        // Parse or repository failures go to handleError, and the token fetch below still runs.
        vm.handleError(e)
    }

    // This runs outside the try for every request kind, so its exceptions reach the caller.
    val repository = vm.walletRepository()
    val assetId = SignMessageType.primary.token.id()
    vm.tokenEntity.value = repository.tokenService.fetchToken(assetId)
}
