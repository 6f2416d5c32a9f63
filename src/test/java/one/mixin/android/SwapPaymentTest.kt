package one.mixin.android

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import dagger.hilt.internal.GeneratedComponentManager
import ed25519.Ed25519
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlin.concurrent.thread
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.api.SessionKey
import one.mixin.android.db.MixinDatabase
import one.mixin.android.stub.server.StubMarkets
import one.mixin.android.stub.server.StubOutputs
import one.mixin.android.stub.server.StubPin
import one.mixin.android.stub.server.StubServer
import one.mixin.android.stub.server.StubSwap
import one.mixin.android.ui.conversation.transfer.TransferBottomSheetDialogFragment
import one.mixin.android.ui.home.web3.trade.SwapActivity
import one.mixin.android.ui.home.web3.trade.TradeFragment
import one.mixin.android.ui.wallet.SwapTransferBottomSheetDialogFragment
import one.mixin.android.ui.wallet.UtxosFragment
import org.bouncycastle.util.encoders.Hex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.android.controller.ActivityController
import unnamed.ApiResponse
import unnamed.BaseJobInjector
import unnamed.ContextUtil
import unnamed.RouteService
import unnamed.SafeImportSource
import unnamed.TokenEntity
import unnamed.TokenExtraDao
import unnamed.TokensExtra

/**
 * The swap sheet's confirm makes the swap and, after the PIN, pays its input to the swap's receiver
 * with the order's memo and trace, signed with the TIP key; the order read back is settled by the
 * stand-in with the quoted output, and the sheet is done (and stays done over a rotation).
 */
