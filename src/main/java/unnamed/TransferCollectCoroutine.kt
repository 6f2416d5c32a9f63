/*
 * Passes the activity's selected items and count to its transfer helper, with a callback bound to
 * the activity.
 */
package unnamed

import one.mixin.android.ui.transfer.TransferActivity

internal suspend fun collectTransfers(transferActivity: TransferActivity) {
    transferActivity.transferHelper().transfer(transferActivity.selectedItems, transferActivity.selectedCount,
    ActivityCallback(transferActivity, 7.toByte()))
}
