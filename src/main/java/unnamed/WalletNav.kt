/*
 * Helpers for opening a token's Web3 transaction view from a fragment. findEntry and navigateTo
 * extend nqc: the first turns an exception from b.f into null, and the second picks navigation
 * options depending on whether the child route is found. showWeb3Transactions first settles on a
 * token and looks up a recipient address. It then ends the step at fragment_wallet when that entry
 * already holds the same token, or navigates by an action chosen from the current destination.
 * Otherwise it launches WalletActivity. isAdded is rechecked after the suspending lookups.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import one.mixin.android.R
import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.ui.wallet.WalletActivity

/**
 * Any exception from b.f(index) is turned into null.
 */
internal fun nqc.findEntry(
    index: Int,
): tpc? = runCatching { b.f(index) }.getOrNull()

fun nqc.navigateTo(
    route: Int,
    args: Bundle,
    childRoute: Int,
) {
    // With no entry for childRoute, d gets null options. Otherwise it gets a zqc carrying
    // childRoute and four values read from b.h()?.j(route)?.b, each defaulting to -1 when that
    // chain yields null.
    val entry = findEntry(childRoute)
    if (entry == null) {
        d(route, args, null)
    } else {
        val currentDestinationNavOptions = b.h()?.j(route)?.b
        d(
            route,
            args,
            zqc(
                false,
                false,
                childRoute,
                true,
                false,
                currentDestinationNavOptions?.f ?: -1,
                currentDestinationNavOptions?.g ?: -1,
                currentDestinationNavOptions?.h ?: -1,
                currentDestinationNavOptions?.i ?: -1,
            ),
        )
    }
}

internal suspend fun Fragment.showWeb3Transactions(
    viewModel: AccountRepository,
    chainId: String,
    address: String,
    cachedToken: Web3TokenItem?,
) {
    // Ignore if fragment is not ready
    if (!this.isAdded) {
        return
    }
    // Ignore empty address
    if (!address.isBlank()) {
        // A cached token matching both address and chainId skips the repository lookup and is used
        // below.
        var localToken =
            if (cachedToken?.address == address && cachedToken.chainId == chainId) {
                null
            } else {
                viewModel.findWeb3Token(chainId, address)
            }
        if (address.isNotBlank()) {
            if (cachedToken?.address == address && cachedToken.chainId == chainId) {
                localToken = cachedToken
            } else if (localToken == null) {
                // When the repository has nothing, a cached token with the same address but
                // another chain is reused as a copy carrying the requested chainId, precision 0
                // and collectionHash "0". If no token results, the function returns at the next
                // check.
                val incompleteToken = cachedToken?.let { if (it.address != address) null else it }
                val baseToken =
                    if (incompleteToken != null) {
                        incompleteToken.copy(chainId = chainId, precision = 0, collectionHash = "0")
                    } else {
                        null
                    }
                localToken = baseToken
            }
        } else {
            localToken = null
        }

        val finalToken = localToken ?: return
        // The fragment may have been detached while the suspending lookups ran, so isAdded is
        // checked again before touching the activity.
        if (!this.isAdded) return

        val assetId = finalToken.assetId
        // May be null; it is put into the navigation arguments only when non-empty.
        val tokenRecipientAddress = viewModel.receivedFrom.getAddressesById(chainId, assetId)?.address

        if (!this.isAdded) {
            return
        }

        val activity = this.activity ?: return

        if (activity is WalletActivity) {
            // An exception from xlm.c is treated as having no controller, which leads to the
            // WalletActivity fallback.
            val navController = runCatching { xlm.c(this) }.getOrNull()

            var handled = false
            if (navController != null) {
                val currentDestinationId = navController.b.h()?.e?.c

                // True only when the fragment_wallet entry's arguments hold an "args_token" whose
                // address and chainId both match finalToken.
                val sameToken =
                    navController.findEntry(R.id.fragment_wallet)?.let { entry ->
                        entry.a()?.let { args ->
                            CompatUtils.getParcelableSafe(args, "args_token", Web3TokenItem::class.java)
                        }
                    }?.let { token ->
                        token.address == finalToken.address && token.chainId == finalToken.chainId
                    } == true

                if (sameToken) {
                    // handled is set whether or not b.n returns true, so a matching token never
                    // relaunches the activity.
                    if (navController.b.n(R.id.fragment_wallet, false, false)) {
                        navController.b.b()
                    }
                    handled = true
                } else {
                    val targetDestinationId =
                        when (currentDestinationId) {
                            R.id.nft_wallet -> R.id.action_nft_wallet_to_wallet
                            R.id.wallet_detail -> R.id.action_detail_to_wallet
                            R.id.fragment_wallet -> R.id.action_wallet_to_history
                            else -> null
                        }

                    if (targetDestinationId != null) {
                        val args =
                            Bundle().apply {
                                putParcelable("args_token", finalToken)
                                if (!tokenRecipientAddress.isNullOrEmpty()) {
                                    putString("args_address", tokenRecipientAddress)
                                }
                            }
                        // handled records only whether navigateTo threw; any exception falls back
                        // to launching the activity.
                        handled =
                            runCatching {
                                navController.navigateTo(
                                    route = targetDestinationId,
                                    args = args,
                                    childRoute = R.id.fragment_wallet,
                                )
                            }.isSuccess
                    }
                }
            }

            if (handled) {
                return
            }
        }

        // Also reached when the hosting activity is not a WalletActivity.
        WalletActivity.show(
            activity,
            finalToken,
            tokenRecipientAddress,
            WalletActivity.Destination.Web3Transactions,
        )
    }
}
