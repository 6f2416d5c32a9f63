/*
 * Validates the source token and submits a transfer through the panel controller. A from-token
 * whose asset is unsupported stops with a price error. Without a selected account, the current
 * estimate's payload, the chain state and both token states are submitted unchanged. With an
 * account, both tokens are looked up in the wallet's repository and the source is checked again. A
 * fresh estimate is then computed for the account's address and network, and its payload is
 * submitted with the source token's chain.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import one.mixin.android.R

class TokenTransferLambda(
    private val viewModel: PanelController
) {

    suspend fun invoke(scope: CoroutineScope) {
        val assetStatus = viewModel.fromTokenState.value
        // A null from-token skips this check and goes on to the account branch.
        if (assetStatus != null && !TokenSupport.isSupported(assetStatus.assetId())) {
            val errorMessage = viewModel.getString(R.string.insufficient_price)
            viewModel.showError(errorMessage)
            return
        }
        if (viewModel.selectedAccount() == null) {
            val address = viewModel.currentEstimate().payload()
            val routeFee = viewModel.chainState.value
            val sourceNetwork = viewModel.fromTokenState.value
            val targetNetwork = viewModel.toTokenState.value
            viewModel.submitTransfer(address, routeFee, sourceNetwork, targetNetwork)
        } else {
            // pairState must be non-null here or the !! throws. A null target token is not
            // rejected and is passed to the submission as it is.
            val sourceTokenFromBalance = viewModel.tokenRepository().findToken(
                EthSigner.walletId,
                viewModel.pairState.value!!.sourceAssetId()
            )
            val targetToken = viewModel.tokenRepository().findToken(
                EthSigner.walletId,
                viewModel.pairState.value!!.target().assetId()
            )
            if (sourceTokenFromBalance == null) {
                viewModel.showError("Token not found")
                return
            } else if (!TokenSupport.isSupported(sourceTokenFromBalance.assetId())) {
                val errorMessage = viewModel.getString(R.string.insufficient_price)
                viewModel.showError(errorMessage)
                return
            } else {
                // One specific source asset id selects the special target, and every other id uses
                // the default.
                val priceFeedProvider =
                    if (sourceTokenFromBalance.assetId() ==
                        "64692c23-8971-4cf4-84a7-4dd1271dd887"
                    ) {
                        EthSigner.specialTarget
                    } else {
                        EthSigner.defaultTarget
                    }

                val rpcUrl = viewModel.rpc
                val routeFee = TokenSupport.estimate(
                    sourceTokenFromBalance,
                    rpcUrl,
                    priceFeedProvider,
                    viewModel.selectedAccount()!!.address(),
                    viewModel.selectedAccount()!!.network().id(),
                )

                val address = routeFee.payload()
                val sourceNetwork = TokenSupport.chainOf(sourceTokenFromBalance)
                viewModel.submitTransfer(
                    address,
                    sourceNetwork,
                    sourceTokenFromBalance,
                    targetToken
                )
            }
        }
    }
}
