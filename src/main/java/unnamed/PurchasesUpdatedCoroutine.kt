/*
 * Turns one billing result and its purchase list into repository actions. Response code 0 with a
 * list passes the purchases to handlePurchases. Code 0 with a null list, code 1, or any other code
 * instead writes a PurchaseError or PurchaseCancelled state into the repository's purchaseState
 * flow.
 */
package unnamed

import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.flow.MutableStateFlow

class PurchasesUpdatedCoroutine(
    private val billingResult: BillingResult,
    private val purchases: List<*>?,
    private val purchaseRepository: PurchaseRepository
) {

    suspend fun onPurchasesUpdated() {
        // Only the MutableStateFlow type is checked at runtime, not its type argument; if
        // purchaseState is not a MutableStateFlow, this line throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val purchaseState = purchaseRepository.purchaseState as MutableStateFlow<Any?>
        // 0: purchase succeeded, 1: user cancelled the flow.
        when (billingResult.responseCode) {
            // On the success path no state is written here; setting the state is left to
            // handlePurchases.
            0 -> {
                if (purchases != null) {
                    AppLogger.i("onPurchasesUpdated: OK, ${purchases.size} purchases received.")
                    purchaseRepository.handlePurchases(purchases)

                } else {
                    AppLogger.w("onPurchasesUpdated: OK, but purchases list is null.")
                    purchaseState.value =
                        PurchaseError("Purchase successful but no purchase data received.")
                }
            }
            1 -> {
                AppLogger.i("onPurchasesUpdated: User cancelled the purchase flow.")
                purchaseState.value = PurchaseCancelled
            }
            else -> {
                AppLogger.e("onPurchasesUpdated: Error ${billingResult.responseCode}: ${billingResult.debugMessage}")
                // The BillingResult travels with the error so its code and debug message stay
                // available with the state.
                purchaseState.value =
                    PurchaseError("Purchase failed: ${billingResult.debugMessage}", billingResult)

            }
        }
    }
}
