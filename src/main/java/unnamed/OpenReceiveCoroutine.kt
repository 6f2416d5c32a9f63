/*
 * Looks up a token item off the main thread, with the id chosen by whether an EVM address is set,
 * then opens a receive-address fragment for it and dismisses the host.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.ui.home.web3.trade.TradeFragment
import one.mixin.android.web3.receive.Web3AddressFragment

suspend fun TradeFragment.openReceive(activity: HostActivity) {
    val tokens = web3ViewModel
    val walletId = if (EthSigner.evmAddress.isBlank()) {
        "64692c23-8971-4cf4-84a7-4dd1271dd887"
    } else {
        "43d61dcd-e413-450d-80b8-101d5e903357"
    }
    
    // When no token item is found, the function returns without opening anything.
    val address = withContext(Dispatchers.IO) {
        tokens.findWeb3TokenItem(EthSigner.currentWalletId, walletId)
    } ?: return
    
    val evmAddress = EthSigner.addressFor(address.chainId)
    val fragment = Web3AddressFragment.newInstance(
        evmAddress ?: EthSigner.evmAddress,
        address,
        false,
    )
    activity.addFragment(fragment, "Web3ReceiveFragment")
    activity.dismiss()
}
