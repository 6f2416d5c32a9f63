/*
 * Checks the wallet home's token pages and its wallet tab under Robolectric. Each test first seeds
 * tokens or wallets, then opens the screen and polls with Screens.waitFor until the data loaded in
 * the background shows. Writes to MixinDatabase and WalletDatabase run on a single-thread executor
 * and are awaited with get(), because Room refuses main-thread queries by default. The tab tests
 * start the stub backend, sign in a new session and store it before home opens; each one stops
 * StubServer in a finally block.
 */
package one.mixin.android

import android.Manifest
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.db.WalletDatabase
import one.mixin.android.db.web3.vo.Web3Token
import one.mixin.android.stub.server.StubServer
import one.mixin.android.stub.server.StubStartup
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.qr.CaptureActivity
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.ui.wallet.WalletHomeAllTokensFragment
import one.mixin.android.ui.wallet.WalletSetupHost
import one.mixin.android.ui.wallet.home.WalletHomeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.TokenEntity
import unnamed.TokenExtra
import unnamed.TokenExtraDao
import unnamed.TokensExtra
import unnamed.WalletEntity
import unnamed.Web3WalletDao
import unnamed.WalletTarget

/**
 * The wallet home's all-tokens page, a Hilt page hosted by WalletActivity (a Hilt activity), lists
 * a web3 wallet's visible tokens from the wallet database, the most valuable first; the account's
 * page lists its tokens with a balance that are not hidden.
 */
@RunWith(RobolectricTestRunner::class)
class WalletHomeAllTokensTest {
    /**
     * The class keeps no fields, so every test reads its data through the app's database
     * singletons.
     */
    @Test
    fun aWeb3WalletsAllTokensPageListsItsVisibleTokens() {
        val app = RuntimeEnvironment.getApplication()
        val db = WalletDatabase.getDatabase(app)
        // Random ids keep these rows apart from any other rows already in the database.
        val (wallet, eth, usdt, hidden) = List(4) { UUID.randomUUID().toString() }
        // Every token gets the same fixed fields, so only the amount and, for ETH, the price tell
        // them apart.
        fun token(asset: String, symbol: String, amount: String) =
            Web3Token(wallet, asset, "eth", symbol, "key-$asset", symbol, "icon-$asset", 18, "k-$asset", amount, "1", "0", 10)
        Executors.newSingleThreadExecutor().submit {
            // ETH holds 1 at price 10 and USDT holds 5. Ordering by amount would put USDT first,
            // so the expected eth-then-usdt order checks that the page ranks by value.
            db.web3TokenDao().insert(token(eth, "ETH", "1").copy(priceUsd = "10"), token(usdt, "USDT", "5"), token(hidden, "DOGE", "9"))
            // Only DOGE is marked hidden in the extras table, which leaves two visible tokens.
            db.web3TokensExtraDao().upsertAll(listOf(TokenExtra(wallet, hidden, true)))
        }.get()

        val host = Screens.open(Intent(app, WalletActivity::class.java)) as FragmentActivity
        val page = WalletHomeAllTokensFragment.newInstance(WalletHomeType.WEB3, wallet)
        // commitNow attaches the page at once, so its loading has begun before the wait.
        host.supportFragmentManager.beginTransaction().replace(R.id.container, page).commitNow()
        // The tokens arrive asynchronously; waiting for two means both visible ones have been
        // read.
        Screens.waitFor { page.tokenList.size == 2 }

        // A HiltViewModelFactory shows that the page's view models come through Hilt injection.
        assertTrue(page.defaultViewModelProviderFactory is HiltViewModelFactory)
        assertEquals(listOf(eth, usdt), page.tokenList.map { it.assetId })
    }

