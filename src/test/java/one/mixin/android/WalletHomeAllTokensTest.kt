package one.mixin.android

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.db.WalletDatabase
import one.mixin.android.db.web3.vo.Web3Token
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.ui.wallet.WalletHomeAllTokensFragment
import one.mixin.android.ui.wallet.home.WalletHomeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.TokenEntity
import unnamed.TokenExtra
import unnamed.TokenExtraDao
import unnamed.TokensExtra

/**
 * The wallet home's all-tokens page, a Hilt page hosted by WalletActivity (a Hilt activity), lists
 * a web3 wallet's visible tokens from the wallet database, the most valuable first; the account's
 * page lists its tokens with a balance that are not hidden.
 */
@RunWith(RobolectricTestRunner::class)
class WalletHomeAllTokensTest {
    @Test
    fun aWeb3WalletsAllTokensPageListsItsVisibleTokens() {
        val app = RuntimeEnvironment.getApplication()
        val db = WalletDatabase.getDatabase(app)
        val (wallet, eth, usdt, hidden) = List(4) { UUID.randomUUID().toString() }
        fun token(asset: String, symbol: String, amount: String) =
            Web3Token(wallet, asset, "eth", symbol, "key-$asset", symbol, "icon-$asset", 18, "k-$asset", amount, "1", "0", 10)
        Executors.newSingleThreadExecutor().submit {
            db.web3TokenDao().insert(token(eth, "ETH", "1"), token(usdt, "USDT", "5"), token(hidden, "DOGE", "9"))
            db.web3TokensExtraDao().upsertAll(listOf(TokenExtra(wallet, hidden, true)))
        }.get()

        val host = Screens.open(Intent(app, WalletActivity::class.java)) as FragmentActivity
        val page = WalletHomeAllTokensFragment.newInstance(WalletHomeType.WEB3, wallet)
        host.supportFragmentManager.beginTransaction().replace(R.id.container, page).commitNow()
        Screens.waitFor { page.tokenList.size == 2 }

        assertTrue(page.defaultViewModelProviderFactory is HiltViewModelFactory)
        assertEquals(listOf(usdt, eth), page.tokenList.map { it.assetId })
    }

    @Test
    fun theAccountsAllTokensPageLeavesOutHiddenTokensAndZeroBalances() {
        val app = RuntimeEnvironment.getApplication()
        val (held, hidden, empty) = List(3) { UUID.randomUUID().toString() }
        Executors.newSingleThreadExecutor().submit {
            runBlocking {
                val db = MixinDatabase.getDatabase(app)
                for ((asset, isHidden, balance) in listOf(Triple(held, false, "2"), Triple(hidden, true, "3"), Triple(empty, false, "0"))) {
                    db.tokenDao().insertTokens(listOf(TokenEntity(asset, "k-$asset", "XIN", "Mixin", "", "0", "0", "eth", "0", "0", 12, "k", "0", null, 18, null)))
                    (db.tokensExtraDao() as TokenExtraDao).insertAll(arrayOf(TokensExtra(asset, "k-$asset", isHidden, balance, "2026-01-01T00:00:00Z")))
                }
            }
        }.get()

        val host = Screens.open(Intent(app, WalletActivity::class.java)) as FragmentActivity
        val page = WalletHomeAllTokensFragment.newInstance(WalletHomeType.PRIVACY, null)
        host.supportFragmentManager.beginTransaction().replace(R.id.container, page).commitNow()
        Screens.waitFor { page.assetList.any { it.assetId == held } }

        val ids = page.assetList.map { it.assetId }
        assertEquals(listOf(true, false, false), listOf(held in ids, hidden in ids, empty in ids))
    }
}
