/*
 * Looks up the stored alert action for one asset through the fragment's view model repository,
 * publishes the action and the asset to the fragment, then asks the tracker to navigate to Edit.
 */
package unnamed

import one.mixin.android.ui.wallet.alert.AlertFragment

class AlertFragmentLoader(
    private val fragment: AlertFragment,
    private val assetInfo: AssetInfo,
    private val tracker: AlertViewModel
) {
    suspend fun run() {
        val holder = fragment.viewModelLazy.value as AlertViewModel2
        val alertRepository = holder.repository.store as AlertRepository
        // With no stored action for the asset id it returns at once, so fragment state stays
        // untouched and no navigation happens.
        val otherAlertInfo = (alertRepository.loadAction(assetInfo.assetId()) ?: return) as AlertAction2

        fragment.currentAction.value = otherAlertInfo
        fragment.currentAsset.value = assetInfo
        tracker.navigate("Edit")
    }

}
