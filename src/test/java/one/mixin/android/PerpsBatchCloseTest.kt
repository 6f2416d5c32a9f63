package one.mixin.android

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.stub.server.StubPerps
import one.mixin.android.stub.server.StubPin
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.home.web3.trade.perps.PerpsActivity
import one.mixin.android.ui.home.web3.trade.perps.PerpsBatchCloseBottomSheetDialogFragment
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
import unnamed.ActionState
import unnamed.OpenOrderRequest
import unnamed.PerpsPosition
import unnamed.VerifyBottomSheetDialogFragment

/**
 * The perps batch close sheet over PerpsActivity: its confirm asks for the PIN (the verify sheet,
 * checked by the backend stand-in), and the accepted PIN closes every position it was given through
 * PerpsViewModel.closePosition, so the perps database keeps none of them open, also when the screen is
 * rotated on the way, and a done close is not offered again in a new process; with the backend out
 * of reach the sheet still opens.
 */
@RunWith(RobolectricTestRunner::class)
class PerpsBatchCloseTest {
    private fun nodes(sheet: PerpsBatchCloseBottomSheetDialogFragment): List<SemanticsNode> {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(((sheet.contentView as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
    }

    private fun texts(sheet: PerpsBatchCloseBottomSheetDialogFragment) =
        nodes(sheet).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /** Opens two 0.5 positions at 100 over PerpsActivity and shows the batch close sheet for them; [block] gets the screen, the sheet and the stored open positions. */
    private fun withSheet(phone: String, block: (ActivityController<PerpsActivity>, PerpsBatchCloseBottomSheetDialogFragment, () -> List<ActionState>) -> Unit) {
        BackendTest.startBackend()
        try {
            val app = RuntimeEnvironment.getApplication()
            val session = BackendTest.signInAndStore(app, phone + (1000000..9999999).random())
            StubPin.setPin(session.userId, "246810")
            val markets = listOf(UUID.randomUUID().toString(), UUID.randomUUID().toString())
            markets.forEach { StubPerps.setMarkPrice(it, "100") }
            PerpsActivity.show(app, markets[0], "BTCUSDT", "BTC", "")
            val controller = Robolectric.buildActivity(PerpsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            val viewModel = ViewModelProvider(controller.get())[PerpsViewModel::class.java]
            markets.forEach { runBlocking { viewModel.openOrder(OpenOrderRequest("usdt", it, "long", "10", 5, session.userId)) } }
            val open = { runBlocking { viewModel.observeOpenPositions(session.userId).first() } }
            assertEquals(2, open().size)

            val sheet = PerpsBatchCloseBottomSheetDialogFragment()
            sheet.arguments = bundleOf("args_positions" to ArrayList(open().map { PerpsPosition(it.positionId, session.userId, it.entryPrice, it.quantity, it.unrealizedPnl) }))
            sheet.show(controller.get().supportFragmentManager, "PerpsBatchCloseBottomSheetDialogFragment")
            ShadowLooper.idleMainLooper()
            block(controller, sheet, open)
        } finally {
            StubServer.stop()
        }
    }

    private fun confirm(sheet: PerpsBatchCloseBottomSheetDialogFragment) =
        nodes(sheet).first { "Pending" in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } }.config[SemanticsActions.OnClick].action!!

    private fun enterPin(controller: ActivityController<PerpsActivity>) {
        val verify = controller.get().supportFragmentManager.findFragmentByTag("VerifyBottomSheetDialogFragment") as VerifyBottomSheetDialogFragment
        "246810".forEach { verify.biometricLayout().keyboard.keyboardListener.onKeyClick(0, it.toString()) }
    }

    @Test
    fun theConfirmedPinClosesEveryPositionOfTheSheet() = withSheet("+1571") { controller, sheet, open ->
        val activity = controller.get()
        // Two positions of 0.5 at 100, no PnL yet: worth 100 together.
        Screens.waitFor { texts(sheet).firstOrNull() == "2" && texts(sheet)[1].toBigDecimalOrNull()?.compareTo(BigDecimal(100)) == 0 }
        // Two quick taps on confirm show one PIN sheet.
        val confirm = confirm(sheet)
        confirm.invoke()
        confirm.invoke()
        ShadowLooper.idleMainLooper()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is VerifyBottomSheetDialogFragment })
        // Rotated with the PIN sheet up, and again once the PIN is accepted (the closes running): all close.
        controller.recreate()
        enterPin(controller)
        Screens.waitFor { controller.get().supportFragmentManager.findFragmentByTag("VerifyBottomSheetDialogFragment") == null }
        controller.recreate()

        Screens.waitFor { open().isEmpty() && texts(sheet).none { it == "Pending" || it == "Error" } }
        assertEquals(emptyList<Any>(), open())

        // With the backend out of reach the sheet still opens: its user is just not refreshed.
        StubServer.stop()
        val offline = PerpsBatchCloseBottomSheetDialogFragment().apply { arguments = sheet.arguments }
        offline.show(controller.get().supportFragmentManager, "PerpsBatchCloseBottomSheetDialogFragment2")
        ShadowLooper.idleMainLooper()
        runBlocking { offline.fetchUser() }
        assertEquals("2", texts(offline).first())
    }

    /** The sheet left (back) while the backend takes its first close: both positions are closed and stored so; the closes went with the sheet, both stored open. */
    @Test
    fun aBatchCloseLeftWhileTheBackendTakesItStillClosesAll() = withSheet("+1574") { controller, sheet, open ->
        confirm(sheet).invoke()
        ShadowLooper.idleMainLooper()
        StubServer.requests.clear()
        val pin = java.util.concurrent.CountDownLatch(1)
        val taken = java.util.concurrent.CountDownLatch(1)
        StubServer.held = pin
        try {
            enterPin(controller)
            Screens.waitFor { "POST pin/verify" in StubServer.requests }
            StubServer.held = taken
            pin.countDown()
            Screens.waitFor { "POST perps/positions/close" in StubServer.requests }
            @Suppress("DEPRECATION") sheet.requireDialog().onBackPressed()
            ShadowLooper.idleMainLooper()
        } finally {
            pin.countDown()
            taken.countDown()
            StubServer.held = null
        }
        Screens.waitFor { open().isEmpty() }
    }

    /** Nor is a batch close done offered again when Android rebuilds the screen in a new process (the app killed in the background): its confirm would close the closed positions again. */
    @Test
    fun aBatchCloseDoneIsNotOfferedAgainInANewProcess() = withSheet("+1572") { controller, sheet, open ->
        confirm(sheet).invoke()
        ShadowLooper.idleMainLooper()
        enterPin(controller)
        // Done: the sheet offers only its close (×), no confirm (shown under the step's name).
        val offered = { s: PerpsBatchCloseBottomSheetDialogFragment -> texts(s).filter { it == "×" || it == "Pending" || it == "Error" } }
        Screens.waitFor { open().isEmpty() && offered(sheet) == listOf("×") }

        val restored = Screens.restoreInNewProcess(controller)

        val again = restored.get().supportFragmentManager.findFragmentByTag("PerpsBatchCloseBottomSheetDialogFragment") as PerpsBatchCloseBottomSheetDialogFragment
        assertEquals(listOf("×"), offered(again))
    }
}
