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
import kotlinx.coroutines.flow.first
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.OpenOrderRequest
import unnamed.VerifyBottomSheetDialogFragment

/**
 * The perps close sheet over PerpsActivity: its confirm asks for the PIN (the verify sheet, checked
 * by the backend stand-in), and the accepted PIN closes half of the open position through
 * PerpsViewModel.closePosition; the stored position keeps the other half. A close the backend refuses
 * shows its error on the sheet and the position stays whole.
 */
@RunWith(RobolectricTestRunner::class)
class PerpsCloseTest {
    /** Opens a 0.5 position, closes [reduce] of it through the sheet with the PIN; returns the sheet and the stored quantities of the position. */
    private fun close(phone: String, reduce: String): Pair<PerpsCloseBottomSheetDialogFragment, () -> List<String>> {
        val app = RuntimeEnvironment.getApplication()
        val session = BackendTest.signInAndStore(app, phone + (1000000..9999999).random())
        StubPin.setPin(session.userId, "246810")
        val market = UUID.randomUUID().toString()
        StubPerps.setMarkPrice(market, "100")
        PerpsActivity.show(app, market, "BTCUSDT", "BTC", "")
        val activity = Screens.open(shadowOf(app).nextStartedActivity) as FragmentActivity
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
        sheet.submit()
        ShadowLooper.idleMainLooper()
        val verify = sheet.childFragmentManager.findFragmentByTag("VerifyBottomSheetDialogFragment") as VerifyBottomSheetDialogFragment
        "246810".forEach { verify.biometricLayout().keyboard.keyboardListener.onKeyClick(0, it.toString()) }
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

    @Test
    fun aCloseTheBackendRefusesShowsItsErrorAndKeepsThePosition() {
        BackendTest.startBackend()
        try {
            val (sheet, stored) = close("+1562", "1")
            val root = (sheet.contentView as ComposeView).getChildAt(0) as ViewRootForTest
            fun texts(n: SemanticsNode): List<String> = n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + n.children.flatMap { texts(it) }
            val refusal = "quantity must be above zero and at most 0.5"
            Screens.waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); texts(root.semanticsOwner.rootSemanticsNode).any { refusal in it } }
            assertEquals(listOf("0.5"), stored())
        } finally {
            StubServer.stop()
        }
    }
}