    @Test
    fun theAccountsAllTokensPageLeavesOutHiddenTokensAndZeroBalances() {
        val app = RuntimeEnvironment.getApplication()
        val (held, hidden, empty) = List(3) { UUID.randomUUID().toString() }
        Executors.newSingleThreadExecutor().submit {
            runBlocking {
                val db = MixinDatabase.getDatabase(app)
                // There are three cases: held (shown, balance 2), hidden (hidden flag, balance 3)
                // and empty (shown, balance 0). Only held should be listed.
                for ((asset, isHidden, balance) in listOf(Triple(held, false, "2"), Triple(hidden, true, "3"), Triple(empty, false, "0"))) {
                    db.tokenDao().insertTokens(listOf(TokenEntity(asset, "k-$asset", "XIN", "Mixin", "", "0", "0", "eth", "0", "0", 12, "k", "0", null, 18, null)))
                    (db.tokensExtraDao() as TokenExtraDao).insertAll(arrayOf(TokensExtra(asset, "k-$asset", isHidden, balance, "2026-01-01T00:00:00Z")))
                }
            }
        }.get()

        val host = Screens.open(Intent(app, WalletActivity::class.java)) as FragmentActivity
        val page = WalletHomeAllTokensFragment.newInstance(WalletHomeType.PRIVACY, null)
        host.supportFragmentManager.beginTransaction().replace(R.id.container, page).commitNow()
        // Seeing held proves a read has landed, so the absence of the other two is checked against
        // a loaded list.
        Screens.waitFor { page.assetList.any { it.assetId == held } }

        val ids = page.assetList.map { it.assetId }
        // Comparing a list of booleans makes a failure show which of the three cases broke.
        assertEquals(listOf(true, false, false), listOf(held in ids, hidden in ids, empty in ids))
    }

    @Test
    fun theWalletTabListsThePrivacyWalletsTokensThenAWeb3WalletsPickedFromItsWalletList() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        try {
            Screens.online(app)
            // The random seven-digit suffix gives each run its own phone number for the sign-in.
            val session = BackendTest.signIn("+1559" + (1000000..9999999).random())
            BackendTest.storeSession(app, session, """{"user_id":"${session.userId}","session_id":"${session.sessionId}","has_pin":true}""")
            val (wallet, xin, eth) = List(3) { UUID.randomUUID().toString() }
            // The wallet is registered on the stub for this user, so home's start-up fetches and
            // stores it.
            StubStartup.putWallet(session.userId, false, wallet, "Hot $wallet")
            Executors.newSingleThreadExecutor().submit {
                runBlocking {
                    val db = MixinDatabase.getDatabase(app)
                    // The privacy token has balance 2, so the account page lists it.
                    db.tokenDao().insertTokens(listOf(TokenEntity(xin, "k-$xin", "XIN", "Mixin", "", "0", "0", "eth", "0", "0", 12, "k", "0", null, 18, null)))
                    (db.tokensExtraDao() as TokenExtraDao).insertAll(arrayOf(TokensExtra(xin, "k-$xin", false, "2", "2026-01-01T00:00:00Z")))
                }
                WalletDatabase.getDatabase(app).web3TokenDao().insert(Web3Token(wallet, eth, "eth", "Ether", "k", "ETH", "icon", 18, "k", "1", "1", "0", 10))
            }.get()

            val home = Robolectric.buildActivity(MainActivity::class.java).setup()
            // Selecting this nav item puts the wallet tab in place, and it is then found by
            // WalletSetupHost.TAG.
            home.get().binding.bottomNav.selectedItemId = R.id.id_7f0a05b2
            ShadowLooper.idleMainLooper()
            // tab() and page() look the fragments up again on each call because recreate()
            // replaces them. The tab kept in the val below is the instance from before any
            // recreate.
            fun tab() = home.get().supportFragmentManager.findFragmentByTag(WalletSetupHost.TAG) as WalletSetupHost
            fun page() = tab().childFragmentManager.findFragmentByTag(WalletHomeAllTokensFragment.TAG) as WalletHomeAllTokensFragment
            val tab = tab()
            Screens.waitFor { page().assetList.any { it.assetId == xin } }
            // The bar's scan, the camera granted, opens the scan screen.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            ((tab.requireView() as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(2).performClick()
            // Idling runs the click's work, so the started activity is recorded before it is read.
            ShadowLooper.idleMainLooper()
            // This drains the started activities until the capture screen appears; first throws if
            // none was started.
            val scan = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == CaptureActivity::class.java.name }
            assertTrue(scan.getBooleanExtra("args_show_scan", false))
            // Home's start-up stores the account's web3 wallets; the list button lists them after the privacy wallet.
            Screens.waitFor { runBlocking { WalletDatabase.getDatabase(app).web3WalletDao().getWalletById(wallet) } != null }
            tab.walletListButton.performClick()
            // Rows are matched by their shown name, since the wallet's position in the list isn't
            // fixed.
            fun row() = (0 until tab.walletList.childCount).map { tab.walletList.getChildAt(it) as TextView }.firstOrNull { it.text.toString() == "Hot $wallet" }
            // The list follows the wallet table: the wallet's row shows once the start-up's refresh is read.
            Screens.waitFor { Screens.layOut(tab.walletList); row() != null }
            row()!!.performClick()
            // This waits for both the switch to the picked wallet and its first token read, so the
            // assert below doesn't see the privacy tokens.
            Screens.waitFor { page().getWalletId() == wallet && page().tokenList.isNotEmpty() }

