package one.mixin.android

import android.content.Intent
import android.view.View
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.api.SessionKey
import one.mixin.android.db.MixinDatabase
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.wallet.WalletFragment
import one.mixin.android.ui.wallet.WalletHomeAllTokensFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.TokenEntity
import unnamed.TokenExtraDao
import unnamed.TokensExtra

/**
 * Home's wallets tab: an account without its wallet (no PIN) gets no wallet page (it is sent to the PIN setup); an account with
 * one gets the wallet page, which lists the account's stored tokens with a balance.
 */
@RunWith(RobolectricTestRunner::class)
class WalletTabTest {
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
    fun theWalletTabShowsTheAccountsStoredTokens() {
        val app = RuntimeEnvironment.getApplication()
        val session = BackendTest.signIn("+1559" + (1000000..9999999).random())
        BackendTest.storeSession(app, session)
        val asset = UUID.randomUUID().toString()
        val db = MixinDatabase.getDatabase(app)
        Executors.newSingleThreadExecutor().submit {
            runBlocking {
                db.tokenDao().insertTokens(listOf(TokenEntity(asset, "k-$asset", "XIN", "Mixin", "", "0", "0", "eth", "0", "0", 12, "k", "0", null, 18, null)))
                (db.tokensExtraDao() as TokenExtraDao).insertAll(arrayOf(TokensExtra(asset, "k-$asset", false, "3", "2026-01-01T00:00:00Z")))
            }
        }.get()
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val pages = home.supportFragmentManager

        home.binding.bottomNav.selectedItemId = R.id.id_7f0a05b2
        ShadowLooper.idleMainLooper()
        assertNull(pages.findFragmentByTag(WalletFragment.TAG))

        app.getSharedPreferences(SessionKey.PREF_SESSION, 0).edit().putString(
            SessionKey.PREF_ACCOUNT, """{"user_id":"${session.userId}","session_id":"${session.sessionId}","has_pin":true}""",
        ).commit()
        home.binding.bottomNav.selectedItemId = R.id.id_7f0a05b2
        ShadowLooper.idleMainLooper()
        val wallet = pages.findFragmentByTag(WalletFragment.TAG) as WalletFragment
        val tokens = wallet.childFragmentManager.findFragmentByTag(WalletHomeAllTokensFragment.TAG) as WalletHomeAllTokensFragment
        for (i in 0 until 50) {
            if (tokens.assetList.any { it.assetId == asset }) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }

        assertTrue(!wallet.isHidden && wallet.requireView().visibility == View.VISIBLE && pages.findFragmentByTag("ConversationListFragment")!!.isHidden)
        assertEquals("3", tokens.assetList.single { it.assetId == asset }.balance)
        assertEquals(R.id.id_7f0a05b2, home.binding.bottomNav.selectedItemId)
    }
}
