package one.mixin.android

import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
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
import one.mixin.android.ui.home.web3.trade.perps.PerpsMarginBottomSheetDialogFragment
import one.mixin.android.ui.wallet.PerpsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.ActionState
import unnamed.OpenOrderRequest
import unnamed.VerifyBottomSheetDialogFragment

/**
 * Adjusting a perps position's margin: the margin sheet, opened for an open position with the
 * arguments the position's adjust action gives it, adds the typed margin after the PIN through the
 * backend stand-in; the stored position's margin grows and its liquidation price moves away.
 */
@RunWith(RobolectricTestRunner::class)
class PerpsMarginTest {
    @Test
    fun addedMarginIsStoredAndMovesTheLiquidationPrice() = adjust(true, "5") { root, stored ->
        // 15 USDT of margin on 0.5 is lost at 30 below the entry price of 100.
        Screens.waitFor { stored().margin == "15" }
        assertEquals(listOf("15", "70"), listOf(stored().margin, stored().liquidationPrice))
        Screens.waitFor { shown(root).contains("15 @ 70") }
    }

    /** Margin the backend took is done though its positions' refresh then gets a 503 (a busy backend): not shown failed, to be added again. */
    @Test
    fun marginTakenIsDoneThoughThePositionsRefreshGetsA503() = adjust(true, "5") { root, _ ->
        StubServer.refused["GET perps/positions"] = 503
        try {
            Screens.waitFor { shown(root).any { it == "15 @ 70" || it == "Error" } }
            assertTrue(shown(root).toString(), "15 @ 70" in shown(root))
        } finally {
            StubServer.refused.clear()
        }
    }

    /** Taking all of the margin is refused by the backend: the sheet shows its error, and the stored position keeps its margin of 10. */
    @Test
    fun marginTheBackendRefusesShowsItsErrorAndKeepsTheMargin() = adjust(false, "10") { root, stored ->
        Screens.waitFor { shown(root).any { "margin must stay above 0" in it } }
        assertEquals(listOf("10", "80"), listOf(stored().margin, stored().liquidationPrice))
    }

    /** The sheet left (back) while the backend takes the margin: the position is stored with it; the change went with the sheet, the stored margin stayed 10. */
    @Test
    fun marginLeftWhileTheBackendTakesItIsStillStored() = adjust(true, "5", java.util.concurrent.CountDownLatch(1)) { root, stored ->
        Screens.waitFor { "POST pin/verify" in StubServer.requests }
        val pin = StubServer.held!!
        StubServer.held = java.util.concurrent.CountDownLatch(1)
        pin.countDown()
        try {
            Screens.waitFor { "POST perps/positions/margin" in StubServer.requests }
            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { root.view.rootView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            ShadowLooper.idleMainLooper()
        } finally {
            StubServer.held!!.countDown()
            StubServer.held = null
        }
        Screens.waitFor { stored().margin == "15" }
    }

    /** A position the backend gives no liquidation price shows its margin alone on its sheet, not "10 @ null". */
    @Test
    fun aPositionWithoutALiquidationPriceShowsItsMarginAlone() = withSheet(true, { it.copy(liquidationPrice = null) }) { _, root, _ ->
        assertEquals(listOf("10"), shown(root).filter { it.startsWith("10") })
    }

    /** In night mode the sheet's position, margin and typed amount are readable: they were black on the dark sheet (its colours read outside its theme). */
    @Test
    @Config(qualifiers = "+night")
    fun theSheetIsReadableInNightMode() = withSheet(true) { sheet, root, _ ->
        nodes(root.semanticsOwner.rootSemanticsNode).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("5"))
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        val background = Screens.background(sheet.contentView!!)
        val own = nodes(root.semanticsOwner.rootSemanticsNode).filter { n -> texts(n).any { it.contains(" long +") || it == "10 @ 80" } || n.config.contains(SemanticsActions.SetText) }
        assertEquals(3, own.size)
        own.forEach { assertTrue(texts(it).toString(), ColorUtils.calculateContrast(textColor(it), background) >= 4.5) }
    }

    /** The typed margin gets the decimal number pad, as the take-profit sheet's amounts do (it had a text keyboard). */
    @Test
    fun theAmountFieldAsksForTheDecimalNumberPad() = withSheet(true) { _, root, _ ->
        nodes(root.semanticsOwner.rootSemanticsNode).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.RequestFocus].action!!.invoke()
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        val info = EditorInfo().also { (root as View).onCreateInputConnection(it) }
        assertEquals(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, info.inputType)
    }

    /** Confirms [amount] of margin added ([increase]) or taken on the position's margin sheet with the PIN. */
    private fun adjust(increase: Boolean, amount: String, held: java.util.concurrent.CountDownLatch? = null, check: (ViewRootForTest, () -> ActionState) -> Unit) = withSheet(increase) { sheet, root, stored ->
        nodes(root.semanticsOwner.rootSemanticsNode).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(amount))
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        nodes(root.semanticsOwner.rootSemanticsNode).first { it.config.contains(SemanticsActions.OnClick) && "Pending" in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        val verify = sheet.childFragmentManager.findFragmentByTag("VerifyBottomSheetDialogFragment") as VerifyBottomSheetDialogFragment
        StubServer.requests.clear()
        StubServer.held = held
        "246810".forEach { verify.biometricLayout().keyboard.keyboardListener.onKeyClick(0, it.toString()) }
        check(root, stored)
    }

    /** Opens a long 0.5 position (10 USDT at 5x at the mark price of 100, liquidated at 80) and its margin sheet, given the stored position as [position] makes it. */
    private fun withSheet(increase: Boolean, position: (ActionState) -> ActionState = { it }, block: (PerpsMarginBottomSheetDialogFragment, ViewRootForTest, () -> ActionState) -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        try {
            val session = BackendTest.signInAndStore(app, "+1567" + (1000000..9999999).random())
            StubPin.setPin(session.userId, "246810")
            val market = UUID.randomUUID().toString()
            StubPerps.setMarkPrice(market, "100")
            PerpsActivity.show(app, market, "BTCUSDT", "BTC", "")
            val activity = Robolectric.buildActivity(PerpsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val viewModel = ViewModelProvider(activity)[PerpsViewModel::class.java]
            val order = runBlocking { viewModel.openOrder(OpenOrderRequest("usdt", market, "long", "10", 5, session.userId)) }
            val stored = { runBlocking { viewModel.observeOpenPositions(session.userId).first() }.single { it.positionId == order.positionId } }

            val sheet = PerpsMarginBottomSheetDialogFragment()
            sheet.arguments = bundleOf("args_position" to position(stored()), "args_increase" to increase, "args_initial_margin" to null, "args_source" to "perps_market_detail_adjust")
            sheet.show(activity.supportFragmentManager, "PerpsMarginBottomSheetDialogFragment")
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            block(sheet, (sheet.contentView as ComposeView).getChildAt(0) as ViewRootForTest, stored)
        } finally {
            StubServer.stop()
        }
    }

    private fun shown(root: ViewRootForTest): List<String> {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        return nodes(root.semanticsOwner.rootSemanticsNode).flatMap { texts(it) }
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun texts(n: SemanticsNode) = n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }
}
