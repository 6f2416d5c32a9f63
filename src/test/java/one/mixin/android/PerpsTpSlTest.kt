package one.mixin.android

import android.graphics.Color
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import coil3.SingletonImageLoader
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.stub.server.StubPerps
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.home.web3.trade.perps.PerpsActivity
import one.mixin.android.ui.home.web3.trade.perps.PerpsTpSlBottomSheetDialogFragment
import one.mixin.android.ui.wallet.PerpsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.ActionState
import unnamed.OpenOrderRequest
import unnamed.PerpsTpSlAction

/**
 * The perps take-profit sheet over PerpsActivity, opened for an open position as PerpsTpSlAction
 * opens it: its +25% chip turns the PnL into a price, and Confirm sets that price on the position
 * through PerpsViewModel.updateTpSl (the backend stand-in); it is stored in the perps database and
 * the stop-loss stays unset. Its guide, once closed, is not shown again; a stop-loss is refused on
 * the mark or liquidation price. At the backend's mark price a short's stop-loss is set and its
 * take-profit refused, as a long's.
 */
@RunWith(RobolectricTestRunner::class)
class PerpsTpSlTest {
    @Test
    fun aConfirmedTakeProfitIsSetOnTheStoredPosition() = confirmTakeProfit(rotated = false)

    /** A sheet restored with its rotated screen still sets the price. */
    @Test
    fun aTakeProfitConfirmedAfterARotationIsStillSet() = confirmTakeProfit(rotated = true)

    /** The screen left (back) while the backend takes a take-profit: it is stored on the position; the update went with the screen, none stored. */
    @Test
    fun aTakeProfitLeftWhileTheBackendTakesItIsStillStored() = withPosition { controller, open, stored ->
        val root = open(0)
        tap(root, "+25%")
        StubServer.requests.clear()
        StubServer.held = java.util.concurrent.CountDownLatch(1)
        try {
            tap(root, "Confirm")
            Screens.waitFor { "POST perps/positions/tpsl" in StubServer.requests }
            controller.pause().stop().destroy()
        } finally {
            StubServer.held!!.countDown()
            StubServer.held = null
        }
        Screens.waitFor { stored().takeProfitPrice == "105" }
    }

    /** The take-profit guide closed once stays closed when the sheet is opened again (a preference remembers it). */
    @Test
    fun aClosedGuideStaysClosedOnTheNextSheet() = withPosition { controller, open, _ ->
        fun guideTitle(root: ViewRootForTest) = nodes(root.semanticsOwner.rootSemanticsNode).firstOrNull { texts(it).contains("string_7f140b1c") }
        val root = open(0)
        guideTitle(root)!!
        // The sheet's close and the guide's close (placeholder icons) each show their word; the guide closes by its own.
        assertTrue(nodes(root.semanticsOwner.rootSemanticsNode).any { it.config.contains(SemanticsActions.OnClick) && texts(it) == listOf("Close") })
        tap(root, "Hide")
        (controller.get().supportFragmentManager.findFragmentByTag("PerpsTpSlBottomSheetDialogFragment") as PerpsTpSlBottomSheetDialogFragment).dismissSheet()
        ShadowLooper.idleMainLooper()
        assertNull(guideTitle(open(0)))
    }

