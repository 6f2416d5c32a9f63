package one.mixin.android

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.db.WalletDatabase
import one.mixin.android.db.web3.vo.Web3Token
import one.mixin.android.ui.wallet.DepositFragment
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.ui.wallet.Web3HiddenAssetsFragment
import one.mixin.android.vo.safe.TokenItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.DepositAddressProvider
import unnamed.TokenExtra

@RunWith(RobolectricTestRunner::class)
class WalletPagesTest {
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

    @Test
    fun aWeb3WalletsHiddenTokensAreListedAndFollowTheirHiddenFlag() {
        val app = RuntimeEnvironment.getApplication()
        val db = WalletDatabase.getDatabase(app)
        fun token(wallet: String, asset: String, symbol: String, amount: String) =
            Web3Token(wallet, asset, "eth", symbol, "key-$asset", symbol, "icon-$asset", 18, "k-$asset", amount, "1", "0", 10)
        val io = Executors.newSingleThreadExecutor()
        io.submit {
            db.web3TokenDao().insert(token("w1", "a1", "ETH", "1"), token("w1", "a2", "USDT", "5"), token("w2", "a1", "ETH", "2"))
            db.web3TokensExtraDao().upsertAll(listOf(TokenExtra("w1", "a1", false), TokenExtra("w1", "a2", true), TokenExtra("w2", "a1", true)))
        }.get()

        val shown = Screens.open(
            Intent(app, WalletActivity::class.java)
                .putExtra(WalletActivity.EXTRA_DESTINATION, WalletActivity.Destination.Web3Hidden("w1")),
        ) as FragmentActivity
        val page = shown.supportFragmentManager.findFragmentById(R.id.container) as Web3HiddenAssetsFragment
        fun waitFor(count: Int) {
            for (i in 0 until 50) {
                if (page.tokens.size == count) break
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
        }
        waitFor(1)
        assertEquals(listOf("a2"), page.tokens.map { it.assetId })

        io.submit { runBlocking { db.web3TokensExtraDao().updateHidden("a1", "w1", true) } }.get()
        waitFor(2)
        assertEquals(listOf("a2", "a1"), page.tokens.map { it.assetId })
    }
}
