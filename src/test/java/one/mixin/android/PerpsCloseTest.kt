package one.mixin.android

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import java.util.UUID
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
 * PerpsViewModel.closePosition; the stored position keeps the other half.
 */
@RunWith(RobolectricTestRunner::class)
class PerpsCloseTest {
    @Test
    fun closingHalfAPositionWithThePinLeavesTheOtherHalfStored() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        try {
            val session = BackendTest.signInAndStore(app, "+1556" + (1000000..9999999).random())
            StubPin.setPin(session.userId, "246810")
            val market = UUID.randomUUID().toString()
            StubPerps.setMarkPrice(market, "100")
            PerpsActivity.show(app, market, "BTCUSDT", "BTC", "")
            val activity = Screens.open(shadowOf(app).nextStartedActivity) as FragmentActivity
            val viewModel = ViewModelProvider(activity)[PerpsViewModel::class.java]
            // A 10 USDT margin at 5x buys 0.5 at the mark price of 100.
            val order = runBlocking { viewModel.openOrder(OpenOrderRequest("usdt", market, "long", "10", 5, session.userId)) }
            fun stored() = runBlocking { viewModel.observeOpenPositions(session.userId).first() }.filter { it.positionId == order.positionId }

            val sheet = PerpsCloseBottomSheetDialogFragment()
            sheet.arguments = bundleOf(
                "symbol" to "BTCUSDT", "size" to "0.5", "leverage" to "5", "margin" to "10", "token" to "USDT",
                "args_position_id" to order.positionId, "args_quantity" to "0.5", "args_reduce_quantity" to "0.25",
            )
            sheet.show(activity.supportFragmentManager, "PerpsCloseBottomSheetDialogFragment")
            ShadowLooper.idleMainLooper()
            sheet.submit()
            ShadowLooper.idleMainLooper()
            val verify = sheet.childFragmentManager.findFragmentByTag("VerifyBottomSheetDialogFragment") as VerifyBottomSheetDialogFragment
            "246810".forEach { verify.biometricLayout().keyboard.keyboardListener.onKeyClick(0, it.toString()) }
            Screens.waitFor { stored().singleOrNull()?.quantity == "0.25" }
            assertEquals(listOf("0.25"), stored().map { it.quantity })
        } finally {
            StubServer.stop()
        }
    }
}
