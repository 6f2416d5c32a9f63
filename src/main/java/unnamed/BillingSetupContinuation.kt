/*
 * Handles a billing client setup result. A nonzero response code logs the error and publishes a
 * PurchaseError to the repository's purchase state. Success queries the membership product
 * details, then existing purchases.
 */
package unnamed

import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.flow.MutableStateFlow

class BillingSetupContinuation(val billing: BillingResult, val viewModel: PurchaseRepository) {
    suspend operator fun invoke() {
        if (billing.responseCode != 0) {
            AppLogger.tree.e("BillingClient setup failed: ${billing.debugMessage}")
            (viewModel.purchaseState as MutableStateFlow<Any?>).value = PurchaseError("Billing setup failed: ${billing.debugMessage}", billing)
            return
        }

        AppLogger.tree.i("BillingClient setup successfully.")
        viewModel.queryProductDetails("one.mixin.messenger.membership")
        viewModel.queryPurchases()
    }
}
