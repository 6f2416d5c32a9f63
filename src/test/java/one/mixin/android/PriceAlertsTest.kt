package one.mixin.android

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.ui.wallet.alert.AlertFragment
import one.mixin.android.ui.wallet.alert.vo.AlertAction
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AlertRequest

/**
 * The wallet's price alerts page: alerts added, paused and deleted through the API (one the API refuses
 * is not stored); its view model comes from the view-model component through WalletActivity's Hilt
 * default factory.
 */
@RunWith(RobolectricTestRunner::class)
class PriceAlertsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendTest.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = StubServer.stop()
    }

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

        val added = runBlocking { page.viewModel.addAlert(AlertRequest(coin, "price_reached", "once", "42.5")) }.data()!!
        Screens.waitFor { ofCoin().size == 2 }
        assertEquals(listOf(coin, "price_reached 42.5 once running"), ofCoin())

        // A refresh replaces the stored alerts in one transaction: a reader never finds the coin's alert gone.
        var seen = Int.MAX_VALUE
        val done = AtomicBoolean()
        val reader = Thread { while (!done.get()) seen = minOf(seen, page.viewModel.accountApi.marketAlertDao.countByCoinId(coin)) }
        reader.start()
        repeat(30) { runBlocking { page.viewModel.refreshAlerts() } }
        done.set(true)
        reader.join()
        assertEquals(1, seen)

        runBlocking { page.viewModel.performAction(AlertAction.PAUSE, added.alertId) }
        Screens.waitFor { ofCoin().getOrNull(1)?.endsWith("paused") == true }
        assertEquals(listOf(coin, "price_reached 42.5 once paused"), ofCoin())

        runBlocking { page.viewModel.performAction(AlertAction.DELETE, added.alertId) }
        Screens.waitFor { ofCoin().isEmpty() }
        assertEquals(emptyList<String>(), ofCoin())

        // An alert the backend refuses (a value not above zero) is not stored.
        assertEquals(false, runBlocking { page.viewModel.addAlert(AlertRequest(coin, "price_reached", "once", "0")) }.isSuccess)
        assertEquals(0, Executors.newSingleThreadExecutor().submit<Int> { page.viewModel.accountApi.marketAlertDao.countByCoinId(coin) }.get())
    }
}
