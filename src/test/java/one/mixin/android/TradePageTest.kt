package one.mixin.android

import android.content.Intent
import dagger.hilt.internal.GeneratedComponentManager
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.stub.server.StubMarkets
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.home.web3.trade.ExpiryOption
import one.mixin.android.ui.home.web3.trade.SwapActivity
import one.mixin.android.ui.home.web3.trade.TradeFragment
import one.mixin.android.ui.wallet.LimitTransferBottomSheetDialogFragment
import one.mixin.android.ui.wallet.SwapTransferBottomSheetDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AllPositionsFragment
import unnamed.BaseJobInjector
import unnamed.RouteService
import unnamed.SwapRequest

/** The trade page in SwapActivity, opened with openSwap's extras: a swap amount opens the quoted swap sheet (one of more than 8 decimals none). */
@RunWith(RobolectricTestRunner::class)
class TradePageTest : BackendTest() {
    @Test
    fun aSwapAmountOpensTheSheetWithItsQuote() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1558" + (1000000..9999999).random())
        val input = UUID.randomUUID().toString()
        val output = UUID.randomUUID().toString()
        StubMarkets.put(input, "In", "IN", "2000", "1000", "10")
        StubMarkets.put(output, "Out", "OUT", "4", "10", "10")
        // As AppHelper.openSwap starts it.
        val intent = Intent(app, SwapActivity::class.java)
            .putExtra("args_input", input)
            .putExtra("args_output", output)
            .putExtra("args_in_mixin", true)
            .putExtra("args_wallet_id", UUID.randomUUID().toString())
        val host = Screens.open(intent) as SwapActivity
        val page = host.supportFragmentManager.findFragmentByTag(TradeFragment.TAG) as TradeFragment

