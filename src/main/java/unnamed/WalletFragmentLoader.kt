/*
 * Refreshes the fragment's assets for its currently selected key.
 */
package unnamed

import one.mixin.android.ui.wallet.WalletFragment

class WalletFragmentLoader(
    private val fragment: WalletFragment,
) {
    suspend fun load() {
        val key = fragment.selectedKey
        fragment.refreshAssets(key)
    }
}
