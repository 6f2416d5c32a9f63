/*
 * Holds a pending-item kind with a text value, icon URLs and an optional single asset id.
 */
package unnamed

import one.mixin.android.ui.wallet.home.WalletHomePendingKind

data class WalletHomePendingIndicator(
    val kind: WalletHomePendingKind,
    val value: String,
    val iconUrls: List<String>,
    val singleAssetId: String? = null,
)
