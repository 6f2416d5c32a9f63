/*
 * Picks the label for the current sign message and publishes it to signTypeLabel; an unrecognised
 * combination is logged with the encoded message and leaves the label unchanged.
 */
package unnamed

internal fun updateSignTypeLabel(viewModel: SignViewModel) {
        // Branches are checked in order, so type 2 wins over every flag below, and a
        // chain-dependent message gets the transaction label only on the default entry's chain.
        val label = when {
            viewModel.signMessage().type() == 2 -> EthSigner.typedMessageLabel
            viewModel.signMessage().isPlainMessage() -> EthSigner.messageLabel
            viewModel.signMessage().isTransaction() -> EthSigner.transactionLabel
            viewModel.signMessage().isRawTransaction() -> {
                // One specific chain id selects the chain raw-transaction label.
                if (viewModel.chainId() == "e1bf305c-0d49-397d-85bd-55b9eaadafba") EthSigner.chainRawTransactionLabel else EthSigner.rawTransactionLabel
            }
            viewModel.signMessage().isChainDependent() && viewModel.messageChain() == SignMessageType.defaultEntry.chain -> EthSigner.transactionLabel
            viewModel.signMessage().isChainDependent() -> EthSigner.messageLabel
            viewModel.messageChain() == SignMessageType.defaultEntry.chain -> EthSigner.transactionLabel
            else -> {
                DebugLog.report("invalid signMessage type ", viewModel.messageChain(), " ", JsonCodec.instance.encode(viewModel.signMessage()))
                return
            }
        }
        viewModel.signTypeLabel.setValue(label)
    }
