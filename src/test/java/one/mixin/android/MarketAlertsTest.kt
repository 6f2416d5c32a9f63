package one.mixin.android

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import java.util.concurrent.Executors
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
import unnamed.AlertRequest
import unnamed.MarketFragment

/** A market's page: its alert button opens the price alerts of its coin, and its icon follows whether the coin has any. */
@RunWith(RobolectricTestRunner::class)
class MarketAlertsTest : BackendTest() {
    @Test
    fun theMarketsAlertButtonOpensItsCoinsAlerts() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1558" + (1000000..9999999).random())
        val coin = UUID.randomUUID().toString()
        val other = UUID.randomUUID().toString()
        val symbol = coin.take(6).uppercase()
        StubMarkets.put(coin, "Coin $symbol", symbol, "42.5", "1000000", "5000")
        Executors.newSingleThreadExecutor().submit { MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL("DELETE FROM markets") }.get()
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val markets = MarketFragment()
        home.supportFragmentManager.beginTransaction().replace(R.id.id_7f0a0708, markets, MarketFragment.TAG).commitNow()
        Screens.waitFor { !markets.refreshing && markets.markets.any { it.coinId == coin } }
        val list = markets.requireView() as RecyclerView
        val position = markets.markets.indexOfFirst { it.coinId == coin }
        list.scrollToPosition(position)
        Screens.layOut(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val wallet = Screens.open(shadowOf(home).nextStartedActivity) as WalletActivity
        val details = wallet.supportFragmentManager.findFragmentById(R.id.container) as MarketDetailsFragment
        fun icon() = shadowOf(details.alertIcon.drawable).createdFromResId
        Screens.waitFor { details.alertIcon.drawable != null }
        assertEquals(0x7f080488, icon())

        details.alertButton.performClick()
        wallet.supportFragmentManager.executePendingTransactions()
        val page = wallet.supportFragmentManager.findFragmentById(R.id.container) as AlertFragment
        Screens.waitFor { !page.refreshing }
        runBlocking { page.viewModel.addAlert(AlertRequest(other, "price_reached", "once", "7")) }
        runBlocking { page.viewModel.addAlert(AlertRequest(coin, "price_increased", "every_time", "50")) }
        // Only the market's coin is listed, under its market's name and price.
        Screens.waitFor { page.rows.size == 2 }
        assertEquals(listOf("Coin $symbol 42.5", "price_increased 50 every_time running"), page.rows)

        wallet.onBackPressedDispatcher.onBackPressed()
        wallet.supportFragmentManager.executePendingTransactions()
        assertEquals(details, wallet.supportFragmentManager.findFragmentById(R.id.container))
        Screens.waitFor { details.alertIcon.drawable != null && icon() == 0x7f080489 }
        assertEquals(0x7f080489, icon())
    }
}
