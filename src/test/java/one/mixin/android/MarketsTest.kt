package one.mixin.android

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import java.util.concurrent.Executors
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.stub.server.StubMarkets
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.wallet.MarketDetailsFragment
import one.mixin.android.ui.wallet.WalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.MarketFragment

/** The home's markets tab: the markets fetched through the API, stored and listed; a star favours one. */
@RunWith(RobolectricTestRunner::class)
class MarketsTest : BackendTest() {
    /** Empties the stored markets (the database lives across tests), so a page's first refresh fetches them. */
    private fun clearMarkets() {
        Executors.newSingleThreadExecutor().submit { MixinDatabase.getDatabase(RuntimeEnvironment.getApplication()).openHelper.writableDatabase.execSQL("DELETE FROM markets") }.get()
    }

    @Test
    fun theMarketsComeFromTheApiAndAStarFavoursOneAcrossRefreshes() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1557" + (1000000..9999999).random())
        val coin = UUID.randomUUID().toString()
        val symbol = coin.take(6).uppercase()
        StubMarkets.put(coin, "Coin $symbol", symbol, "42.5", "1000000", "5000")
        clearMarkets()

        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val page = MarketFragment()
        home.supportFragmentManager.beginTransaction().replace(R.id.id_7f0a0708, page, MarketFragment.TAG).commitNow()
        fun row() = page.markets.firstOrNull { it.coinId == coin }?.let { page.rowText(it) }
        Screens.waitFor { row() != null }
        assertEquals("Coin $symbol $symbol \$42.5", row())

        val list = page.requireView() as RecyclerView
        val position = page.markets.indexOfFirst { it.coinId == coin }
        list.scrollToPosition(position)
        Screens.layOut(list)
        val star = (list.findViewHolderForAdapterPosition(position)!!.itemView as LinearLayout).getChildAt(1) as TextView
        star.performClick()
        Screens.waitFor { row()?.endsWith("\u2605") == true }
        assertEquals("Coin $symbol $symbol \$42.5 \u2605", row())

