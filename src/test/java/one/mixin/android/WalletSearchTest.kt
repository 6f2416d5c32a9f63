/*
 * Tests the wallet's token search pages by typing into search_et and waiting for the fragment's
 * token list. Three tests open WalletActivity on a web3 wallet's search destination over tokens
 * seeded in the wallet database. Together they check matching by wallet, a literal %, trimming of
 * the typed text, and that a slower earlier search cannot overwrite a later one. The last test
 * signs in against the stub backend, switches to the wallet tab in MainActivity and taps its
 * search button. It then follows the started WalletActivity to the account-wide search and checks
 * that exact symbol matches sort first. The stub server is stopped in a finally block even when an
 * assertion fails.
 */
package one.mixin.android

import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.db.WalletDatabase
import one.mixin.android.db.web3.vo.Web3Token
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.ui.wallet.WalletSearchFragment
import one.mixin.android.ui.wallet.WalletSearchWeb3Fragment
import one.mixin.android.ui.wallet.WalletSetupHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.TokenEntity

/** The wallet home's token search (the wallet tab's search button opens it): typing lists the matching tokens, exact matches first; a web3 wallet's lists only its own; a slower search of an earlier text does not land over the last one's. */
@RunWith(RobolectricTestRunner::class)
class WalletSearchTest {
    /**
     * Seeds w1 with ETH, USDT and U%T, and w2 with another USDT. Typing "usd" must find only w1's
     * USDT, a2, which also shows that matching ignores letter case.
     */
    @Test
    fun aWeb3WalletsSearchListsOnlyThatWalletsMatchingTokens() {
        val app = RuntimeEnvironment.getApplication()
        val db = WalletDatabase.getDatabase(app)
        // Wallets of this test's own (WalletPagesTest stores tokens of a wallet "w1" too).
        val (w1, w2) = List(2) { UUID.randomUUID().toString() }
        fun token(wallet: String, asset: String, symbol: String) =
            Web3Token(wallet, asset, "eth", symbol, "key-$asset", symbol, "icon-$asset", 18, "k-$asset", "1", "1", "0", 10)
        Executors.newSingleThreadExecutor().submit {
            db.web3TokenDao().insert(token(w1, "a1", "ETH"), token(w1, "a2", "USDT"), token(w2, "a3", "USDT"), token(w1, "a4", "U%T"))
        }.get()

        val shown = Screens.open(
            Intent(app, WalletActivity::class.java)
                .putExtra(WalletActivity.EXTRA_DESTINATION, WalletActivity.Destination.SearchWeb3(w1)),
        ) as FragmentActivity
        val page = shown.supportFragmentManager.findFragmentById(R.id.container) as WalletSearchWeb3Fragment
        page.requireView().requireViewById<EditText>(R.id.search_et).setText("usd")
        Screens.waitFor { page.tokens.isNotEmpty() }

        assertEquals(listOf("a2"), page.tokens.map { it.assetId })
        // A typed % is the text's own, not a wildcard.
        page.requireView().requireViewById<EditText>(R.id.search_et).setText("u%")
        Screens.waitFor { page.tokens.map { it.assetId } == listOf("a4") }
    }

    /** A symbol pasted with a line break after it lists its tokens, as home's search (which trims the text) does. */
    @Test
    fun aSymbolPastedWithALineBreakListsItsTokens() {
        val app = RuntimeEnvironment.getApplication()
        val wallet = UUID.randomUUID().toString()
        Executors.newSingleThreadExecutor().submit {
            WalletDatabase.getDatabase(app).web3TokenDao().insert(Web3Token(wallet, "a1", "eth", "USDT", "key-a1", "USDT", "icon-a1", 18, "k-a1", "1", "1", "0", 10))
        }.get()
        val shown = Screens.open(Intent(app, WalletActivity::class.java).putExtra(WalletActivity.EXTRA_DESTINATION, WalletActivity.Destination.SearchWeb3(wallet))) as FragmentActivity
        val page = shown.supportFragmentManager.findFragmentById(R.id.container) as WalletSearchWeb3Fragment
        // The trailing line break has to be dropped for "usdt" to match the USDT symbol.
        page.requireView().requireViewById<EditText>(R.id.search_et).setText("usdt\n")
        Screens.waitFor { page.tokens.isNotEmpty() }
        assertEquals(listOf("a1"), page.tokens.map { it.assetId })
    }

