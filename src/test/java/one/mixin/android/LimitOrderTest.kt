package one.mixin.android

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import dagger.hilt.internal.GeneratedComponentManager
import ed25519.Ed25519
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.stub.server.StubMarkets
import one.mixin.android.stub.server.StubOutputs
import one.mixin.android.stub.server.StubPin
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.conversation.transfer.TransferBottomSheetDialogFragment
import one.mixin.android.ui.home.web3.trade.SwapActivity
import one.mixin.android.ui.home.web3.trade.TradeFragment
import one.mixin.android.ui.wallet.LimitTransferBottomSheetDialogFragment
import one.mixin.android.ui.wallet.UtxosFragment
import org.bouncycastle.util.encoders.Hex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.annotation.Config
import unnamed.BaseJobInjector
import unnamed.ContextUtil
import unnamed.OrderDetailFragment
import unnamed.SafeImportSource
import unnamed.TokenEntity
import unnamed.TokenExtraDao
import unnamed.TokensExtra

/**
 * The trade page's limit tab: an order of 1.5 IN for at least 1500 OUT (above the market's 500 a
 * piece) is previewed, made and paid after the PIN, so it is held open; the page lists it, its row
 * opens its detail, whose cancel cancels it, so the held 1.5 IN comes back to the account's outputs.
 */