        // A paid amount of a ninth decimal opens no swap or limit sheet: an asset's amounts have 8.
        page.amountView.setText("1.000000001")
        page.outAmountView.setText("1500")
        page.swapView.performClick()
        page.limitView.performClick()
        assertEquals(0, host.supportFragmentManager.fragments.count { it is SwapTransferBottomSheetDialogFragment || it is LimitTransferBottomSheetDialogFragment })
        page.amountView.setText("1.5")
        // A second quick tap opens no second sheet (a second swap).
        page.swapView.performClick()
        page.swapView.performClick()
        host.supportFragmentManager.executePendingTransactions()
        assertEquals(1, host.supportFragmentManager.fragments.count { it is SwapTransferBottomSheetDialogFragment })
        val sheet = host.supportFragmentManager.findFragmentByTag(SwapTransferBottomSheetDialogFragment.TAG) as SwapTransferBottomSheetDialogFragment
        Screens.waitFor { sheet.step != "quote" }
        assertEquals("confirm", sheet.step)
        assertEquals("1.5 → 750 (500)", sheet.statusView.text.toString())
    }

    /** A quote the backend cannot be reached for is the sheet's error (the connection failure crashed the screen, the sheet left quoting). */
    @Test
    fun aQuoteThatFailsToReachTheBackendShowsAnError() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1558" + (1000000..9999999).random())
        val intent = Intent(app, SwapActivity::class.java).putExtra("args_input", UUID.randomUUID().toString()).putExtra("args_output", UUID.randomUUID().toString())
        val host = Screens.open(intent) as SwapActivity
        val page = host.supportFragmentManager.findFragmentByTag(TradeFragment.TAG) as TradeFragment
        StubServer.stop()
        try {
            page.amountView.setText("1.5")
            page.swapView.performClick()
            host.supportFragmentManager.executePendingTransactions()
            val sheet = host.supportFragmentManager.findFragmentByTag(SwapTransferBottomSheetDialogFragment.TAG) as SwapTransferBottomSheetDialogFragment
            Screens.waitFor { sheet.step != "quote" }
            assertEquals("error", sheet.step)
        } finally {
            BackendTest.startBackend()
        }
    }

    @Test
    fun theTabAndTheAmountStayAfterRecreation() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1558" + (1000000..9999999).random())
        val controller = Robolectric.buildActivity(SwapActivity::class.java, Intent(app, SwapActivity::class.java)).setup()
        val before = controller.get().supportFragmentManager.findFragmentByTag(TradeFragment.TAG) as TradeFragment
        before.amountView.setText("1.5")
        before.perpsTab.performClick()
        controller.recreate()
        val page = controller.get().supportFragmentManager.findFragmentByTag(TradeFragment.TAG) as TradeFragment
        assertEquals(TradeFragment.TAB_PERPS, page.tab)
        assertEquals("1.5", page.amountView.text.toString())
        assertNotNull(page.childFragmentManager.findFragmentByTag(AllPositionsFragment.TAG)?.view?.parent)
    }

    /** Opened on the perps tab, the swap tab the user chose is still shown after recreation. */
    @Test
    fun theSwapTabChosenOverTheInitialPerpsTabStaysAfterRecreation() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1558" + (1000000..9999999).random())
        val controller = Robolectric.buildActivity(SwapActivity::class.java, Intent(app, SwapActivity::class.java).putExtra("args_initial_tab", 2)).setup()
        (controller.get().supportFragmentManager.findFragmentByTag(TradeFragment.TAG) as TradeFragment).swapTab.performClick()
        controller.recreate()
        val page = controller.get().supportFragmentManager.findFragmentByTag(TradeFragment.TAG) as TradeFragment
        assertEquals(TradeFragment.TAB_SWAP, page.tab)
        assertNull(page.childFragmentManager.findFragmentByTag(AllPositionsFragment.TAG))
    }

    /** The limit tab the user chose, its least output and its expiry are still shown after recreation (the output and the expiry were lost: the order went out with a day's expiry). */
    @Test
    fun theLimitTabStaysAfterRecreation() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1558" + (1000000..9999999).random())
        val controller = Robolectric.buildActivity(SwapActivity::class.java, Intent(app, SwapActivity::class.java)).setup()
        val before = controller.get().supportFragmentManager.findFragmentByTag(TradeFragment.TAG) as TradeFragment
        before.limitTab.performClick()
        before.outAmountView.setText("1500")
        before.expiryView.setSelection(ExpiryOption.WEEK_1.ordinal)
        controller.recreate()
        val page = controller.get().supportFragmentManager.findFragmentByTag(TradeFragment.TAG) as TradeFragment
        assertEquals(TradeFragment.TAB_LIMIT, page.tab)
        assertEquals(listOf("1500", ExpiryOption.WEEK_1), listOf(page.outAmountView.text.toString(), page.expiryView.selectedItem))
    }

    /** The account's own trade page (no wallet named) lists the account's open orders, not those of its web3 wallets. */
    @Test
    fun theAccountsTradePageListsOnlyItsOwnOpenOrders() {
        val app = RuntimeEnvironment.getApplication()
        val session = BackendTest.signInAndStore(app, "+1558" + (1000000..9999999).random())
        val input = UUID.randomUUID().toString()
        val output = UUID.randomUUID().toString()
        StubMarkets.put(input, "In", "IN", "2000", "1000", "10")
        StubMarkets.put(output, "Out", "OUT", "4", "10", "10")
        val routes = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).routeServiceProvider.get() as RouteService
        // An open order of the account's web3 wallet (made on the wallet's trade page), then one of the account's own.
        val web3Wallet = UUID.randomUUID().toString()
        for (wallet in listOf(web3Wallet, null)) {
            Executors.newSingleThreadExecutor().submit { runBlocking { routes.swap(SwapRequest(session.userId, input, "1", output, "500", "mixin", null, null, wallet)) } }.get()
        }

        val intent = Intent(app, SwapActivity::class.java).putExtra("args_input", input).putExtra("args_output", output)
            .putExtra("args_in_mixin", true).putExtra(TradeFragment.ARGS_INITIAL_TAB, TradeFragment.TAB_LIMIT)
        val host = Screens.open(intent) as SwapActivity
        val page = host.supportFragmentManager.findFragmentByTag(TradeFragment.TAG) as TradeFragment
        Screens.waitFor { page.orders.isNotEmpty() }

        assertEquals(listOf(session.userId), page.orders.map { it.walletId })
    }
}