    /**
     * Types "a" and then at once "ab". The "a" search matches all 20001 tokens, while "ab" matches
     * only AB. The list must end up holding the "ab" result even if the "a" search finishes later.
     */
    @Test
    fun anEarlierSlowerSearchDoesNotReplaceTheLastTextsTokens() {
        val app = RuntimeEnvironment.getApplication()
        val db = WalletDatabase.getDatabase(app)
        val wallet = UUID.randomUUID().toString()
        fun token(asset: String, symbol: String) =
            Web3Token(wallet, asset, "eth", symbol, "key-$asset", symbol, "icon-$asset", 18, "k-$asset", "1", "1", "0", 10)
        // Many tokens match "a" but not "ab", so the search of "a" takes longer than that of "ab".
        Executors.newSingleThreadExecutor().submit {
            // 20000 tokens named AX0 to AX19999 plus AB, whose asset id is "ab". All 20001 contain
            // "a", but only AB contains "ab".
            db.web3TokenDao().insert(*(List(20000) { token("x$it", "AX$it") } + token("ab", "AB")).toTypedArray())
        }.get()

        val shown = Screens.open(
            Intent(app, WalletActivity::class.java)
                .putExtra(WalletActivity.EXTRA_DESTINATION, WalletActivity.Destination.SearchWeb3(wallet)),
        ) as FragmentActivity
        val page = shown.supportFragmentManager.findFragmentById(R.id.container) as WalletSearchWeb3Fragment
        val input = page.requireView().requireViewById<EditText>(R.id.search_et)
        input.setText("a")
        input.setText("ab")
        Screens.waitFor { page.tokens.isNotEmpty() }
        // A search of "a" started now ends after the typed one would: were that one still running, it has landed by then.
        runBlocking { db.web3TokenDao().searchTokens(wallet, "a") }
        // Runs the posted main-thread work, so a late "a" result would already be in the list
        // before the assertion.
        ShadowLooper.idleMainLooper()

        // take(2) catches a late "a" result. Its list of 20001 would put two ids here instead of
        // the single "ab".
        assertEquals(listOf("ab"), page.tokens.take(2).map { it.assetId })
    }

    /**
     * Three account tokens: USDT, USD and BTC. Typing "usd" matches USD and USDT but not BTC. USD
     * must come first as the exact match, even though USDT was inserted first.
     */
    @Test
    fun theWalletTabsSearchListsTheMatchingTokensExactMatchesFirst() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        try {
            // A random seven-digit suffix gives each run a different phone number to sign in with.
            val session = BackendTest.signIn("+1558" + (1000000..9999999).random())
            BackendTest.storeSession(app, session, """{"user_id":"${session.userId}","session_id":"${session.sessionId}","has_pin":true}""")
            val (usd, usdt, btc) = List(3) { UUID.randomUUID().toString() }
            Executors.newSingleThreadExecutor().submit {
                runBlocking {
                    MixinDatabase.getDatabase(app).tokenDao().insertTokens(
                        listOf(usdt to "USDT", usd to "USD", btc to "BTC").map { (id, symbol) ->
                            TokenEntity(id, "k-$id", symbol, "$symbol coin", "", "0", "0", "eth", "0", "0", 12, "k", "0", null, 8, null)
                        },
                    )
                }
            }.get()
            val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
            home.binding.bottomNav.selectedItemId = R.id.id_7f0a05b2
            ShadowLooper.idleMainLooper()
            (home.supportFragmentManager.findFragmentByTag(WalletSetupHost.TAG) as WalletSetupHost).searchIb.performClick()

            // Skips any other started activities until it reaches the WalletActivity intent. If
            // none was started, the sequence ends at null and first throws.
            val started = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == WalletActivity::class.java.name }
            val shown = Screens.open(started) as FragmentActivity
            val page = shown.supportFragmentManager.findFragmentById(R.id.container) as WalletSearchFragment
            page.requireView().requireViewById<EditText>(R.id.search_et).setText("usd")
            // Waiting for exactly two tokens means the order is checked only once both matches are
            // listed.
            Screens.waitFor { page.tokens.size == 2 }
            assertEquals(listOf(usd, usdt), page.tokens.map { it.assetId })
        } finally {
            StubServer.stop()
        }
    }
}
