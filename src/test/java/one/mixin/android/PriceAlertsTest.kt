package one.mixin.android

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.ui.wallet.alert.AlertFragment
import one.mixin.android.ui.wallet.alert.vo.AlertAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowPopupMenu
import unnamed.AlertRequest

/**
 * The wallet's price alerts page: alerts added through the API (one the API refuses is not stored), and
 * paused and deleted from the row's menu; its view model comes from the view-model component through WalletActivity's Hilt
 * default factory.
 */
@RunWith(RobolectricTestRunner::class)
class PriceAlertsTest : BackendTest() {
    @Test
    fun anAlertIsListedUnderItsCoinFollowsItsStatusAndGoesWhenDeleted() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1556" + (1000000..9999999).random())
        val coin = UUID.randomUUID().toString()
        val wallet = Screens.open(Intent(app, WalletActivity::class.java)) as FragmentActivity
        val page = AlertFragment()
        wallet.supportFragmentManager.beginTransaction().add(R.id.container, page, AlertFragment.TAG).commitNow()
        // Alerts left in the shared database by other tests belong to other coins.
        fun ofCoin() = page.rows.dropWhile { it != coin }.take(2)
        Screens.waitFor { !page.refreshing }
        assertTrue(wallet.defaultViewModelProviderFactory is HiltViewModelFactory)

        runBlocking { page.viewModel.addAlert(AlertRequest(coin, "price_reached", "once", "42.5")) }.data()!!
        Screens.waitFor { ofCoin().size == 2 }
        assertEquals(listOf(coin, "price_reached \$42.5 once running"), ofCoin())

        // A refresh replaces the stored alerts in one transaction: a reader never finds the coin's alert gone.
        var seen = Int.MAX_VALUE
        val done = AtomicBoolean()
        val reader = Thread { while (!done.get()) seen = minOf(seen, page.viewModel.accountApi.marketAlertDao.countByCoinId(coin)) }
        reader.start()
        repeat(30) { runBlocking { page.viewModel.refreshAlerts() } }
        done.set(true)
        reader.join()
        assertEquals(1, seen)

        // A tap on the alert's row offers its actions; a running alert is paused, a paused one resumed.
        fun tapAlert(): List<String> {
            val list = (page.requireView() as ViewGroup).getChildAt(1) as RecyclerView
            val position = page.rows.indexOf(coin) + 1
            list.scrollToPosition(position)
            Screens.layOut(list)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            val menu = ShadowPopupMenu.getLatestPopupMenu().menu
            return (0 until menu.size()).map { menu.getItem(it).title.toString() }
        }
        assertEquals(listOf("pause", "delete"), tapAlert())
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(AlertAction.PAUSE.ordinal, 0)
        Screens.waitFor { ofCoin().getOrNull(1)?.endsWith("paused") == true }
        assertEquals(listOf(coin, "price_reached \$42.5 once paused"), ofCoin())

        assertEquals(listOf("resume", "delete"), tapAlert())
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(AlertAction.DELETE.ordinal, 0)
        Screens.waitFor { ofCoin().isEmpty() }
        assertEquals(emptyList<String>(), ofCoin())

        // An alert the backend refuses (a value not above zero) is not stored.
        assertEquals(false, runBlocking { page.viewModel.addAlert(AlertRequest(coin, "price_reached", "once", "0")) }.isSuccess)
        assertEquals(0, Executors.newSingleThreadExecutor().submit<Int> { page.viewModel.accountApi.marketAlertDao.countByCoinId(coin) }.get())
    }
}