    /**
     * A long's stop-loss lies strictly between its liquidation price (80: 100 less 1/5 at 5x) and
     * the mark price (100): a price on either bound is refused and Confirm stays off; one just
     * above the liquidation price is set on the stored position.
     */
    @Test
    fun aStopLossOnTheMarkOrLiquidationPriceIsRefusedAndOneJustInsideIsSet() = withPosition { _, open, stored ->
        val root = open(1)
        tap(root, "string_7f140834") // the Price tab
        fun type(price: String): List<String> {
            nodes(root.semanticsOwner.rootSemanticsNode).first { it.config.contains(SemanticsActions.SetText) }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(price))
            repeat(5) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
            return nodes(root.semanticsOwner.rootSemanticsNode).flatMap { texts(it) }.map { it.substringBefore(' ') }.filter { it == "tp_price_max" || it == "price_must_be_greater_than" }
        }
        assertEquals(listOf("tp_price_max"), type("100"))
        assertEquals(listOf("price_must_be_greater_than"), type("80"))
        assertEquals(emptyList<String>(), type("80.01"))
        tap(root, "Confirm")
        Screens.waitFor { stored().stopLossPrice != null }
        assertEquals("80.01", stored().stopLossPrice)
        assertNull(stored().takeProfitPrice)
    }

    /**
     * A short's prices at the backend's mark price, moved since the sheet opened (the sheet allows
     * them): a stop-loss there is set and a take-profit refused, as for a long.
     */
    @Test
    fun aShortsStopLossAtTheMarkPriceIsSetAndItsTakeProfitRefused() = withPosition("short") { _, open, stored ->
        fun confirmAtMovedMark(kind: Byte, price: String) {
            val root = open(kind)
            tap(root, "string_7f140834") // the Price tab
            StubPerps.setMarkPrice(stored().marketId, price)
            nodes(root.semanticsOwner.rootSemanticsNode).first { it.config.contains(SemanticsActions.SetText) }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(price))
            repeat(5) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
            tap(root, "Confirm")
        }
        confirmAtMovedMark(1, "105")
        Screens.waitFor { stored().stopLossPrice != null }
        assertEquals("105", stored().stopLossPrice)
        Screens.waitFor { ShadowToast.getTextOfLatestToast() != null } // the set's own toast, shown after the row is stored
        ShadowToast.reset()
        confirmAtMovedMark(0, "95")
        Screens.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("code: 400, description: take_profit_price 95 is on the wrong side of 95", ShadowToast.getTextOfLatestToast())
        assertNull(stored().takeProfitPrice)
    }

    /** A zero percent's error names the bound it must exceed. */
    @Test
    fun aZeroPercentErrorNamesItsBound() = withPosition { _, open, _ ->
        val root = open(0)
        nodes(root.semanticsOwner.rootSemanticsNode).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("0"))
        repeat(5) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
        val shown = nodes(root.semanticsOwner.rootSemanticsNode).flatMap { texts(it) }
        assertTrue(shown.toString(), "tp_condition_percent_min 0%" in shown)
    }

    /** The sheet's market icon is the image at the position's icon URL (fetched over HTTP by Coil), not the placeholder. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSheetLoadsItsMarketsIcon() = withPosition { controller, _, stored ->
        val server = Screens.imageServer(24, 16, Color.RED)
        try {
            val url = "http://127.0.0.1:${server.address.port}/btc.png"
            PerpsTpSlAction(controller.get(), stored().copy(iconUrl = url), "BTC", true, null, mutableStateOf(false), 0).invoke()
            val cache = SingletonImageLoader.get(controller.get()).memoryCache!!
            Screens.waitFor { cache.keys.any { it.key == url } }
            val icon = cache[cache.keys.first { it.key == url }]!!.image
            assertEquals(listOf(24, 16), listOf(icon.width, icon.height))
        } finally {
            server.stop(0)
        }
    }

    private fun tap(root: ViewRootForTest, text: String) {
        nodes(root.semanticsOwner.rootSemanticsNode).first { n ->
            n.config.contains(SemanticsActions.OnClick) && text in texts(n)
        }.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(5) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun texts(n: SemanticsNode) = n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

    /** Opens PerpsActivity over an open position (a long unless [side] says, 0.5 at the mark price of 100) and hands [block] a way to open its take-profit (0) or stop-loss (1) sheet. */
    private fun withPosition(side: String = "long", block: (ActivityController<PerpsActivity>, (Byte) -> ViewRootForTest, () -> ActionState) -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        try {
            val session = BackendTest.signInAndStore(app, "+1561" + (1000000..9999999).random())
            val market = UUID.randomUUID().toString()
            StubPerps.setMarkPrice(market, "100")
            PerpsActivity.show(app, market, "BTCUSDT", "BTC", "")
            val controller = Robolectric.buildActivity(PerpsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            val viewModel = ViewModelProvider(controller.get())[PerpsViewModel::class.java]
            // A 10 USDT margin at 5x buys 0.5 at the mark price of 100.
            val order = runBlocking { viewModel.openOrder(OpenOrderRequest("usdt", market, side, "10", 5, session.userId)) }
            fun stored() = runBlocking { viewModel.observeOpenPositions(session.userId).first() }.single { it.positionId == order.positionId }
            fun open(kind: Byte): ViewRootForTest {
                PerpsTpSlAction(controller.get(), stored(), "BTC", side == "long", null, mutableStateOf(false), kind).invoke()
                controller.get().supportFragmentManager.executePendingTransactions()
                ShadowLooper.idleMainLooper()
                val sheet = controller.get().supportFragmentManager.findFragmentByTag("PerpsTpSlBottomSheetDialogFragment") as PerpsTpSlBottomSheetDialogFragment
                return (sheet.contentView as ComposeView).getChildAt(0) as ViewRootForTest
            }
            block(controller, ::open, ::stored)
        } finally {
            StubServer.stop()
        }
    }

    private fun confirmTakeProfit(rotated: Boolean) = withPosition { controller, open, stored ->
        var root = open(0)
        if (rotated) {
            controller.recreate()
            ShadowLooper.idleMainLooper()
            val sheet = controller.get().supportFragmentManager.findFragmentByTag("PerpsTpSlBottomSheetDialogFragment") as PerpsTpSlBottomSheetDialogFragment
            root = (sheet.contentView as ComposeView).getChildAt(0) as ViewRootForTest
        }
        // 25% of the 10 USDT margin is 2.5, which 0.5 bought at 100 gains at 105.
        tap(root, "+25%")
        // The title names the market, the subtitle the entry and mark prices, the estimate the PnL.
        val shown = nodes(root.semanticsOwner.rootSemanticsNode).flatMap { texts(it) }
        assertTrue(shown.toString(), shown.containsAll(listOf("string_7f140b19 BTC", "string_7f140593 100.00 100.00", "string_7f14099d \$2.50 (25%)")))
        // A second quick tap on Confirm sets the price no second time.
        StubServer.requests.clear()
        val confirm = nodes(root.semanticsOwner.rootSemanticsNode).first { it.config.contains(SemanticsActions.OnClick) && "Confirm" in texts(it) }.config[SemanticsActions.OnClick].action!!
        confirm.invoke()
        confirm.invoke()
        Screens.waitFor { stored().takeProfitPrice != null }
        Thread.sleep(500)
        assertEquals(1, StubServer.requests.count { it == "POST perps/positions/tpsl" })
        assertEquals("105", stored().takeProfitPrice)
        assertNull(stored().stopLossPrice)
    }
}
