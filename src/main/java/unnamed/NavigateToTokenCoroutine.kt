/*
 * Looks up the saved address for the fragment's asset address and this token, then navigates to
 * the hidden-token info screen with that address (null when none is found) and the token. If the
 * fragment has no view, it does not navigate, and the cast throws when assetAddress is not a
 * String.
 */
package unnamed

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import one.mixin.android.R
import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.ui.wallet.Web3HiddenAssetsFragment

class NavigateToTokenCoroutine(
    val fragment: Web3HiddenAssetsFragment,
    val item: Web3TokenItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = fragment.accountRepository.value.addressDao.fetchAddress(
            fragment.assetAddress.value as String,
            item.tokenId
        )

        fragment.view?.navigate(
            R.id.web3_hidden_token_info_fragment,
            Bundle().apply {
                putString("args_address", result?.address)
                putParcelable("args_token", item)
            },
        )
    }
}
