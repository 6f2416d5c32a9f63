package one.mixin.android

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import one.mixin.android.stub.billing.StubBillingClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.NotSubscribed
import unnamed.PurchaseCancelled
import unnamed.PurchaseError
import unnamed.PurchaseRepository
import unnamed.PurchaseState
import unnamed.Subscribed

/** The membership purchase repository on the Play Billing stand-in: unpaid unless the test owns a purchase. */
@RunWith(RobolectricTestRunner::class)
class MembershipBillingTest {
    @After
    fun noPurchase() = StubBillingClient.setPurchase(null)

    private fun PurchaseRepository.await(match: (PurchaseState) -> Boolean) =
        runBlocking { withTimeout(15_000) { purchaseState.first(match) } }

    @Test
    fun theAccountStaysUnpaidUntilATestOwnsThePurchase() {
        StubBillingClient.setPurchase(null)
        val repository = PurchaseRepository(RuntimeEnvironment.getApplication()) { StubBillingClient(it) }

        // A purchase flow the user leaves, then the set-up: no product offered, no purchase owned.
        repository.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.USER_CANCELED).build(), null)
        repository.await { it == PurchaseCancelled }
        repository.startConnection()
        assertEquals(NotSubscribed, repository.await { it == NotSubscribed })
        assertNull(repository.productDetails.value)

        // Only the test's own call gives the account a (then acknowledged) membership purchase.
        val token = UUID.randomUUID().toString()
        val purchase = Purchase(
            """{"orderId":"GPA.$token","productId":"one.mixin.messenger.membership","purchaseState":0,"purchaseToken":"$token","acknowledged":false}""",
            "",
        )
        // A purchase update for one Play does not own is refused when acknowledged: still unpaid.
        repository.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), mutableListOf(purchase))
        assertTrue(repository.await { it != NotSubscribed } is PurchaseError)
        StubBillingClient.setPurchase(purchase)
        repository.queryPurchases()
        assertEquals(Subscribed(token), repository.await { it is Subscribed })
    }
}
