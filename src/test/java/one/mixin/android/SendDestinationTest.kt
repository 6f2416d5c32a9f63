package one.mixin.android

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import ed25519.Ed25519
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.api.SessionKey
import one.mixin.android.db.MixinDatabase
import one.mixin.android.db.WalletDatabase
import one.mixin.android.db.web3.vo.Web3Token
import one.mixin.android.ui.address.TransferDestinationInputFragment
import one.mixin.android.ui.wallet.InputFragment
import one.mixin.android.ui.wallet.TransactionsFragment
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.ui.wallet.WalletHomeAllTokensFragment
import one.mixin.android.ui.wallet.home.WalletHomeType
import one.mixin.android.vo.User
import one.mixin.android.vo.safe.TokenItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.TokenEntity
import unnamed.TokenExtraDao
import unnamed.TokensExtra
import unnamed.Web3TokenListBottomSheetDialogFragment

/**
 * From a token's page, send lists the friends; choosing one opens the amount page for that token and friend,
 * which loads the token's stored balance and accepts an amount within it, refusing one above it or zero.
 */
@RunWith(RobolectricTestRunner::class)
class SendDestinationTest {
    @Test
    fun sendToAFriendOpensTheAmountPageForTheTokenAndTheFriend() {
        val app = RuntimeEnvironment.getApplication()
        val (asset, friend) = List(2) { UUID.randomUUID().toString() }
        Executors.newSingleThreadExecutor().submit {
            runBlocking {
                val db = MixinDatabase.getDatabase(app)
                db.tokenDao().insertTokens(listOf(TokenEntity(asset, "k-$asset", "ETH", "Ether", "", "0", "0", "eth", "0", "0", 12, "k", "0", null, 18, null)))
                (db.tokensExtraDao() as TokenExtraDao).insertAll(arrayOf(TokensExtra(asset, "k-$asset", false, "2", "2026-01-01T00:00:00Z")))
                db.userDao().insertUsers(User(friend, "7301", "FRIEND", "", "Aa", null, null, false, null, null, null, null, null, null, null))
            }
        }.get()
        val token = TokenItem(
            asset, "ETH", "Ether", "", "0", "0", "0", "eth", "0", "0", false, 12,
            null, "ETH", "Ethereum", null, null, null, null, null, 18, null,
        )
        val intent = Intent(app, WalletActivity::class.java)
            .putExtra(WalletActivity.EXTRA_DESTINATION, WalletActivity.Destination.Transactions as Parcelable)
            .putExtra(WalletActivity.ARGS_TOKEN, token)
        val controller = Robolectric.buildActivity(WalletActivity::class.java, intent).setup()
        val host = controller.get()
        val page = host.supportFragmentManager.findFragmentById(R.id.container) as TransactionsFragment

        page.sendButton.performClick()
        ShadowLooper.idleMainLooper()
        val destination = host.supportFragmentManager.findFragmentById(R.id.container) as TransferDestinationInputFragment
        assertEquals(asset, destination.token()?.assetId)
        Screens.waitFor { destination.adapter.users.any { it.userId == friend } }
        val list = (destination.requireView() as ViewGroup).getChildAt(2) as RecyclerView
        Screens.layOut(list)
        list.findViewHolderForAdapterPosition(destination.adapter.users.indexOfFirst { it.userId == friend })!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        val input = host.supportFragmentManager.findFragmentById(R.id.container) as InputFragment
        assertEquals(asset, input.getToken()!!.assetId)
        assertEquals(friend, input.user.userId)
        Screens.waitFor { input.balance() == "2" }
        assertEquals("2", input.balance())
        input.inputView.setText("1.5")
        assertTrue(input.continueButton.isEnabled)
        input.inputView.setText("0")
        assertFalse(input.continueButton.isEnabled)
        input.inputView.setText("3")
        assertFalse(input.continueButton.isEnabled)
        // A rotation keeps the typed amount.
        controller.recreate()
        val again = controller.get().supportFragmentManager.findFragmentById(R.id.container) as InputFragment
        assertEquals("3", again.currentInput)
    }

    /**
     * A web3 wallet's Send: the picked token goes on, through the friend, to the amount page, which shows its stored amount
     * on its own thread, where its views are (the wallet database answers on another).
     */
    @Test
    fun aWeb3TokensSendToAFriendOpensTheAmountPageForThatToken() {
        val app = RuntimeEnvironment.getApplication()
        val (wallet, asset, friend) = List(3) { UUID.randomUUID().toString() }
        // Signed in: the wallet database the amount page reads its token from is the account's.
        BackendTest.storeSession(app, SessionKey(UUID.randomUUID().toString(), UUID.randomUUID().toString(), Ed25519.generateKey()))
        Executors.newSingleThreadExecutor().submit {
            WalletDatabase.getDatabase(app).web3TokenDao().insert(Web3Token(wallet, asset, "eth", "Ether", "k", "ETH", "icon", 18, "k", "2.5", "1", "0", 10))
            runBlocking { MixinDatabase.getDatabase(app).userDao().insertUsers(User(friend, "7302", "FRIEND", "", "Aa", null, null, false, null, null, null, null, null, null, null)) }
        }.get()
        val host = Robolectric.buildActivity(WalletActivity::class.java, Intent(app, WalletActivity::class.java)).setup().get()
        host.supportFragmentManager.beginTransaction().replace(R.id.container, WalletHomeAllTokensFragment.newInstance(WalletHomeType.WEB3, wallet)).commitNow()
        (host.supportFragmentManager.findFragmentById(R.id.container) as WalletHomeAllTokensFragment).sendButton.performClick()
        val sheet = host.supportFragmentManager.findFragmentByTag("Web3TokenListBottomSheetDialogFragment") as Web3TokenListBottomSheetDialogFragment
        Screens.waitFor { sheet.tokens.any { it.assetId == asset } }
        // Stored anew after the pick: the amount page shows the stored amount, not the picked one.
        Executors.newSingleThreadExecutor().submit { runBlocking { WalletDatabase.getDatabase(app).web3TokenDao().updateAmount(wallet, asset, "3") } }.get()
        sheet.onTokenClick!!(sheet.tokens.first { it.assetId == asset })
        ShadowLooper.idleMainLooper()

        val destination = host.supportFragmentManager.findFragmentById(R.id.container) as TransferDestinationInputFragment
        Screens.waitFor { destination.adapter.users.any { it.userId == friend } }
        val list = (destination.requireView() as ViewGroup).getChildAt(2) as RecyclerView
        Screens.layOut(list)
        var shownOn: Thread? = null
        host.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is InputFragment) f.balanceView.doAfterTextChanged { if (it.toString().startsWith("3 ")) shownOn = Thread.currentThread() }
            }
        }, false)
        list.findViewHolderForAdapterPosition(destination.adapter.users.indexOfFirst { it.userId == friend })!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        val input = host.supportFragmentManager.findFragmentById(R.id.container) as InputFragment
        assertEquals(asset, input.getWeb3Token()?.assetId)
        Screens.waitFor { shownOn != null }
        assertEquals(Thread.currentThread(), shownOn)
        assertEquals("3", input.balance())
    }
}
