package one.mixin.android

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.stub.server.StubPerps
import one.mixin.android.stub.server.StubPin
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.home.web3.trade.perps.PerpsActivity
import one.mixin.android.ui.home.web3.trade.perps.PerpsCloseBottomSheetDialogFragment
import one.mixin.android.ui.wallet.PerpsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import unnamed.OpenOrderRequest
import unnamed.VerifyBottomSheetDialogFragment

/**
 * The perps close sheet over PerpsActivity: its confirm asks for the PIN (the verify sheet, checked
 * by the backend stand-in), and the accepted PIN closes half of the open position through
 * PerpsViewModel.closePosition; the stored position keeps the other half. A close the backend refuses
 * shows its error on the sheet and the position stays whole. A close that went through is not offered
 * again when the screen is recreated (rotated), and a PIN check running at the rotation still closes.
 */
@RunWith(RobolectricTestRunner::class)
class PerpsCloseTest {
    private lateinit var controller: ActivityController<out FragmentActivity>

    /** The texts the sheet's Compose content shows. */
    private fun texts(sheet: PerpsCloseBottomSheetDialogFragment): List<String> {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        fun texts(n: SemanticsNode): List<String> = n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + n.children.flatMap { texts(it) }
        return texts(((sheet.contentView as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
    }

    /** Opens a 0.5 position, closes [reduce] of it through the sheet (its confirm tapped [taps] times) with the PIN (typed as [keys]); returns the sheet and the stored quantities of the position. */
    private fun close(phone: String, reduce: String, held: java.util.concurrent.CountDownLatch? = null, taps: Int = 1, keys: String = "246810"): Pair<PerpsCloseBottomSheetDialogFragment, () -> List<String>> {
        val app = RuntimeEnvironment.getApplication()
        val session = BackendTest.signInAndStore(app, phone + (1000000..9999999).random())
        StubPin.setPin(session.userId, "246810")
        val market = UUID.randomUUID().toString()
        StubPerps.setMarkPrice(market, "100")
        PerpsActivity.show(app, market, "BTCUSDT", "BTC", "")
        controller = Robolectric.buildActivity(PerpsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = controller.get()
        val viewModel = ViewModelProvider(activity)[PerpsViewModel::class.java]
        // A 10 USDT margin at 5x buys 0.5 at the mark price of 100.
        val order = runBlocking { viewModel.openOrder(OpenOrderRequest("usdt", market, "long", "10", 5, session.userId)) }
        val stored = { runBlocking { viewModel.observeOpenPositions(session.userId).first() }.filter { it.positionId == order.positionId }.map { it.quantity } }

        val sheet = PerpsCloseBottomSheetDialogFragment()
        sheet.arguments = bundleOf(
            "symbol" to "BTCUSDT", "size" to "0.5", "leverage" to "5", "margin" to "10", "token" to "USDT",
            "args_position_id" to order.positionId, "args_quantity" to "0.5", "args_reduce_quantity" to reduce,
        )
        sheet.show(activity.supportFragmentManager, "PerpsCloseBottomSheetDialogFragment")
        ShadowLooper.idleMainLooper()
        repeat(taps) { sheet.submit() }
        ShadowLooper.idleMainLooper()
        assertEquals(1, sheet.childFragmentManager.fragments.count { it is VerifyBottomSheetDialogFragment })
        val verify = sheet.childFragmentManager.findFragmentByTag("VerifyBottomSheetDialogFragment") as VerifyBottomSheetDialogFragment
        StubServer.held = held
        keys.forEach { verify.biometricLayout().keyboard.keyboardListener.onKeyClick(0, it.toString()) }
        return sheet to stored
    }

    @Test
    fun closingHalfAPositionWithThePinLeavesTheOtherHalfStored() {
        BackendTest.startBackend()
        try {
            val (_, stored) = close("+1556", "0.25")
            Screens.waitFor { stored().singleOrNull() == "0.25" }
            assertEquals(listOf("0.25"), stored())
        } finally {
            StubServer.stop()
        }
    }

    /** Two quick taps on confirm show one PIN sheet; a key tapped while the PIN is checked closes no second time. */
    @Test
    fun aSecondTapOrKeyClosesOnce() {
        BackendTest.startBackend()
        try {
            val (_, stored) = close("+1567", "0.1", taps = 2, keys = "2468100")
            Screens.waitFor { stored().singleOrNull() != "0.5" }
            // A second close, had it been sent, is stored by now.
            Thread.sleep(500)
            assertEquals(listOf("0.4"), stored())
        } finally {
            StubServer.stop()
        }
    }

    @Test
    fun aCloseTheBackendRefusesShowsItsErrorAndKeepsThePosition() {
        BackendTest.startBackend()
        try {
            val (sheet, stored) = close("+1562", "1")
            val refusal = "quantity must be above zero and at most 0.5"
            Screens.waitFor { texts(sheet).any { refusal in it } }
            assertEquals(listOf("0.5"), stored())
        } finally {
            StubServer.stop()
        }
    }

    @Test
    fun aCloseThatWentThroughIsNotOfferedAgainWhenTheScreenIsRotated() {
        BackendTest.startBackend()
        try {
            val (sheet, stored) = close("+1563", "0.25")
            // Done: the sheet offers only its close (×), no confirm (shown under the step's name).
            val offered = { s: PerpsCloseBottomSheetDialogFragment -> texts(s).filter { it == "×" || it == "Pending" || it == "Error" } }
            Screens.waitFor { stored().singleOrNull() == "0.25" && offered(sheet) == listOf("×") }

            controller.recreate()
            ShadowLooper.idleMainLooper()

            assertEquals(listOf("×"), offered(controller.get().supportFragmentManager.findFragmentByTag("PerpsCloseBottomSheetDialogFragment") as PerpsCloseBottomSheetDialogFragment))
        } finally {
            StubServer.stop()
        }
    }

    /** The backend out of reach once it took the close, before the positions are read again: the close is done, not offered again as failed (its confirm closed once more). */
    @Test
    fun aCloseTheBackendTookIsDoneThoughThePositionsCannotBeReadAfterIt() {
        BackendTest.startBackend()
        val pin = java.util.concurrent.CountDownLatch(1)
        val taken = java.util.concurrent.CountDownLatch(1)
        try {
            StubServer.requests.clear()
            val (sheet, _) = close("+1569", "0.25", pin)
            Screens.waitFor { "POST pin/verify" in StubServer.requests }
            StubServer.held = taken
            pin.countDown()
            Screens.waitFor { "POST perps/positions/close" in StubServer.requests }
            StubServer.down = true
            taken.countDown()
            Screens.waitFor { texts(sheet).any { it == "×" } }
            assertEquals(listOf("×"), texts(sheet).filter { it == "×" || it == "Pending" || it == "Error" })
        } finally {
            StubServer.down = false
            pin.countDown()
            taken.countDown()
            StubServer.held = null
            StubServer.stop()
        }
    }

    /** The sheet left (back) while the backend takes the close: the position is stored closed; the close went with the sheet, the position stored whole. */
    @Test
    fun aCloseLeftWhileTheBackendTakesItIsStillStored() {
        BackendTest.startBackend()
        val taken = java.util.concurrent.CountDownLatch(1)
        try {
            StubServer.requests.clear()
            val (sheet, stored) = close("+1573", "0.25", java.util.concurrent.CountDownLatch(1))
            Screens.waitFor { "POST pin/verify" in StubServer.requests }
            val pin = StubServer.held!!
            StubServer.held = taken
            pin.countDown()
            Screens.waitFor { "POST perps/positions/close" in StubServer.requests }
            @Suppress("DEPRECATION") sheet.requireDialog().onBackPressed()
            ShadowLooper.idleMainLooper()
            taken.countDown()
            Screens.waitFor { stored().singleOrNull() == "0.25" }
        } finally {
            taken.countDown()
            StubServer.held = null
            StubServer.stop()
        }
    }

    /** A rotation while the backend still checks the PIN: once it answers, the position is closed and the sheets are done. */
    @Test
    fun aRotationWhileThePinIsCheckedStillClosesThePosition() {
        BackendTest.startBackend()
        try {
            val held = java.util.concurrent.CountDownLatch(1)
            val (_, stored) = close("+1565", "0.25", held)
            controller.recreate()
            ShadowLooper.idleMainLooper()
            held.countDown()
            StubServer.held = null

            val sheet = controller.get().supportFragmentManager.findFragmentByTag("PerpsCloseBottomSheetDialogFragment") as PerpsCloseBottomSheetDialogFragment
            Screens.waitFor { stored().singleOrNull() == "0.25" && texts(sheet).filter { it == "×" || it == "Pending" || it == "Error" } == listOf("×") }
            assertEquals(null, sheet.childFragmentManager.findFragmentByTag("VerifyBottomSheetDialogFragment"))
        } finally {
            StubServer.held?.countDown()
            StubServer.held = null
            StubServer.stop()
        }
    }

    /** A PIN check that starts while the rotation has the sheets between the old screen and the new one still closes the position. */
    @Test
    fun aPinCheckStartingDuringTheRotationStillClosesThePosition() {
        BackendTest.startBackend()
        val io = java.util.concurrent.CountDownLatch(1)
        try {
            val (sheet, stored) = close("+1566", "0.25", keys = "24681")
            // Every IO thread busy until the sheets left the old screen: the check's IO part runs before they join the new one.
            repeat(64) { CoroutineScope(Dispatchers.IO).launch { io.await() } }
            (sheet.childFragmentManager.findFragmentByTag("VerifyBottomSheetDialogFragment") as VerifyBottomSheetDialogFragment).biometricLayout().keyboard.keyboardListener.onKeyClick(0, "0")
            controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDetached(fm: androidx.fragment.app.FragmentManager, f: androidx.fragment.app.Fragment) { if (f is PerpsCloseBottomSheetDialogFragment) { io.countDown(); Thread.sleep(1000) } }
            }, false)
            controller.recreate()
            Screens.waitFor { stored().singleOrNull() == "0.25" }
        } finally {
            io.countDown()
            StubServer.stop()
        }
    }

    /** The app sent to the background while the backend still checks the PIN: once it answers, the position is closed, and the sheets are done when the app is back. */
    @Test
    fun aPinCheckedWhileTheAppIsInTheBackgroundStillClosesThePosition() {
        BackendTest.startBackend()
        try {
            val held = java.util.concurrent.CountDownLatch(1)
            val (sheet, stored) = close("+1568", "0.25", held)
            controller.pause().stop().saveInstanceState(android.os.Bundle())
            held.countDown()
            StubServer.held = null
            Screens.waitFor { stored().singleOrNull() == "0.25" }

            controller.restart().resume()
            Screens.waitFor { texts(sheet).filter { it == "×" || it == "Pending" || it == "Error" } == listOf("×") }
            assertEquals(null, sheet.childFragmentManager.findFragmentByTag("VerifyBottomSheetDialogFragment"))
        } finally {
            StubServer.held?.countDown()
            StubServer.held = null
            StubServer.stop()
        }
    }

    /** Nor when the app was killed in the background and Android rebuilds the screen in a new process (nothing retained). */
    @Test
    fun aCloseThatWentThroughIsNotOfferedAgainInANewProcess() {
        BackendTest.startBackend()
        try {
            val (sheet, stored) = close("+1564", "0.25")
            val offered = { s: PerpsCloseBottomSheetDialogFragment -> texts(s).filter { it == "×" || it == "Pending" || it == "Error" } }
            Screens.waitFor { stored().singleOrNull() == "0.25" && offered(sheet) == listOf("×") }

            val restored = Screens.restoreInNewProcess(controller)

            assertEquals(listOf("×"), offered(restored.get().supportFragmentManager.findFragmentByTag("PerpsCloseBottomSheetDialogFragment") as PerpsCloseBottomSheetDialogFragment))
        } finally {
            StubServer.stop()
        }
    }
}
