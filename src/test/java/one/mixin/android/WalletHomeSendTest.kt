package one.mixin.android

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.db.WalletDatabase
import one.mixin.android.db.web3.vo.Web3Token
import one.mixin.android.stub.server.StubServer
import one.mixin.android.stub.server.StubStartup
import one.mixin.android.ui.address.TransferDestinationInputFragment
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.wallet.InputFragment
import one.mixin.android.ui.wallet.TokenListBottomSheetDialogFragment
import one.mixin.android.ui.wallet.WalletHomeAllTokensFragment
import one.mixin.android.ui.wallet.WalletSetupHost
import one.mixin.android.vo.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.TokenEntity
import unnamed.TokenExtraDao
import unnamed.TokensExtra
import unnamed.WalletEntity
import unnamed.Web3TokenListBottomSheetDialogFragment

/** The wallet tab's Send lists the account's tokens; picking one leads, through the friend, to the amount page for that token. */
@RunWith(RobolectricTestRunner::class)
class WalletHomeSendTest {
    @Test
    fun sendPicksATokenAndOpensTheAmountPageForIt() = send(rotated = false)

    /** The picker sheet restored with the rotated home still opens the send page for the pick. */
    @Test
    fun aTokenPickedAfterARotationStillOpensTheSendPage() = send(rotated = true)

    /** Back on the send page returns to the tab's tokens page; home stays open. */
    @Test
    fun backOnTheSendPageReturnsToTheTokens() = send(rotated = false, back = true)

    /** A web3 wallet picked on the tab: its Send lists the tokens it holds, and the token reaches the amount page, which loads the token through the wallet view model. */
    @Test
    fun aWeb3WalletsSendOnTheTabOpensTheAmountPageForItsToken() = send(rotated = false, web3 = true)

    /** A wallet picked from the tab's list while the send page shows: back does not bring the earlier wallet's tokens back under its title. */
    @Test
    fun aWalletPickedOnTheSendPageLeavesOnlyItsTokens() = send(rotated = false, back = true, switchWallet = true)

    /** Send and a token each tapped twice quickly open one picker and one send page: back returns to the tokens. */
    @Test
    fun aTokenTappedTwiceOpensOneSendPage() = send(rotated = false, twice = true)

