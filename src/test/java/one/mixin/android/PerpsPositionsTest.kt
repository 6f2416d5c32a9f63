/*
 * Drives the perps positions page under Robolectric against the stub backend and checks the rows
 * it shows. Each test signs in a fresh account and gives a random market a mark price through
 * StubPerps. The first test opens and closes a position through the page's own view model, then
 * reads the open tab and then the closed tab. The second test changes positions only on the
 * backend. It then relies on the trade page's perps tab refreshing by itself to show and drop the
 * row.
 */
package one.mixin.android

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import dagger.hilt.internal.GeneratedComponentManager
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.stub.server.StubPerps
import one.mixin.android.ui.home.web3.trade.SwapActivity
import one.mixin.android.ui.home.web3.trade.TradeFragment
import one.mixin.android.ui.home.web3.trade.perps.PerpsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AllPositionsFragment
import unnamed.BaseJobInjector
import unnamed.CloseOrderRequest
import unnamed.OpenOrderRequest
import unnamed.TokenRepository

/** The perps positions page over PerpsActivity: positions and orders through the market API. */
@RunWith(RobolectricTestRunner::class)
class PerpsPositionsTest : BackendTest() {
    @Test
    fun anOpenedPositionIsListedUntilClosedThenItsCloseOrderIs() {
        val app = RuntimeEnvironment.getApplication()
        // A random seven-digit suffix gives each run its own account, so the exact-list checks
        // below see only this run's positions.
        val session = BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        // A fresh random market id lets rows be told apart by prefix, since the closed tab also
        // lists other tests' markets.
        val market = UUID.randomUUID().toString()
        StubPerps.setMarkPrice(market, "100")

        PerpsActivity.show(app, market, "BTCUSDT", "BTC", "")
        val activity = Screens.open(shadowOf(app).nextStartedActivity) as FragmentActivity
        // Adds an AllPositionsFragment for the given tab type over the activity's content and
        // commits it at once, so its view model and rows exist as soon as it returns.
        fun page(type: String) = AllPositionsFragment().also {
            it.arguments = Bundle().apply { putString(AllPositionsFragment.ARGS_POSITION_TYPE, type) }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it, AllPositionsFragment.TAG).commitNow()
        }
        val open = page(AllPositionsFragment.TYPE_OPEN)
        // Waits for the page's first load to finish, so that load does not race the order placed
        // below.
        Screens.waitFor { !open.refreshing }

        // A 10 USDT margin at 5x buys 0.5 at the mark price of 100.
        val order = runBlocking { open.viewModel.openOrder(OpenOrderRequest("usdt", market, "long", "10", 5, session.userId)) }
        Screens.waitFor { open.rows.size == 1 }
        assertEquals(listOf("$market long 0.5 @ 100 x5 PnL 0"), open.rows)

        // The mark is raised before closing, so the close is recorded at 110 and at a gain.
        StubPerps.setMarkPrice(market, "110")
        runBlocking { open.viewModel.closePosition(CloseOrderRequest(order.positionId, "0.5")) }
        Screens.waitFor { open.rows.isEmpty() }
        assertEquals(emptyList<String>(), open.rows)

        // The closed tab's newest orders are close orders: 100 newer opening orders do not hide it.
        repeat(100) { runBlocking { open.viewModel.openOrder(OpenOrderRequest("usdt", market, "short", "1", 1, session.userId)) } }
        val closed = page(AllPositionsFragment.TYPE_CLOSED)
        // Close orders of other markets (other tests) share the perps database.
        Screens.waitFor { closed.rows.any { it.startsWith(market) } }
        // Only this market's row is compared: 0.5 closed at 110 after opening at 100 gives a PnL
        // of (110 − 100) × 0.5 = 5.
        assertEquals(listOf("$market long 0.5 @ 110 PnL 5"), closed.rows.filter { it.startsWith(market) })
    }

    /** The trade page's perps tab keeps refreshing the positions while shown (RefreshPerpsPositionsJob): one opened or settled elsewhere shows. */
    @Test
    fun thePerpsTabFollowsPositionsChangedElsewhere() {
        val app = RuntimeEnvironment.getApplication()
        Screens.online(app)
        val session = BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        val market = UUID.randomUUID().toString()
        StubPerps.setMarkPrice(market, "100")
        // The args_initial_tab extra of 2 starts the swap activity on the tab whose
        // AllPositionsFragment is looked up below.
        val activity = Robolectric.buildActivity(SwapActivity::class.java, Intent(app, SwapActivity::class.java).putExtra("args_initial_tab", 2)).setup().get()
        val trade = activity.supportFragmentManager.findFragmentByTag(TradeFragment.TAG) as TradeFragment
        val open = trade.childFragmentManager.findFragmentByTag(AllPositionsFragment.TAG) as AllPositionsFragment
        Screens.waitFor { !open.refreshing }
        // Each poll first runs the main looper for one second of virtual time, which lets the
        // tab's scheduled refresh fire between checks.
        fun waitShown(done: () -> Boolean) = Screens.waitFor { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); done() }

        // Opened on the backend only (another device): nothing stores it but the page's refresh.
        val api = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).tokenRepositoryProvider.get() as TokenRepository
        val order = runBlocking { api.marketApi.openPerpsOrder(OpenOrderRequest("usdt", market, "long", "10", 5, session.userId)) }.data!!
        waitShown { open.rows.isNotEmpty() }
        assertEquals(listOf("$market long 0.5 @ 100 x5 PnL 0"), open.rows)

        // The position is removed on the stub only, so the row can disappear only through a later
        // refresh.
        StubPerps.removePosition(order.positionId)
        waitShown { open.rows.isEmpty() }
    }
}