        // A new price from the backend replaces the stored market; the favored flag stays.
        StubMarkets.put(coin, "Coin $symbol", symbol, "50", "1000000", "5000")
        Screens.waitFor { !page.refreshing }
        page.onTabSelected()
        Screens.waitFor { page.markets.firstOrNull { it.coinId == coin }?.currentPrice == "50" }
        assertEquals("Coin $symbol $symbol \$50 \u2605", row())
        assertEquals("17.65", page.markets.first { it.coinId == coin }.priceChangePercentage24h)
    }

    /** A markets page opened with markets stored keeps them (BalanceSyncJob fetches only into an empty store). */
    @Test
    fun aNewPageFetchesTheMarketsOnlyWhenNoneAreStored() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1557" + (1000000..9999999).random())
        val coin = UUID.randomUUID().toString()
        val symbol = coin.take(6).uppercase()
        StubMarkets.put(coin, "Coin $symbol", symbol, "42.5", "1000000", "5000")
        clearMarkets()
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        fun open(): MarketFragment {
            val page = MarketFragment()
            home.supportFragmentManager.beginTransaction().replace(R.id.id_7f0a0708, page, MarketFragment.TAG).commitNow()
            Screens.waitFor { !page.refreshing && page.markets.any { it.coinId == coin } }
            return page
        }
        assertEquals("42.5", open().markets.first { it.coinId == coin }.currentPrice)

        StubMarkets.put(coin, "Coin $symbol", symbol, "50", "1000000", "5000")
        assertEquals("42.5", open().markets.first { it.coinId == coin }.currentPrice)
    }

    /** A market's row opens its page, which shows the market as the backend now gives it for its asset, and favors it. */
    @Test
    fun aRowOpensTheMarketsPageWithTheBackendsPrice() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1557" + (1000000..9999999).random())
        val coin = UUID.randomUUID().toString()
        val symbol = coin.take(6).uppercase()
        StubMarkets.put(coin, "Coin $symbol", symbol, "42.5", "1000000", "5000")
        StubMarkets.putAssets(coin, UUID.randomUUID().toString())
        clearMarkets()
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val page = MarketFragment()
        home.supportFragmentManager.beginTransaction().replace(R.id.id_7f0a0708, page, MarketFragment.TAG).commitNow()
        Screens.waitFor { !page.refreshing && page.markets.any { it.coinId == coin } }

        StubMarkets.put(coin, "Coin $symbol", symbol, "50", "1000000", "5000")
        val list = page.requireView() as RecyclerView
        val position = page.markets.indexOfFirst { it.coinId == coin }
        list.scrollToPosition(position)
        Screens.layOut(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val shown = Screens.open(shadowOf(home).nextStartedActivity) as WalletActivity
        val details = shown.supportFragmentManager.findFragmentById(R.id.container) as MarketDetailsFragment
        Screens.waitFor { !details.refreshing && details.texts()[1] == "\$50" }
        assertEquals(listOf("Coin $symbol $symbol", "\$50", "17.65%"), details.texts())

        // The alert and favorite buttons each show their word beside their icon.
        assertEquals(listOf(listOf("Alert"), listOf("Favorite")), listOf(details.alertButton, details.favoriteButton).map { b -> b.children.filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList() })
        // The page's favorite button favors the market: its icon turns, and the markets list stars it.
        assertEquals(0x7f080489, shadowOf(details.favoriteIcon.drawable).createdFromResId)
        details.favoriteButton.performClick()
        Screens.waitFor { shadowOf(details.favoriteIcon.drawable).createdFromResId == 0x7f08048a }
        Screens.waitFor { page.markets.first { it.coinId == coin }.isFavored == true }
        assertEquals("Coin $symbol $symbol \$50 \u2605", page.rowText(page.markets.first { it.coinId == coin }))
    }

    /** Markets as traded as each other keep their order (by symbol) when one is stored again, as its page does on opening. */
    @Test
    fun marketsEquallyTradedKeepTheirOrderWhenOnesPageOpens() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1557" + (1000000..9999999).random())
        val coins = List(2) { UUID.randomUUID().toString() }
        coins.forEachIndexed { i, coin -> StubMarkets.put(coin, "Tie $i", "TIE$i", "1", "1000", "7777") }
        StubMarkets.putAssets(coins[0], UUID.randomUUID().toString())
        clearMarkets()
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val page = MarketFragment()
        home.supportFragmentManager.beginTransaction().replace(R.id.id_7f0a0708, page, MarketFragment.TAG).commitNow()
        fun order() = page.markets.map { it.coinId }.filter { it in coins }
        Screens.waitFor { !page.refreshing && order().size == 2 }
        assertEquals(coins, order())

        val listed = page.markets
        Screens.clickRow(page.requireView() as RecyclerView, listed.indexOfFirst { it.coinId == coins[0] })
        Screens.open(shadowOf(home).nextStartedActivity)
        Screens.waitFor { page.markets !== listed } // the page stored the market again; the list was read anew
        assertEquals(coins, order())
    }

    /** A market favored on its page (one without an asset: the page fetches nothing) still shows favored after a recreation (it showed the market it was opened with); its title bar's back arrow leaves the page. */
    @Test
    fun aMarketFavoredOnItsPageStaysFavoredAfterRecreationAndItsArrowLeavesIt() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1557" + (1000000..9999999).random())
        val coin = UUID.randomUUID().toString()
        StubMarkets.put(coin, "Coin", coin.take(6), "42.5", "1000000", "5000")
        clearMarkets()
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val page = MarketFragment()
        home.supportFragmentManager.beginTransaction().replace(R.id.id_7f0a0708, page, MarketFragment.TAG).commitNow()
        Screens.waitFor { page.markets.any { it.coinId == coin } }
        WalletActivity.showMarket(home, page.markets.first { it.coinId == coin }, WalletActivity.Destination.Market, "markets_list", false)
        val controller = Robolectric.buildActivity(WalletActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        fun icon() = shadowOf((controller.get().supportFragmentManager.findFragmentById(R.id.container) as MarketDetailsFragment).favoriteIcon.drawable).createdFromResId
        (controller.get().supportFragmentManager.findFragmentById(R.id.container) as MarketDetailsFragment).favoriteButton.performClick()
        Screens.waitFor { icon() == 0x7f08048a }
        controller.recreate()
        assertEquals(0x7f08048a, icon())
        Screens.tapBack(controller.get().requireViewById(R.id.container))
        assertTrue(controller.get().isFinishing)
    }
}