    private fun send(rotated: Boolean, back: Boolean = false, web3: Boolean = false, switchWallet: Boolean = false, twice: Boolean = false) {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        try {
            val session = BackendTest.signIn("+1557" + (1000000..9999999).random())
            BackendTest.storeSession(app, session, """{"user_id":"${session.userId}","session_id":"${session.sessionId}","has_pin":true}""")
            val (asset, friend, wallet) = List(3) { UUID.randomUUID().toString() }
            // The account's web3 wallet, served too: home's start-up refresh keeps only the wallets the server lists.
            StubStartup.putWallet(session.userId, false, wallet, "Hot")
            Executors.newSingleThreadExecutor().submit {
                runBlocking {
                    val db = MixinDatabase.getDatabase(app)
                    db.tokenDao().insertTokens(listOf(TokenEntity(asset, "k-$asset", "XIN", "Mixin", "", "0", "0", "eth", "0", "0", 12, "k", "0", null, 18, null)))
                    (db.tokensExtraDao() as TokenExtraDao).insertAll(arrayOf(TokensExtra(asset, "k-$asset", false, "3", "2026-01-01T00:00:00Z")))
                    db.userDao().insertUsers(User(friend, "7303", "FRIEND", "", "Aa", null, null, false, null, null, null, null, null, null, null))
                }
                WalletDatabase.getDatabase(app).web3WalletDao().upsertAll(listOf(WalletEntity(wallet, "classic", "Hot", "2026-01-01T00:00:00Z", "2026-01-01T00:00:00Z")))
                WalletDatabase.getDatabase(app).web3TokenDao().insert(Web3Token(wallet, asset, "eth", "Ether", "k", "ETH", "icon", 18, "k", "2.5", "1", "0", 10))
                // A token the wallet holds none of, which its Send does not offer.
                WalletDatabase.getDatabase(app).web3TokenDao().insert(Web3Token(wallet, UUID.randomUUID().toString(), "eth", "Dai", "d", "DAI", "icon", 18, "d", "0", "1", "0", 10))
            }.get()
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            controller.get().binding.bottomNav.selectedItemId = R.id.id_7f0a05b2
            ShadowLooper.idleMainLooper()
            fun pages() = (controller.get().supportFragmentManager.findFragmentByTag(WalletSetupHost.TAG) as WalletSetupHost).childFragmentManager
            if (web3) {
                (controller.get().supportFragmentManager.findFragmentByTag(WalletSetupHost.TAG) as WalletSetupHost).selectWallet(runBlocking { WalletDatabase.getDatabase(app).web3WalletDao().getWalletById(wallet) })
                pages().executePendingTransactions()
            }
            (pages().findFragmentByTag(WalletHomeAllTokensFragment.TAG) as WalletHomeAllTokensFragment).sendButton.performClick()
            if (twice) (pages().findFragmentByTag(WalletHomeAllTokensFragment.TAG) as WalletHomeAllTokensFragment).sendButton.performClick()
            ShadowLooper.idleMainLooper()
            if (rotated) controller.recreate()
            ShadowLooper.idleMainLooper()
            val pages = pages()
            if (web3) {
                val sheet = pages.findFragmentByTag("Web3TokenListBottomSheetDialogFragment") as Web3TokenListBottomSheetDialogFragment
                Screens.waitFor { sheet.tokens.isNotEmpty() }
                sheet.onTokenClick!!(sheet.tokens.single())
                ShadowLooper.idleMainLooper()
            } else {
                val sheet = pages.findFragmentByTag("TokenListBottomSheetDialogFragment") as TokenListBottomSheetDialogFragment
                Screens.waitFor { sheet.tokens.any { it.assetId == asset } }
                val tokens = sheet.requireView() as RecyclerView
                Screens.clickRow(tokens, sheet.tokens.indexOfFirst { it.assetId == asset })
                if (twice) Screens.clickRow(tokens, sheet.tokens.indexOfFirst { it.assetId == asset })
                ShadowLooper.idleMainLooper()
                if (twice) return assertEquals(listOf(1, 0), listOf(pages.backStackEntryCount, pages.fragments.count { it is TokenListBottomSheetDialogFragment }))
                assertNull(pages.findFragmentByTag("TokenListBottomSheetDialogFragment"))
            }

            val destination = pages.findFragmentById(R.id.container) as TransferDestinationInputFragment
            assertEquals(asset, (if (web3) destination.web3Token()?.assetId else destination.token()?.assetId))
            if (back) {
                if (switchWallet) (controller.get().supportFragmentManager.findFragmentByTag(WalletSetupHost.TAG) as WalletSetupHost).selectWallet(runBlocking { WalletDatabase.getDatabase(app).web3WalletDao().getWalletById(wallet) })
                controller.get().onBackPressedDispatcher.onBackPressed()
                ShadowLooper.idleMainLooper()
                if (switchWallet) return assertEquals(listOf(wallet), pages.fragments.filterIsInstance<WalletHomeAllTokensFragment>().map { it.getWalletId() })
                assertFalse(controller.get().isFinishing)
                assertTrue(pages.findFragmentById(R.id.container) is WalletHomeAllTokensFragment)
                return
            }
            Screens.waitFor { destination.adapter.users.any { it.userId == friend } }
            // The amount page shows the stored balance, not the one the picker handed on.
            if (web3) runBlocking { WalletDatabase.getDatabase(app).web3TokenDao().updateAmount(wallet, asset, "2") }
            val friends = (destination.requireView() as ViewGroup).getChildAt(2) as RecyclerView
            Screens.clickRow(friends, destination.adapter.users.indexOfFirst { it.userId == friend })
            ShadowLooper.idleMainLooper()
            val input = pages.findFragmentById(R.id.container) as InputFragment
            assertEquals(asset, if (web3) input.getWeb3Token()!!.assetId else input.getToken()!!.assetId)
            Screens.waitFor { input.balance() == if (web3) "2" else "3" }
        } finally {
            StubServer.stop()
        }
    }
}
