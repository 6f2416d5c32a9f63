/*
 * Tests market pages under Robolectric against the stub backend. Each test seeds a market with
 * StubMarkets and opens MainActivity. The markets table is cleared first where the list must be
 * refilled from the backend. A tapped market opens a WalletActivity with MarketDetailsFragment,
 * whose alert button replaces it with AlertFragment. Alerts are added through that page's view
 * model, and the tests check the rows and the alert icon. Another test stores a GBP session with a
 * cached rate and checks the converted prices. The last test reads the colour of the 24h change
 * text with the pref_quote_color setting off and on.
 */
package one.mixin.android

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.internal.GeneratedComponentManager
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.stub.server.StubMarkets
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.wallet.MarketDetailsFragment
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.ui.wallet.alert.AlertFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import one.mixin.android.vo.market.MarketItem
import unnamed.AlertRequest
import unnamed.BaseJobInjector
import unnamed.FiatRate
import unnamed.FiatRateCache
import unnamed.MarketFragment
import unnamed.RouteService
import unnamed.defaultSharedPreferences

/** A market's page: its alert button opens the price alerts of its coin, and its icon follows whether the coin has any; its 24h change's colour. */
@RunWith(RobolectricTestRunner::class)
class MarketAlertsTest : BackendTest() {
    @Test
    fun theMarketsAlertButtonOpensItsCoinsAlerts() {
        val app = RuntimeEnvironment.getApplication()
        // A random seven-digit suffix gives each run its own account.
        BackendTest.signInAndStore(app, "+1558" + (1000000..9999999).random())
        val coin = UUID.randomUUID().toString()
        val other = UUID.randomUUID().toString()
        val symbol = coin.take(6).uppercase()
        StubMarkets.put(coin, "Coin $symbol", symbol, "42.5", "1000000", "5000")
        // The table is emptied on a worker thread and waited on with get(), so the coin can only
        // reach the list through the refresh.
        Executors.newSingleThreadExecutor().submit { MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL("DELETE FROM markets") }.get()
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val markets = MarketFragment()
        home.supportFragmentManager.beginTransaction().replace(R.id.id_7f0a0708, markets, MarketFragment.TAG).commitNow()
        // The list is read only after the refresh has finished and the new coin is in it.
        Screens.waitFor { !markets.refreshing && markets.markets.any { it.coinId == coin } }
        val list = markets.requireView() as RecyclerView
        val position = markets.markets.indexOfFirst { it.coinId == coin }
        // The row is scrolled into range and laid out first; otherwise
        // findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(position)
        Screens.layOut(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val wallet = Screens.open(shadowOf(home).nextStartedActivity) as WalletActivity
        val details = wallet.supportFragmentManager.findFragmentById(R.id.container) as MarketDetailsFragment
        fun icon() = shadowOf(details.alertIcon.drawable).createdFromResId
        Screens.waitFor { details.alertIcon.drawable != null }
        // This is the icon resource expected while the coin has no alerts; it is compared with the
        // one expected after alerts exist.
        assertEquals(0x7f080488, icon())

        details.alertButton.performClick()
        details.alertButton.performClick() // a quick second tap opens no second alerts page (back below returns to the market)
        wallet.supportFragmentManager.executePendingTransactions()
        val page = wallet.supportFragmentManager.findFragmentById(R.id.container) as AlertFragment
        Screens.waitFor { !page.refreshing }
        // An alert for a different coin, added so the page can be shown to leave it out.
        runBlocking { page.viewModel.addAlert(AlertRequest(other, "price_reached", "once", "7")) }
        runBlocking { page.viewModel.addAlert(AlertRequest(coin, "price_increased", "every_time", "50")) }
        // Only the market's coin is listed, under its market's name and price.
        Screens.waitFor { page.rows.size == 2 }
        // Two rows: the market's name and price, then the coin's single alert; the other coin's
        // alert is not listed.
        assertEquals(listOf("Coin $symbol \$42.5", "price_increased \$50 every_time running"), page.rows)

        wallet.onBackPressedDispatcher.onBackPressed()
        wallet.supportFragmentManager.executePendingTransactions()
        // Back must return to the same MarketDetailsFragment instance, not a new one.
        assertEquals(details, wallet.supportFragmentManager.findFragmentById(R.id.container))
        // Once the coin has an alert, the icon switches to the second resource.
        Screens.waitFor { details.alertIcon.drawable != null && icon() == 0x7f080489 }
        assertEquals(0x7f080489, icon())
    }

    /**
     * An account whose fiat currency is not the US dollar (GBP, at the rate RefreshFiatsJob stored) sees a market's
     * price in it on the markets list, the market's page and its price alerts, and an alert's price too; the alert
     * is stored in dollars as entered, and a percentage alert's value is no price.
     */
    @Test
    fun pricesShowInTheAccountsFiatCurrency() {
        val app = RuntimeEnvironment.getApplication()
        val session = BackendTest.signIn("+1558" + (1000000..9999999).random())
        // The stored account JSON carries fiat_currency GBP, which is the only difference from the
        // other tests' sign-in.
        BackendTest.storeSession(app, session, """{"user_id":"${session.userId}","session_id":"${session.sessionId}","fiat_currency":"GBP"}""")
        // The rate is saved directly into the cache; 0.79 turns the $42.5 price into 42.5 × 0.79 =
        // £33.575.
        FiatRateCache.saveRates(listOf(FiatRate("GBP", 0.79)))
        val coin = UUID.randomUUID().toString()
        val symbol = coin.take(6).uppercase()
        StubMarkets.put(coin, "Coin $symbol", symbol, "42.5", "1000000", "5000")
        Executors.newSingleThreadExecutor().submit { MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL("DELETE FROM markets") }.get()
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val markets = MarketFragment()
        home.supportFragmentManager.beginTransaction().replace(R.id.id_7f0a0708, markets, MarketFragment.TAG).commitNow()
        Screens.waitFor { !markets.refreshing && markets.markets.any { it.coinId == coin } }
        // The row shows the name, the symbol, then the price converted at 0.79.
        assertEquals("Coin $symbol $symbol \u00a333.575", markets.rowText(markets.markets.first { it.coinId == coin }))

        Screens.clickRow(markets.requireView() as RecyclerView, markets.markets.indexOfFirst { it.coinId == coin })
        val wallet = Screens.open(shadowOf(home).nextStartedActivity) as WalletActivity
        val details = wallet.supportFragmentManager.findFragmentById(R.id.container) as MarketDetailsFragment
        // The second text on the details page is the converted price.
        assertEquals("\u00a333.575", details.texts()[1])

        Screens.waitFor { details.alertIcon.drawable != null }
        details.alertButton.performClick()
        wallet.supportFragmentManager.executePendingTransactions()
        val page = wallet.supportFragmentManager.findFragmentById(R.id.container) as AlertFragment
        Screens.waitFor { !page.refreshing }
        runBlocking { page.viewModel.addAlert(AlertRequest(coin, "price_increased", "every_time", "50")) }
        runBlocking { page.viewModel.addAlert(AlertRequest(coin, "percentage_increased", "once", "5")) }
        // Three rows: the market header plus the two alerts of this coin.
        Screens.waitFor { page.rows.size == 3 }
        // The price alert of $50 shows as 50 × 0.79 = £39.5; the percentage alert keeps its plain
        // 5 with no currency sign. The rows are compared as a set, so their order is not checked.
        assertEquals(setOf("price_increased \u00a339.5 every_time running", "percentage_increased 5 once running"), page.rows.drop(1).toSet())
        assertEquals("Coin $symbol \u00a333.575", page.rows[0])
        // The stored values stay as entered, "50" and "5", not converted.
        assertEquals(setOf("50", "5"), runBlocking { page.viewModel.alertsByCoin(coin).first() }.map { it.value }.toSet())
    }

    /** A fall shows red, green with the rise/fall colour setting (pref_quote_color) swapped, as the perps pages colour a gain (it had no colour). */
    @Test
    fun theMarketsChangeFollowsTheRiseAndFallColourSetting() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1558" + (1000000..9999999).random())
        val coin = UUID.randomUUID().toString()
        StubMarkets.put(coin, "Coin", "CN", "10", "1000", "10")
        // The same coin is put twice, the second price lower than the first.
        StubMarkets.put(coin, "Coin", "CN", "8", "1000", "10")
        val routes = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).routeServiceProvider.get() as RouteService
        val home = Screens.open(Intent(app, MainActivity::class.java))
        fun colour(): Int {
            // The markets are fetched again on each call, so a price put just before is used.
            val market = MarketItem.fromMarket(runBlocking { routes.markets() }.data()!!.first { it.coinId == coin })
            WalletActivity.showMarket(home, market, WalletActivity.Destination.Market, "markets_list", false)
            val page = (Screens.open(shadowOf(home).nextStartedActivity) as WalletActivity).supportFragmentManager.findFragmentById(R.id.container) as MarketDetailsFragment
            // The change is the single view on the page whose text contains "%"; single() fails if
            // there are none or several.
            return (ArrayList<View>().also { page.requireView().findViewsWithText(it, "%", View.FIND_VIEWS_WITH_TEXT) }.single() as TextView).currentTextColor
        }
        assertEquals(0xFFF55666.toInt(), colour())
        // commit() writes the setting synchronously, so the next page opened reads the swapped
        // value.
        app.defaultSharedPreferences().edit().putBoolean("pref_quote_color", true).commit()
        assertEquals(0xFF00B86B.toInt(), colour())
        // No change counts as a rise: red with the setting swapped.
        StubMarkets.put(coin, "Coin", "CN", "8", "1000", "10")
        // The same price put again is an unchanged market, and the colour expected for it matches
        // the first assertion.
        assertEquals(0xFFF55666.toInt(), colour())
    }
}
