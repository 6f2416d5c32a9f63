/*
 * Works out the source and destination addresses for a transfer from the wallet and the fragment's
 * token state, then opens the transfer screen with them in a bundle. If the wallet has a
 * destination, that destination is the target. Otherwise the target is the wallet's stored address
 * on the chain, or a deposit entry when no wallet is given. A deposit address not stored yet is
 * fetched on the IO dispatcher under a non-cancelable progress dialog. A missing address ends with
 * a long toast, while a missing chain token ends with no message at all.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.db.web3.vo.Web3Wallet
import one.mixin.android.extension.ToastDuration
import one.mixin.android.ui.address.TransferDestinationInputFragment

class ResolveTransferDestinationCoroutine(
    private val wallet: Web3Wallet?,
    private val fragment: TransferDestinationInputFragment,
    private val address: String,
    private val dialogContext: DialogHost
) {
    suspend fun run() {
        // Read before the suspending lookups. When its value is null, the chain token is looked up
        // from the repository further down.
        val defaultChainToken = fragment.chainToken
        Analytics.logEvent("wallet")
        // This branch is taken only when a wallet is given and WalletUtils reports a destination
        // for it.
        val isExternalWallet = wallet != null && WalletUtils.hasDestination(wallet)
        if (isExternalWallet) {
            val walletHash = wallet?.destination() ?: ""
            val tokenFromWallet = fragment.token()
            // A plain token takes precedence and needs no source address, so its bundle carries
            // only the token, the destination and the wallet.
            if (tokenFromWallet != null) {
                val bundle =
                    Bundle().apply {
                        putParcelable("args_token", tokenFromWallet)
                        putString("args_to_address", walletHash)
                        putParcelable("args_wallet", fragment.wallet())
                    }
                fragment.navigateToTransfer(bundle)
            } else {
                val asset = fragment.web3Token()
                if (asset != null) {
                    // The source address is found by the given address and the asset's chain. A
                    // missing or blank result ends with the toast.
                    val fromAddress = fragment.repository().importCallbacks.findAddress(address, asset.chainId())
                    if (fromAddress == null || fromAddress.destination().isBlank()) {
                        showLongToast(2132017204)
                        return
                    }
                    val chainToken = defaultChainToken.value ?: fragment.repository().findChainToken(asset.walletId(), asset.chainId())
                    // With no chain token found, the method returns without navigating and without
                    // any message.
                    if (chainToken != null) {
                        val bundle =
                            Bundle().apply {
                                putString("args_from_address", fromAddress.destination())
                                putString("args_to_address", walletHash)
                                putParcelable("args_web3_token", asset)
                                putParcelable("args_web3_chain_token", chainToken)
                                putParcelable("args_wallet", fragment.wallet())
                            }
                        fragment.navigateToTransfer(bundle)
                    }
                }
            }
        } else {
            val asset = fragment.web3Token()
            if (asset != null) {
                // Here the given address supplies the source, and the destination comes from the
                // wallet's stored address or from the deposit entry.
                val fromAddress = fragment.repository().importCallbacks.findAddress(address, asset.chainId())
                val sourceAddress =
                    if (wallet != null) {
                        fragment.repository().importCallbacks.findAddress(wallet.id(), asset.chainId())?.destination()
                    } else {
                        withContext(Dispatchers.IO) { fragment.repository().findDepositEntry(asset.chainId()) }?.destination()
                            .let { existing ->
                                if (!existing.isNullOrBlank()) {
                                    existing
                                } else {
                                    // No stored entry yet, fetch it while showing a blocking progress dialog
                                    val progress = dialogContext.progressDialog(2132017899)
                                    // Not cancelable, so the dialog stays up for the whole fetch.
                                    // The finally block dismisses it on both success and failure.
                                    progress.setCancelable(false)
                                    progress.show()
                                    try {
                                        withContext(Dispatchers.IO) { FetchTokenCoroutine(fragment.repository(), asset).run() }?.destination()
                                    } catch (e: Exception) {
                                        // A failed fetch is logged and yields null, which leads to
                                        // the toast below.
                                        k4j.a.e(e)
                                        null
                                    } finally {
                                        progress.dismiss()
                                    }
                                }
                            }
                    }
                // Both ends must be present and non-blank before navigating.
                if (fromAddress == null || fromAddress.destination().isBlank() || sourceAddress == null || sourceAddress.isBlank()) {
                    showLongToast(2132017204)
                    return
                }
                val chainToken = defaultChainToken.value ?: fragment.repository().findChainToken(asset.walletId(), asset.chainId())
                if (chainToken != null) {
                    val bundle =
                        Bundle().apply {
                            putString("args_from_address", fromAddress.destination())
                            putString("args_to_address", sourceAddress)
                            putParcelable("args_web3_token", asset)
                            putParcelable("args_web3_chain_token", chainToken)
                            putParcelable("args_wallet", fragment.wallet())
                        }
                    fragment.navigateToTransfer(bundle)
                }
            } else if (fragment.token() != null) {
                val walletToAddress =
                    withContext(Dispatchers.IO) {
                        fragment.repository().findWalletAddress(wallet)
                    }
                if (walletToAddress != null) {
                    val bundle =
                        Bundle().apply {
                            putParcelable("args_token", fragment.token())
                            putString("args_to_address", walletToAddress.destination())
                        }
                    fragment.navigateToTransfer(bundle)
                } else {
                    showLongToast(2132017204)
                }
            }
        }
    }

    /**
     * On API 30 and above the text goes through ToastCompat. Below that, a standard Toast is built
     * and its message view is centered, since 17 is Gravity.CENTER.
     */
    private fun showLongToast(resId: Int) {
        val duration = ToastDuration.Long
        val text = StringResolver.getString(AppContext.get(), resId)
        if (Build.VERSION.SDK_INT >= 30) {
            ToastCompat.show(duration, AppContext.get(), text)
        } else {
            val toast = Toast.makeText(AppContext.get(), text, duration.length())
            (ToastCompat.findView(toast, android.R.id.message) as TextView).setGravity(17)
            toast.show()
        }
    }
}