@RunWith(RobolectricTestRunner::class)
class LimitOrderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = MixinDatabase.getDatabase(app)
    private val input = UUID.randomUUID().toString()
    private lateinit var controller: ActivityController<SwapActivity>
    private fun <T> onDb(block: suspend () -> T): T = Executors.newSingleThreadExecutor().submit<T> { runBlocking { block() } }.get()
    private fun syncOutputs() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager.beginTransaction()
        .add(UtxosFragment.newInstance(input), UtxosFragment.TAG).commitNow()

    /**
     * Signs in with 2 IN to spend and opens the trade page's limit form, whose order is previewed, made
     * and paid with the PIN (the screen recreated, as by a rotation, while the payment asks for it when
     * [rotated]; the backend out of reach once the payment is posted when [unread]; the screen recreated while the paid order is read back,
     * the backend held, when [rotatedWhileRead]; the order refused once, then tried again, when [refusedOnce]; its first preview's quote refused when [quoteRefused]); answers the screen and the order's sheet once it is done.
     */
    private fun placeOrder(rotated: Boolean, taps: Int = 1, unread: Boolean = false, rotatedWhileRead: Boolean = false, refusedOnce: Boolean = false, quoteRefused: Boolean = false): Pair<SwapActivity, LimitTransferBottomSheetDialogFragment> {
        val session = BackendTest.signInAndStore(app, "+1558" + (1000000..9999999).random())
        StubPin.setPin(session.userId, "135790")
        val output = UUID.randomUUID().toString()
        StubMarkets.put(input, "In", "IN", "2000", "1000", "10")
        StubMarkets.put(output, "Out", "OUT", "4", "10", "10")
        onDb {
            db.tokenDao().insertTokens(listOf(TokenEntity(input, "k-$input", "IN", "In", "", "0", "0", "eth", "0", "0", 12, "k", "0", null, 18, null)))
            (db.tokensExtraDao() as TokenExtraDao).insertAll(arrayOf(TokensExtra(input, "k-$input", false, "2", "2026-01-01T00:00:00Z")))
        }
        val tip = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).safeImportSourceProvider.get() as SafeImportSource
        val key = runBlocking {
            suspendCoroutineUninterceptedOrReturn<Any?> { tip.createPriv(app, ContextUtil.deviceId(app.contentResolver), "135790", null, null, null, null, true, it) }
        } as ByteArray
        StubOutputs.setSpendKey(session.userId, Hex.toHexString(Ed25519.newKeyFromSeed(key).copyOfRange(32, 64)))
        StubOutputs.addOutput(session.userId, input, "2")
        syncOutputs()
        Screens.waitFor { onDb { db.outputDao().unspentAmounts(input) }.size == 1 }

        val wallet = UUID.randomUUID().toString()
        val intent = Intent(app, SwapActivity::class.java).putExtra("args_input", input).putExtra("args_output", output)
            .putExtra("args_in_mixin", true).putExtra("args_wallet_id", wallet)
        controller = Robolectric.buildActivity(SwapActivity::class.java, intent).setup()
        var host = controller.get()
        val page = host.supportFragmentManager.findFragmentByTag(TradeFragment.TAG) as TradeFragment
        page.limitTab.performClick()
        page.amountView.setText("1.5")
        page.outAmountView.setText("1500")
        if (quoteRefused) StubServer.refused["GET web3/quote"] = 429
        // A second quick tap opens no second sheet (a second order).
        page.limitView.performClick()
        page.limitView.performClick()
        host.supportFragmentManager.executePendingTransactions()
        assertEquals(1, host.supportFragmentManager.fragments.count { it is LimitTransferBottomSheetDialogFragment })
        val sheet = host.supportFragmentManager.findFragmentByTag(LimitTransferBottomSheetDialogFragment.TAG) as LimitTransferBottomSheetDialogFragment
        if (quoteRefused) {
            // No quote, no order to confirm: the refusal shows, and confirm previews the order again.
            Screens.waitFor { sheet.step == "error" }
            StubServer.refused.clear()
            assertEquals(listOf("refused", true), listOf(sheet.statusView.text.toString(), sheet.confirmView.isEnabled))
            sheet.confirmView.performClick()
            Screens.waitFor { sheet.step == "confirm" }
        }
        Screens.waitFor { sheet.step == "confirm" || sheet.step == "error" }
        assertTrue(sheet.statusView.text.toString(), sheet.statusView.text.startsWith("1.5 → 1500 @ 1000 (500) "))
        if (refusedOnce) {
            StubServer.refused["POST web3/swap/limit"] = 429
            sheet.confirmView.performClick()
            Screens.waitFor { sheet.step == "error" }
            StubServer.refused.clear()
            // The error shown, confirm is on again: it previews the order anew, whose confirm makes it.
            assertEquals(listOf(sheet.errorMessage, true), listOf(sheet.statusView.text.toString(), sheet.confirmView.isEnabled))
            sheet.confirmView.performClick()
            assertEquals(false, sheet.confirmView.isEnabled) // off while it previews anew
            Screens.waitFor { sheet.step == "confirm" }
        }
        repeat(taps) { sheet.confirmView.performClick() }
        Screens.waitFor { sheet.childFragmentManager.findFragmentByTag(TransferBottomSheetDialogFragment.TAG) != null }
        if (rotated) host = controller.recreate().get()
        var shown = host.supportFragmentManager.findFragmentByTag(LimitTransferBottomSheetDialogFragment.TAG) as LimitTransferBottomSheetDialogFragment
        val pay = shown.childFragmentManager.findFragmentByTag(TransferBottomSheetDialogFragment.TAG) as TransferBottomSheetDialogFragment
        "135790".forEach { pay.biometricLayout().keyboard.keyboardListener.onKeyClick(0, it.toString()) }
        // Idled until the backend took the payment: the order is read back from the main looper, so once it is down.
        if (unread) {
            Screens.waitFor { StubOutputs.transaction(shown.traceId) != null }
            StubServer.down = true
        }
        if (rotatedWhileRead) {
            Screens.waitFor { StubOutputs.transaction(shown.traceId) != null }
            val held = CountDownLatch(1)
            StubServer.held = held
            val paid = shown.traceId
            Screens.waitFor { "GET web3/swap/orders/$paid" in StubServer.requests }
            host = controller.recreate().get()
            held.countDown()
            StubServer.held = null
            shown = host.supportFragmentManager.findFragmentByTag(LimitTransferBottomSheetDialogFragment.TAG) as LimitTransferBottomSheetDialogFragment
            // Paid: the restored sheet reads the order back, it does not preview and offer the order again.
            Screens.waitFor { shown.step == "confirm" || shown.statusView.text.toString() == "pending 1.5" }
            assertEquals(listOf("done", false), listOf(shown.step, shown.confirmView.isEnabled))
        }
        // Done once paid; the order read back then shows (none when it is not answered: the read's failure leaves it done).
        Screens.waitFor { shown.step == "error" || shown.step == "done" && (unread || shown.order != null) }
        if (unread) {
            Screens.waitFor { "GET web3/swap/orders/${shown.traceId}" in StubServer.requests }
            Thread.sleep(500)
            ShadowLooper.idleMainLooper()
        }
        if (!unread) assertEquals("pending 1.5", shown.statusView.text.toString())
        return host to shown
    }

    @Test
    fun aPaidLimitOrderIsListedOpenAndItsCancelGivesTheInputBack() {
        BackendTest.startBackend()
        try {
            val (host, sheet) = placeOrder(false)
            val page = host.supportFragmentManager.findFragmentByTag(TradeFragment.TAG) as TradeFragment
            // The order placed, the page under its sheet holds no amounts of it (its button would place it again).
            assertEquals(listOf("", ""), listOf(page.amountView.text.toString(), page.outAmountView.text.toString()))

            Screens.waitFor { page.orders.isNotEmpty() }
            assertEquals(listOf(sheet.traceId to "limit"), page.orders.map { it.orderId to it.orderType })
            page.ordersView.getChildAt(0).performClick()
            host.supportFragmentManager.executePendingTransactions()
            val detail = host.supportFragmentManager.findFragmentByTag(OrderDetailFragment.TAG) as OrderDetailFragment
            Screens.waitFor { detail.order != null }
            assertEquals(listOf("pending", View.VISIBLE), listOf(detail.stateView.text.toString(), detail.cancelView.visibility))
            // A second quick tap sends no second cancel.
            detail.cancelView.performClick()
            detail.cancelView.performClick()
            Screens.waitFor { detail.order?.state == "cancelled" }
            assertEquals(View.GONE, detail.cancelView.visibility)
            // The cancelled order received nothing (its page showed the 1500 it had expected).
            assertTrue(detail.amountsView.text.toString(), " → 0 " in detail.amountsView.text)
            assertEquals(1, StubServer.requests.count { it == "POST web3/swap/orders/${sheet.traceId}/cancel" })
            // Back on the trade page, the cancelled order is no longer listed open (it stayed listed until the next poll).
            host.onBackPressedDispatcher.onBackPressed()
            Screens.waitFor { page.orders.isEmpty() && page.ordersView.childCount == 0 }

            syncOutputs()
            Screens.waitFor { "1.5" in onDb { db.outputDao().unspentAmounts(input) } }
        } finally {
            StubServer.stop()
        }
    }

    /**
     * An order filled on the backend while its detail is open: the page's refresh (its 10 s poll) drops it from the open orders and
     * the detail shows it filled, with no cancel (the stored row stayed pending: the detail offered a cancel the backend refused).
     */
    @Test
    fun anOrderFilledOnTheBackendLeavesTheOpenOrdersAndItsDetailShowsItFilled() {
        BackendTest.startBackend()
        try {
            val host = placeOrder(false).first
            val page = host.supportFragmentManager.findFragmentByTag(TradeFragment.TAG) as TradeFragment
            Screens.waitFor { page.orders.isNotEmpty() }
            page.ordersView.getChildAt(0).performClick()
            page.ordersView.getChildAt(0).performClick() // a quick second tap opens no second detail page
            host.supportFragmentManager.executePendingTransactions()
            assertEquals(1, host.supportFragmentManager.fragments.count { it is OrderDetailFragment })
            val detail = host.supportFragmentManager.findFragmentByTag(OrderDetailFragment.TAG) as OrderDetailFragment
            Screens.waitFor { detail.order != null }
            // The market reaches the order's price (1250 OUT a piece).
            StubMarkets.put(input, "In", "IN", "5000", "1000", "10")
            page.loadOrders()
            Screens.waitFor { detail.order?.state == "success" }
            assertEquals(listOf(0, View.GONE), listOf(page.orders.size, detail.cancelView.visibility))
        } finally {
            StubServer.stop()
        }
    }

    /** An order filled on the backend while the app was in the background: the page, back in front, reads its open orders at once (its 10 s poll waited first, so the filled order stayed listed open). */
    @Test
    fun anOrderFilledWhileTheAppWasAwayLeavesTheOpenOrdersWhenItIsBack() {
        BackendTest.startBackend()
        try {
            val host = placeOrder(false).first
            val page = host.supportFragmentManager.findFragmentByTag(TradeFragment.TAG) as TradeFragment
            Screens.waitFor { page.orders.isNotEmpty() }
            controller.pause().stop()
            StubMarkets.put(input, "In", "IN", "5000", "1000", "10")
            controller.start().resume()
            Screens.waitFor { page.orders.isEmpty() }
        } finally {
            StubServer.stop()
        }
    }

    /** In night mode the order's page is readable (its texts were white on its white page). */
    @Test
    @Config(qualifiers = "+night")
    fun theOrdersPageIsReadableInNightMode() {
        BackendTest.startBackend()
        try {
            val (host, _) = placeOrder(false)
            val page = host.supportFragmentManager.findFragmentByTag(TradeFragment.TAG) as TradeFragment
            Screens.waitFor { page.orders.isNotEmpty() }
            page.ordersView.getChildAt(0).performClick()
            host.supportFragmentManager.executePendingTransactions()
            val detail = host.supportFragmentManager.findFragmentByTag(OrderDetailFragment.TAG) as OrderDetailFragment
            Screens.waitFor { detail.order != null }
            assertTrue(Screens.contrast(detail.stateView) >= 4.5)
        } finally {
            StubServer.stop()
        }
    }

    /** The backend out of reach once the order is paid, before it is read back: the order is done (kept so over a rotation), not an error (a rotation previewed and offered it again). */
    @Test
    fun anOrderPaidThatCannotBeReadBackIsDone() {
        BackendTest.startBackend()
        try {
            assertEquals("done", placeOrder(false, unread = true).second.step)
        } finally {
            StubServer.down = false
            StubServer.stop()
        }
    }

    /** A rotation once the order is paid, while it is read back (a slow backend): the restored sheet is done, the order is not previewed and offered for payment again. */
    @Test
    fun anOrderPaidIsNotOfferedAgainWhenTheScreenIsRotatedWhileItIsReadBack() {
        BackendTest.startBackend()
        try {
            placeOrder(false, rotatedWhileRead = true)
        } finally {
            StubServer.held?.countDown()
            StubServer.held = null
            StubServer.stop()
        }
    }

    /** Two quick taps on confirm make one order: no second payment sheet is left open once it is paid. */
    /** A preview whose quote is refused (a busy backend): the sheet shows the error, places no order, and its confirm previews again, whose order is placed. */
    @Test
    fun aQuoteRefusedShowsItsErrorAndConfirmPreviewsAgain() {
        BackendTest.startBackend()
        try {
            val made = StubServer.requests.count { it == "POST web3/swap/limit" }
            placeOrder(false, quoteRefused = true)
            assertEquals(made + 1, StubServer.requests.count { it == "POST web3/swap/limit" })
        } finally {
            StubServer.refused.clear()
            StubServer.stop()
        }
    }

    /** An order refused (a busy backend): the sheet shows the error and can be tried again, not only closed. */
    @Test
    fun anOrderRefusedCanBeTriedAgain() {
        BackendTest.startBackend()
        try {
            placeOrder(false, refusedOnce = true)
        } finally {
            StubServer.refused.clear()
            StubServer.stop()
        }
    }

    @Test
    fun aSecondTapOnConfirmMakesOneOrder() {
        BackendTest.startBackend()
        try {
            val sheet = placeOrder(false, taps = 2).second
            sheet.childFragmentManager.executePendingTransactions()
            assertEquals(0, sheet.childFragmentManager.fragments.count { it is TransferBottomSheetDialogFragment })
        } finally {
            StubServer.stop()
        }
    }

    /**
     * A rotation while the order's payment asks for the PIN: the restored payment still ends the order's sheet, which stays done over
     * another rotation, and the page lists the order;
     * a rotation while its cancel is sent: the restored detail shows it cancelled (the answer was dropped with the page, the order stayed pending).
     */
    @Test
    fun aPaymentRestoredOverARotationStillEndsTheOrder() {
        BackendTest.startBackend()
        try {
            val sheet = placeOrder(true).second
            // Once done, another rotation reads the order back: it is not previewed and offered for payment again.
            val host = controller.recreate().get()
            val again = host.supportFragmentManager.findFragmentByTag(LimitTransferBottomSheetDialogFragment.TAG) as LimitTransferBottomSheetDialogFragment
            Screens.waitFor { again.step == "confirm" || again.statusView.text.toString() == "pending 1.5" }
            assertEquals(listOf("pending 1.5", "done", false), listOf(again.statusView.text.toString(), again.step, again.confirmView.isEnabled))
            val page = host.supportFragmentManager.findFragmentByTag(TradeFragment.TAG) as TradeFragment
            // The restored sheet's payment cleared the page's amounts (kept so over the second rotation).
            assertEquals(listOf("", ""), listOf(page.amountView.text.toString(), page.outAmountView.text.toString()))
            Screens.waitFor { page.orders.isNotEmpty() }
            page.openOrder(sheet.traceId)
            host.supportFragmentManager.executePendingTransactions()
            val detail = host.supportFragmentManager.findFragmentByTag(OrderDetailFragment.TAG) as OrderDetailFragment
            Screens.waitFor { detail.order != null }
            detail.cancelView.performClick()
            val restored = controller.recreate().get().supportFragmentManager.findFragmentByTag(OrderDetailFragment.TAG) as OrderDetailFragment
            Screens.waitFor { restored.order?.state == "cancelled" }
        } finally {
            StubServer.stop()
        }
    }

    /** A cancel the backend refuses leaves the order open: its detail shows it pending with the cancel on again, and a second cancel ends it. */
    @Test
    fun aRefusedCancelLeavesTheOrderOpenToBeCancelledAgain() {
        BackendTest.startBackend()
        try {
            val (host, sheet) = placeOrder(false)
            val page = host.supportFragmentManager.findFragmentByTag(TradeFragment.TAG) as TradeFragment
            Screens.waitFor { page.orders.isNotEmpty() }
            page.openOrder(sheet.traceId)
            host.supportFragmentManager.executePendingTransactions()
            val detail = host.supportFragmentManager.findFragmentByTag(OrderDetailFragment.TAG) as OrderDetailFragment
            Screens.waitFor { detail.order != null }
            val cancel = "POST web3/swap/orders/${sheet.traceId}/cancel"
            StubServer.refused[cancel] = 403
            detail.cancelView.performClick()
            Screens.waitFor { cancel in StubServer.requests && detail.cancelView.isEnabled }
            StubServer.refused.clear()
            assertEquals(listOf("pending", View.VISIBLE), listOf(detail.stateView.text.toString(), detail.cancelView.visibility))

            detail.cancelView.performClick()
            Screens.waitFor { detail.order?.state == "cancelled" }
        } finally {
            StubServer.stop()
        }
    }
}
