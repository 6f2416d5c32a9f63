/*
 * Keeps the membership subscription in step with Google Play Billing through callbacks. The
 * billing client is built with this repository as its purchases listener, and startConnection
 * registers it as the state listener too, so setup, disconnect and purchase-update events all
 * arrive here and launch their work on scope. Setup results go to BillingSetupContinuation and
 * purchase updates to PurchasesUpdatedCoroutine. queryPurchases feeds handlePurchases, which picks
 * the owned membership, and processPurchase acknowledges it before Subscribed is published.
 */
package unnamed

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The membership subscription on Google Play Billing, written from its callers
 * (BillingSetupContinuation, PurchasesUpdatedCoroutine, PurchaseContinuation): it connects the
 * billing client, queries the membership product and the owned purchases once set up, and
 * publishes [purchaseState]. [newClient] makes the billing client for the repository's listener.
 */
class PurchaseRepository(
    context: Context,
    newClient: (PurchasesUpdatedListener) -> BillingClient = {
        BillingClient.newBuilder(context).setListener(it).enablePendingPurchases().build()
    },
) : PurchasesUpdatedListener, BillingClientStateListener {
    // SupervisorJob keeps one failed launch from cancelling the scope or its other coroutines;
    // Dispatchers.Default moves callback work off the caller's thread.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // Starts at NotSubscribed before any query; only this class writes it, and readers get the
    // read-only purchaseState.
    private val _purchaseState = MutableStateFlow<PurchaseState>(NotSubscribed)
    val purchaseState: StateFlow<PurchaseState> = _purchaseState

    // Null until a successful product query returns a product with the asked id.
    private val _productDetails = MutableStateFlow<ProductDetails?>(null)
    val productDetails: StateFlow<ProductDetails?> = _productDetails

    // The flows above are already initialized here, because property initializers run in
    // declaration order.
    val billingClient: BillingClient = newClient(this)

    // Registering this repository routes the results to onBillingSetupFinished and
    // onBillingServiceDisconnected.
    fun startConnection() {
        billingClient.startConnection(this)
    }

    // Starts a fresh connection at once; nothing here delays or counts attempts.
    suspend fun reconnect() {
        startConnection()
    }

    override fun onBillingServiceDisconnected() {
        AppLogger.tree.w("BillingClient service disconnected. Retrying connection...")
        // Each disconnect launches one reconnect, so the setup callback fires again when the
        // connection returns.
        scope.launch { reconnect() }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        // The callback returns at once; the setup handling runs later on scope.
        scope.launch { onSetupFinished(result) }
    }

    suspend fun onSetupFinished(result: BillingResult) {
        BillingSetupContinuation(result, this)()
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // A null purchases list is passed through unchanged for PurchasesUpdatedCoroutine to
        // handle.
        scope.launch { PurchasesUpdatedCoroutine(result, purchases, this@PurchaseRepository).onPurchasesUpdated() }
    }

    fun queryProductDetails(productId: String) {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        // The result arrives on the client's callback, not in the return value.
        billingClient.queryProductDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // If no returned product has the asked id, the flow becomes null and earlier
                // details are cleared.
                _productDetails.value = details.firstOrNull { it.productId == productId }
            } else {
                // On failure the earlier product details stay as they were.
                AppLogger.e("queryProductDetails: Error ${result.responseCode}: ${result.debugMessage}")
            }
        }
    }

    fun queryPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // handlePurchases may suspend while acknowledging, so it is launched on scope
                // instead of running inside the callback.
                scope.launch { handlePurchases(purchases) }
            } else {
                // The failure replaces whatever state was published before.
                _purchaseState.value = PurchaseError("Query purchases failed: ${result.debugMessage}", result)
            }
        }
    }

    /** Only a purchased membership counts; with none, the account stays not subscribed. */
    suspend fun handlePurchases(purchases: List<*>) {
        // Pending purchases are skipped, and the first purchased one holding the membership wins;
        // for example, [pending membership, purchased membership] picks the second.
        val purchase = purchases.filterIsInstance<Purchase>().firstOrNull {
            it.purchaseState == Purchase.PurchaseState.PURCHASED && it.products.contains(SubscribedState.PRODUCT_ID)
        }
        // An empty list or one with no match resets the state to NotSubscribed, even after an
        // earlier Subscribed.
        if (purchase == null) {
            _purchaseState.value = NotSubscribed
            return
        }
        processPurchase(purchase)
    }

    /** Acknowledges a new purchase; it counts as subscribed once Play has it acknowledged. */
    suspend fun processPurchase(purchase: Purchase?) {
        // A null purchase leaves the state unchanged.
        purchase ?: return
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            // Turns the acknowledge callback into a suspension that resumes with the
            // BillingResult.
            val result = suspendCancellableCoroutine { cont ->
                billingClient.acknowledgePurchase(params) { cont.resume(it) }
            }
            // A failed acknowledgement publishes the error and skips Subscribed.
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                _purchaseState.value = PurchaseError("Acknowledge failed: ${result.debugMessage}", result)
                return
            }
        }
        // Reached by a purchase that was already acknowledged or has just been acknowledged.
        _purchaseState.value = Subscribed(purchase.purchaseToken)
    }
}
