package one.mixin.android

import android.content.Intent
import java.util.UUID
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.stub.server.StubMarkets
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.home.web3.trade.SwapActivity
import one.mixin.android.ui.wallet.SwapTransferBottomSheetDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The swap sheet over the swap screen: it quotes the pair from the backend's market prices, builds
 * the swap's request, and its confirmation stops at the PIN step (the TIP key is not in the build).
 */
@RunWith(RobolectricTestRunner::class)
class SwapTransferTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StubServer.start(0)
            System.setProperty(NetworkModule.BASE_URL_PROPERTY, StubServer.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = StubServer.stop()
    }

    @Test
    fun theSheetQuotesBuildsTheSwapAndStopsAtThePin() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.storeSession(app, BackendTest.signIn("+1557" + (1000000..9999999).random()))
        val input = UUID.randomUUID().toString()
        val output = UUID.randomUUID().toString()
        StubMarkets.put(input, "In", "IN", "2000", "1000", "10")
        StubMarkets.put(output, "Out", "OUT", "4", "10", "10")
        val host = Screens.open(Intent(app, SwapActivity::class.java)) as SwapActivity
        val sheet = SwapTransferBottomSheetDialogFragment.newInstance(input, output, "1.5", UUID.randomUUID().toString())
        sheet.show(host.supportFragmentManager, SwapTransferBottomSheetDialogFragment.TAG)
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (sheet.step != "quote") break
            Thread.sleep(20)
        }
        assertEquals("confirm", sheet.step)
        assertEquals("750", sheet.pricing.outAmount)
        assertEquals(input, sheet.request.inputMint)
        assertEquals(sheet.requireArguments().getString(SwapTransferBottomSheetDialogFragment.ARGS_WALLET_ID), sheet.request.walletId)
        assertEquals("1.5 → 750 (500)", sheet.statusView.text.toString())

        sheet.confirmView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("pin", sheet.step)
    }
}
