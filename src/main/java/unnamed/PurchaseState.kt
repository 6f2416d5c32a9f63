package unnamed

import com.android.billingclient.api.BillingResult

/**
 * The membership subscription as Play Billing reports it to [PurchaseRepository]: not subscribed
 * (the start, and what a query without an owned purchase leaves), [Subscribed], a flow the user
 * cancelled, or an error with the billing result that caused it.
 */
sealed class PurchaseState

object NotSubscribed : PurchaseState()

object PurchaseCancelled : PurchaseState()

class PurchaseError(val message: String, val billingResult: BillingResult? = null) : PurchaseState()