@RunWith(RobolectricTestRunner::class)
class SwapPaymentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = MixinDatabase.getDatabase(app)
    private val input = UUID.randomUUID().toString()
    private lateinit var controller: ActivityController<SwapActivity>
    private fun <T> onDb(block: suspend () -> T): T = Executors.newSingleThreadExecutor().submit<T> { runBlocking { block() } }.get()

    /**
     * Signs in with 2 IN stored, opens the trade page's swap sheet of 1.5 IN for OUT and confirms it (tapped [taps] times; the app
     * sent to the background while the swap is made when [inBackground], and back once it is; the swap refused once, then tried
     * again, when [refusedOnce]; its first quote refused when [quoteRefused]); answers the session once its payment sheet is open.
     */
    private fun confirmSwap(taps: Int = 1, inBackground: Boolean = false, refusedOnce: Boolean = false, quoteRefused: Boolean = false): SessionKey {
        val session = BackendTest.signInAndStore(app, "+1558" + (1000000..9999999).random())
        val output = UUID.randomUUID().toString()
        StubMarkets.put(input, "In", "IN", "2000", "1000", "10")
        StubMarkets.put(output, "Out", "OUT", "4", "10", "10")
        onDb {
            db.tokenDao().insertTokens(listOf(TokenEntity(input, "k-$input", "IN", "In", "", "0", "0", "eth", "0", "0", 12, "k", "0", null, 18, null)))
            (db.tokensExtraDao() as TokenExtraDao).insertAll(arrayOf(TokensExtra(input, "k-$input", false, "2", "2026-01-01T00:00:00Z")))
        }
        val intent = Intent(app, SwapActivity::class.java).putExtra("args_input", input).putExtra("args_output", output)
            .putExtra("args_in_mixin", true).putExtra("args_wallet_id", UUID.randomUUID().toString())
        controller = Robolectric.buildActivity(SwapActivity::class.java, intent).setup()
        val page = controller.get().supportFragmentManager.findFragmentByTag(TradeFragment.TAG) as TradeFragment
        page.amountView.setText("1.5")
        if (quoteRefused) StubServer.refused["GET web3/quote"] = 429
        page.swapView.performClick()
        controller.get().supportFragmentManager.executePendingTransactions()
        val sheet = controller.get().supportFragmentManager.findFragmentByTag(SwapTransferBottomSheetDialogFragment.TAG) as SwapTransferBottomSheetDialogFragment
        if (quoteRefused) {
            // No quote, no swap to confirm: the refusal shows, and confirm asks for a quote again.
            Screens.waitFor { sheet.step == "error" }
            StubServer.refused.clear()
            assertEquals(listOf("refused", true), listOf(sheet.statusView.text.toString(), sheet.confirmView.isEnabled))
            sheet.confirmView.performClick()
        }
        Screens.waitFor { sheet.step == "confirm" }
        if (refusedOnce) {
            StubServer.refused["POST web3/swap"] = 429
            sheet.confirmView.performClick()
            Screens.waitFor { sheet.step == "error" }
            StubServer.refused.clear()
            // The error shown, confirm is on again: it quotes the swap anew, whose confirm makes it.
            assertEquals(listOf(sheet.error, true), listOf(sheet.statusView.text.toString(), sheet.confirmView.isEnabled))
            val quotes = StubServer.requests.count { it.startsWith("GET web3/quote") }
            sheet.confirmView.performClick()
            assertFalse(sheet.confirmView.isEnabled) // off while it quotes anew
            Screens.waitFor { sheet.step == "confirm" && StubServer.requests.count { it.startsWith("GET web3/quote") } > quotes }
        }
        val held = CountDownLatch(1)
        if (inBackground) StubServer.held = held
        repeat(taps) { sheet.confirmView.performClick() }
        if (inBackground) {
            controller.pause().stop().saveInstanceState(android.os.Bundle())
            held.countDown()
            StubServer.held = null
        }
        Screens.waitFor { sheet.childFragmentManager.findFragmentByTag(TransferBottomSheetDialogFragment.TAG) != null }
        if (inBackground) controller.restart().resume()
        return session
    }

    /** The swap sheet shown and its open payment sheet. */
    private fun shown() = (controller.get().supportFragmentManager.findFragmentByTag(SwapTransferBottomSheetDialogFragment.TAG) as SwapTransferBottomSheetDialogFragment)
        .let { it to it.childFragmentManager.findFragmentByTag(TransferBottomSheetDialogFragment.TAG) as TransferBottomSheetDialogFragment? }

    /**
     * Signs in with 2 IN to spend, opens the trade page's swap sheet, confirms the swap and enters the PIN
     * on its payment (the screen recreated, as by a rotation, while the payment asks for it when [rotated],
     * or while the payment is posted after the PIN, the backend held, when [whilePosted]; the backend out of reach
     * once the payment is posted when [unread]; the screen recreated while the paid swap's order is read back, the backend held,
     * when [rotatedWhileRead]); checks the order shown ([shows]) and the payment, and answers the swap sheet shown.
     */
    private fun swap(rotated: Boolean, whilePosted: Boolean = false, cancelled: Boolean = false, unread: Boolean = false, rotatedWhileRead: Boolean = false, shows: String = "success 750"): SwapTransferBottomSheetDialogFragment {
        val session = confirmSwap()
        StubPin.setPin(session.userId, "135790")
        val tip = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).safeImportSourceProvider.get() as SafeImportSource
        val deviceId = ContextUtil.deviceId(app.contentResolver)
        val key = runBlocking {
            suspendCoroutineUninterceptedOrReturn<Any?> { tip.createPriv(app, deviceId, "135790", null, null, null, null, true, it) }
        } as ByteArray
        StubOutputs.setSpendKey(session.userId, Hex.toHexString(Ed25519.newKeyFromSeed(key).copyOfRange(32, 64)))
        StubOutputs.addOutput(session.userId, input, "2")
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager.beginTransaction()
            .add(UtxosFragment.newInstance(input), UtxosFragment.TAG).commitNow()
        Screens.waitFor { onDb { db.outputDao().unspentAmounts(input) }.size == 1 }

        if (rotated) controller.recreate()
        val (first, pay) = shown()
        var shown = first
        assertEquals("1.5 IN", pay!!.amountView.text.toString())
        "135790".forEach { pay.biometricLayout().keyboard.keyboardListener.onKeyClick(0, it.toString()) }
        // Idled until the backend took the payment: the order is read back from the main looper, so once it is down.
        if (unread) {
            Screens.waitFor { StubOutputs.transaction(first.traceId) != null }
            StubServer.down = true
        }
        if (whilePosted) {
            Screens.waitFor { pay.pinVerified }
            val held = CountDownLatch(1)
            StubServer.held = held
            controller.recreate()
            shown = shown().first
            val restored = shown().second!!
            // The restored payment shows its progress, not the PIN entry again; once posted it closes.
            assertEquals(1, restored.biometricLayout().displayedChild)
            // Back while it is posted does not cancel it: the payment stays and still ends the swap.
            if (cancelled) { restored.requireDialog().onBackPressed(); ShadowLooper.idleMainLooper(); assertTrue(restored.isAdded) }
            held.countDown()
            StubServer.held = null
            Screens.waitFor { !restored.isAdded }
        }
        if (rotatedWhileRead) {
            Screens.waitFor { StubOutputs.transaction(first.traceId) != null }
            val held = CountDownLatch(1)
            StubServer.held = held
            Screens.waitFor { "GET web3/swap/orders/${first.traceId}" in StubServer.requests }
            controller.recreate()
            held.countDown()
            StubServer.held = null
            shown = shown().first
            // Paid: the restored sheet reads the order back, it does not quote and offer the swap again.
            Screens.waitFor { shown.step == "confirm" || shown.statusView.text.toString() == shows }
            assertEquals(listOf("done", false), listOf(shown.step, shown.confirmView.isEnabled))
        }
        // Done once paid; the order read back then shows (none when it is not answered: the read's failure leaves it done).
        Screens.waitFor { shown.step == "error" || shown.step == "done" && (unread || shown.order != null) }
        if (unread) {
            Screens.waitFor { "GET web3/swap/orders/${shown.traceId}" in StubServer.requests }
            Thread.sleep(500)
            ShadowLooper.idleMainLooper()
        }

        if (!unread) assertEquals(shows, shown.statusView.text.toString())
        val hash = StubOutputs.transaction(shown.traceId)!!.get("transaction_hash").asString
        val paid = StubOutputs.output(UUID.nameUUIDFromBytes("$hash:0".toByteArray()).toString())!!
        assertEquals(listOf("1.5", StubSwap.SWAP_USER), listOf(paid.get("amount").asString, paid.getAsJsonArray("receivers")[0].asString))
        return shown
    }

    @Test
    fun theConfirmedSwapIsPaidAfterThePinAndItsOrderSettled() {
        BackendTest.startBackend()
        try {
            swap(false)
            // The trade page under the done sheet holds no amount swapped already (its Swap would swap it again).
            assertEquals("", (controller.get().supportFragmentManager.findFragmentByTag(TradeFragment.TAG) as TradeFragment).amountView.text.toString())
        } finally {
            StubServer.stop()
        }
    }

    /** A rotation while the swap's payment asks for the PIN: the restored payment still ends the swap, and no second swap is offered. */
    @Test
    fun aPaymentRestoredOverARotationStillEndsTheSwap() {
        BackendTest.startBackend()
        try {
            assertFalse(swap(true).confirmView.isEnabled)
            // The restored sheet's payment still clears the recreated trade page's amount.
            assertEquals("", (controller.get().supportFragmentManager.findFragmentByTag(TradeFragment.TAG) as TradeFragment).amountView.text.toString())
        } finally {
            StubServer.stop()
        }
    }

    /** A swap paid but not yet filled when its order is read back shows the amount it expects, not "pending null", and its order is followed until filled. */
    @Test
    fun aSwapStillPendingShowsTheAmountItExpects() {
        BackendTest.startBackend()
        try {
            StubSwap.filling = false
            val sheet = swap(false, shows = "pending 750")
            // In the background its order is not read again.
            controller.pause().stop()
            val reads = { StubServer.requests.count { it == "GET web3/swap/orders/${sheet.traceId}" } }
            val before = reads()
            repeat(3) { ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS); Thread.sleep(200) }
            assertEquals(before, reads())
            controller.restart().resume()
            // Read again while still pending (a second read follows the first one's answer): still the amount expected.
            Screens.waitFor { ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS); reads() > before + 1 }
            assertEquals("pending 750", sheet.statusView.text.toString())
            StubSwap.filling = true
            Screens.waitFor { ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS); sheet.statusView.text.toString() == "success 750" }
        } finally {
            StubSwap.filling = true
            StubServer.stop()
        }
    }

    /** A rotation once the swap is done: the restored sheet reads its order back and shows it; nothing is quoted or offered for payment again. */
    @Test
    fun aSwapThatWentThroughIsNotOfferedAgainWhenTheScreenIsRotated() {
        BackendTest.startBackend()
        try {
            swap(false)
            controller.recreate()
            val (restored, pay) = shown()
            Screens.waitFor { restored.step == "confirm" || restored.statusView.text.toString() == "success 750" }
            assertEquals(listOf("success 750", "done", false, null, null), listOf(restored.statusView.text.toString(), restored.step, restored.confirmView.isEnabled, restored.pricing, pay))
        } finally {
            StubServer.stop()
        }
    }

    /** A rotation once the swap is paid, while its order is read back (a slow backend): the restored sheet is done, the swap is not quoted and offered for payment again. */
    @Test
    fun aSwapPaidIsNotOfferedAgainWhenTheScreenIsRotatedWhileItsOrderIsReadBack() {
        BackendTest.startBackend()
        try {
            swap(false, rotatedWhileRead = true)
        } finally {
            StubServer.held?.countDown()
            StubServer.held = null
            StubServer.stop()
        }
    }

    /**
     * The backend out of reach once the swap is paid, before its order is read back: the swap is done (kept so over a rotation), not an error
     * (a rotation quoted and offered it again); once the backend is back the order is read again and shown (it was never read again).
     */
    @Test
    fun aSwapPaidWhoseOrderCannotBeReadBackIsDone() {
        BackendTest.startBackend()
        try {
            val sheet = swap(false, unread = true)
            assertEquals("done", sheet.step)
            StubServer.down = false
            Screens.waitFor { ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS); sheet.statusView.text.toString() == "success 750" }
        } finally {
            StubServer.down = false
            StubServer.stop()
        }
    }

    /**
     * A rotation while the payment is posted after the PIN: the restored payment is not asked for again; back on it
     * while its transfer is posted does not drop the transfer: once the backend answers it is paid and ends the swap, no quote again.
     */
    @Test
    fun aPaymentBackedOutOfWhilePostedStillEndsTheSwap() {
        BackendTest.startBackend()
        try {
            assertFalse(swap(false, whilePosted = true, cancelled = true).confirmView.isEnabled)
        } finally {
            StubServer.held?.countDown()
            StubServer.held = null
            StubServer.stop()
        }
    }

    /**
     * The swap's payment sheet closed unpaid (back), as opened and as restored over a rotation: the swap sheet
     * goes back to its confirm step, whose confirm opens the payment again.
     */
    @Test
    fun aPaymentClosedUnpaidGivesTheConfirmBack() {
        BackendTest.startBackend()
        try {
            confirmSwap()
            for (rotated in listOf(false, true)) {
                if (rotated) controller.recreate()
                shown().second!!.requireDialog().onBackPressed()
                val sheet = shown().first
                Screens.waitFor { sheet.step == "confirm" && shown().second == null }
                assertTrue(sheet.confirmView.isEnabled)
                sheet.confirmView.performClick()
                Screens.waitFor { shown().second != null }
            }
            // The backend unreachable, the PIN check shows its error page; that page's close (the backend back) ends the payment unpaid too.
            val pay = shown().second!!
            StubServer.down = true
            "135790".forEach { pay.biometricLayout().keyboard.keyboardListener.onKeyClick(0, it.toString()) }
            Screens.waitFor { pay.biometricLayout().displayedChild == 2 }
            StubServer.down = false
            (pay.biometricLayout().getChildAt(2) as android.view.ViewGroup).getChildAt(1).performClick()
            Screens.waitFor { shown().first.step == "confirm" && shown().second == null }
        } finally {
            StubServer.down = false
            StubServer.stop()
        }
    }

    /** A swap made while the app is in the background: its payment sheet shows once the app is back. */
    @Test
    fun aSwapMadeInTheBackgroundShowsItsPaymentWhenTheAppIsBack() {
        BackendTest.startBackend()
        try {
            confirmSwap(inBackground = true)
            ShadowLooper.idleMainLooper()
            assertTrue(shown().second!!.requireDialog().isShowing)
        } finally {
            StubServer.held = null
            StubServer.stop()
        }
    }

    /** A quote refused (a busy backend): the sheet shows the error, makes no swap, and its confirm quotes again, whose swap is made. */
    @Test
    fun aQuoteRefusedShowsItsErrorAndConfirmQuotesAgain() {
        BackendTest.startBackend()
        try {
            val made = StubServer.requests.count { it == "POST web3/swap" }
            confirmSwap(quoteRefused = true)
            assertEquals(made + 1, StubServer.requests.count { it == "POST web3/swap" })
        } finally {
            StubServer.refused.clear()
            StubServer.stop()
        }
    }

    /** A swap refused (a busy backend): the sheet shows the error and can be tried again with a new quote, not only closed. */
    @Test
    fun aSwapRefusedCanBeTriedAgain() {
        BackendTest.startBackend()
        try {
            confirmSwap(refusedOnce = true)
        } finally {
            StubServer.refused.clear()
            StubServer.stop()
        }
    }

    /** Two quick taps on confirm make one swap: one payment sheet opens. */
    @Test
    fun aSecondTapOnConfirmMakesOneSwap() {
        BackendTest.startBackend()
        try {
            confirmSwap(taps = 2)
            // A second swap's payment sheet, had it been made, is open by now.
            Thread.sleep(500)
            ShadowLooper.idleMainLooper()
            assertEquals(1, shown().first.childFragmentManager.fragments.count { it is TransferBottomSheetDialogFragment })
        } finally {
            StubServer.stop()
        }
    }

    /**
     * The order read back is answered on the HTTP client's thread, which resumes the intercepted frame
     * (as the client's suspend call does): the sheet goes on on its coroutine's own thread, where its views are.
     */
    @Test
    fun theOrderReadBackGoesOnOnTheSheetsThread() {
        val sheet = SwapTransferBottomSheetDialogFragment()
        sheet.routeService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RouteService::class.java)) { _, _, args ->
            @Suppress("UNCHECKED_CAST")
            val frame = (args.last() as Continuation<Any?>).intercepted()
            thread { frame.resume(ApiResponse<Any>()) }
            COROUTINE_SUSPENDED
        } as RouteService
        val caller = Thread.currentThread()
        assertEquals(caller, runBlocking { sheet.refreshTransfer("o"); Thread.currentThread() })
    }
}