            // Only ETH belongs to the picked web3 wallet.
            assertEquals(listOf(eth), page().tokenList.map { it.assetId })
            // A recreated (e.g. rotated) tab keeps the picked wallet.
            home.recreate()
            ShadowLooper.idleMainLooper()
            // The recreated tab must still target the classic wallet by its id and show its name
            // as the title.
            assertEquals(wallet, (tab().walletTarget as WalletTarget.Classic).walletId)
            assertEquals("Hot $wallet", tab().walletTitle.text.toString())
            // A wallet deleted elsewhere (the server no longer lists it) leaves the list at the next start's refresh.
            StubStartup.removeWallet(session.userId, wallet)
            // Recreating home runs its start-up refresh again, which drops the wallet the stub no
            // longer lists.
            home.recreate()
            Screens.waitFor { runBlocking { WalletDatabase.getDatabase(app).web3WalletDao().getWalletById(wallet) } == null }
            tab().walletListButton.performClick()
            // The list (it follows the wallet table, so it may first show a read from before the refresh) comes to the privacy wallet alone.
            Screens.waitFor { tab().walletList.adapter!!.itemCount == 1 }
        } finally {
            // Stopping the stub in finally keeps it from outliving a failed test.
            StubServer.stop()
        }
    }

    /** The wallet tab opened on the web3 wallet [name] (stored by home's start-up); [check] runs with the tab, the wallet's id and the wallet database's DAO. */
    private fun onAWeb3WalletsTab(name: String, check: (WalletSetupHost, String, Web3WalletDao) -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        try {
            Screens.online(app)
            val session = BackendTest.signIn("+1559" + (1000000..9999999).random())
            BackendTest.storeSession(app, session, """{"user_id":"${session.userId}","session_id":"${session.sessionId}","has_pin":true}""")
            val wallet = UUID.randomUUID().toString()
            StubStartup.putWallet(session.userId, false, wallet, name)
            val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            home.binding.bottomNav.selectedItemId = R.id.id_7f0a05b2
            ShadowLooper.idleMainLooper()
            val dao = WalletDatabase.getDatabase(app).web3WalletDao()
            Screens.waitFor { runBlocking { dao.getWalletById(wallet) } != null }
            // check runs only once home's start-up has stored the wallet, so the DAO lookups
            // inside it find the row.
            check(home.supportFragmentManager.findFragmentByTag(WalletSetupHost.TAG) as WalletSetupHost, wallet, dao)
        } finally {
            StubServer.stop()
        }
    }

    /** The tab follows its web3 wallet as stored: renamed, its new name is the title; deleted, the privacy wallet is shown. */
    @Test
    fun theWalletTabFollowsItsWeb3WalletsRenameAndDeletion() = onAWeb3WalletsTab("Hot") { tab, wallet, dao ->
        tab.selectWallet(runBlocking { dao.getWalletById(wallet) })
        // Renaming through the DAO with no UI action checks that the tab observes the wallet
        // table.
        runBlocking { dao.updateName(wallet, "Cold") }
        Screens.waitFor { tab.walletTitle.text.toString() == "Cold" }
        runBlocking { dao.deleteById(wallet) }
        // Deleting the selected wallet makes the tab fall back to the primary target.
        Screens.waitFor { tab.walletTarget == WalletTarget.Primary }

        // The expected title is read from a string resource by id, so the check follows the app's
        // own text.
        assertEquals(tab.getString(2132017930), tab.walletTitle.text.toString())
        // After the fallback, the page shown carries an empty wallet id.
        assertEquals("", (tab.childFragmentManager.findFragmentByTag(WalletHomeAllTokensFragment.TAG) as WalletHomeAllTokensFragment).getWalletId())
    }

    /** The wallet list left open while the tab was away shows, the tab reopened, a wallet added and another renamed meanwhile. */
    @Test
    fun theWalletListLeftOpenShowsTheWalletsAddedOrRenamedMeanwhile() = onAWeb3WalletsTab("Hot") { tab, wallet, dao ->
        tab.walletListButton.performClick()
        // The two items are the privacy wallet and Hot.
        Screens.waitFor { tab.walletList.adapter!!.itemCount == 2 }
        val nav = (tab.requireActivity() as MainActivity).binding.bottomNav
        // Selecting another nav item takes the tab away while its list stays open.
        nav.selectedItemId = R.id.id_7f0a05b0
        // The rename and the insert happen while the tab is away, so they must be picked up when
        // it comes back.
        runBlocking { dao.updateName(wallet, "Cold"); dao.insert(WalletEntity(UUID.randomUUID().toString(), "classic", "New", "2026-01-01T00:00:00Z", "2026-01-01T00:00:00Z")) }
        nav.selectedItemId = R.id.id_7f0a05b2
        // Three items are the privacy wallet, the renamed wallet and New.
        Screens.waitFor { tab.walletList.adapter!!.itemCount == 3 }

        Screens.layOut(tab.walletList)
        // Row 0 is the privacy wallet. Rows 1 and 2 are compared as a set because their order
        // isn't asserted.
        assertEquals(setOf("Cold", "New"), (1..2).map { (tab.walletList.getChildAt(it) as TextView).text.toString() }.toSet())
    }

    /** In night mode the wallet tab's wallet list is readable (its rows were white on its white list). */
    @Test
    @Config(qualifiers = "+night")
    fun theWalletListIsReadableInNightMode() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        try {
            Screens.online(app)
            val session = BackendTest.signIn("+1559" + (1000000..9999999).random())
            BackendTest.storeSession(app, session, """{"user_id":"${session.userId}","session_id":"${session.sessionId}","has_pin":true}""")
            val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // This account has no web3 wallet, so the list holds only its first row.
            home.binding.bottomNav.selectedItemId = R.id.id_7f0a05b2
            ShadowLooper.idleMainLooper()
            val tab = home.supportFragmentManager.findFragmentByTag(WalletSetupHost.TAG) as WalletSetupHost
            tab.walletListButton.performClick()
            // Laying out until the first row exists gives a real TextView whose colours can be
            // measured.
            Screens.layOutUntilFirstRow(tab.walletList)
            // 4.5:1 is the usual minimum contrast for body text, so a white-on-white row would
            // fail this check.
            assertTrue(Screens.contrast(tab.walletList.getChildAt(0) as TextView) >= 4.5)
        } finally {
            StubServer.stop()
        }
    }
}
