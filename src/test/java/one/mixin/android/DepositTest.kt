package one.mixin.android

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.Executors
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.wallet.DepositFragment
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.vo.safe.TokenItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.DepositAddressProvider

@RunWith(RobolectricTestRunner::class)
class DepositTest {
    @Test
    fun theDepositPageShowsThePrimaryAddressOfTheTokensChain() {
        val app = RuntimeEnvironment.getApplication()
        fun entry(id: String, chain: String, address: String, primary: Boolean) =
            DepositAddressProvider(id, chain, address, listOf("m1"), null, "sig", 1, primary, "0.001", "100")
        Executors.newSingleThreadExecutor().submit {
            MixinDatabase.getDatabase(app).depositDao().upsertAll(
                listOf(entry("e1", "eth", "0xOld", false), entry("e2", "eth", "0xPrimary", true), entry("e3", "btc", "bc1q", true)),
            )
        }.get()
        val token = TokenItem(
            "a1", "ETH", "Ether", "", "0", "0", "0", "eth", "0", "0", false, 12,
            null, "ETH", "Ethereum", null, null, null, null, null, 18, null,
        )

        WalletActivity.showToken(app, token, WalletActivity.Destination.Deposit)
        val shown = Screens.open(shadowOf(app).nextStartedActivity) as FragmentActivity
        val page = shown.supportFragmentManager.findFragmentById(R.id.container) as DepositFragment
        for (i in 0 until 50) {
            if (page.entry != null) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }

        assertEquals("0xPrimary", (page.binding!!.keyCode as TextView).text.toString())
    }
}
