/*
 * Asks the outputs source to refresh this fragment's wallet and address outputs.
 */
package unnamed

import one.mixin.android.web3.details.Web3BtcOutputsFragment

internal suspend fun Web3BtcOutputsFragment.refreshOutputs() {
    (outputsViewModel().repository.outputSource as OutputsRefresher).refreshOutputs(walletId(), address())
}
