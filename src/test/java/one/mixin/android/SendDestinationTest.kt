/*
 * Seeds one token, its stored balance and one friend, then opens the wallet activity on that
 * token's transactions page and walks the send flow to the destination page and then to the amount
 * page. The container's fragment is replaced at each step, and after a recreate it belongs to a
 * new activity instance. So each page is looked up again from the current controller after the
 * step that opens it, never kept from before. The amount page is checked by typing into its input
 * and reading whether the continue button is enabled.
 */
package one.mixin.android

import android.content.Intent
import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.address.TransferDestinationInputFragment
import one.mixin.android.ui.wallet.InputFragment
import one.mixin.android.ui.wallet.TransactionsFragment
import one.mixin.android.ui.wallet.WalletActivity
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

/**
 * From a token's page, send lists the friends (a typed address kept over a rotation); choosing one opens the amount page for that token and friend,
 * which loads the token's stored balance and accepts an amount within it (all of it too), refusing one above it, zero or of more than 8 decimals.
 */
@RunWith(RobolectricTestRunner::class)
class SendDestinationTest {
    @Test
    fun sendToAFriendOpensTheAmountPageForTheTokenAndTheFriend() {
        val app = RuntimeEnvironment.getApplication()
        val (asset, friend) = List(2) { UUID.randomUUID().toString() }
        // The inserts run on a single worker thread, and get() blocks the test until they finish,
        // rethrowing any failure. This way the rows exist before the activity opens.
        Executors.newSingleThreadExecutor().submit {
            runBlocking {
                val db = MixinDatabase.getDatabase(app)
                // The token row and its extra row share the asset id. The extra row's "2" is the
                // balance the amount page is later awaited to show.
                db.tokenDao().insertTokens(listOf(TokenEntity(asset, "k-$asset", "ETH", "Ether", "", "0", "0", "eth", "0", "0", 12, "k", "0", null, 18, null)))
                (db.tokensExtraDao() as TokenExtraDao).insertAll(arrayOf(TokensExtra(asset, "k-$asset", false, "2", "2026-01-01T00:00:00Z")))
                db.userDao().insertUsers(User(friend, "7301", "FRIEND", "", "Aa", null, null, false, null, null, null, null, null, null, null))
            }
        }.get()
        // The item handed over in the intent carries the same asset id as the stored rows, and
        // later asserts compare against that id.
        val token = TokenItem(
            asset, "ETH", "Ether", "", "0", "0", "0", "eth", "0", "0", false, 12,
            null, "ETH", "Ethereum", null, null, null, null, null, 18, null,
        )
        // The cast makes putExtra take its Parcelable overload for the destination.
        val intent = Intent(app, WalletActivity::class.java)
            .putExtra(WalletActivity.EXTRA_DESTINATION, WalletActivity.Destination.Transactions as Parcelable)
            .putExtra(WalletActivity.ARGS_TOKEN, token)
        val controller = Robolectric.buildActivity(WalletActivity::class.java, intent).setup()
        val host = controller.get()
        val page = host.supportFragmentManager.findFragmentById(R.id.container) as TransactionsFragment

        // The send tap replaces the container's page. Idling the main looper runs that pending
        // transaction before the destination page is looked up.
        page.sendButton.performClick()
        ShadowLooper.idleMainLooper()
        // A rotation keeps a typed address.
        (host.supportFragmentManager.findFragmentById(R.id.container) as TransferDestinationInputFragment).addressInput!!.setText("0xabc")
        // recreate destroys the activity and builds a new one from its saved state, so the
        // destination page is read again from the new activity.
        controller.recreate()
        val destination = controller.get().supportFragmentManager.findFragmentById(R.id.container) as TransferDestinationInputFragment
        assertEquals("0xabc", destination.addressInput!!.text.toString())
        assertEquals(asset, destination.token()?.assetId)
        // The friend list fills asynchronously. waitFor idles the looper until the stored friend
        // appears, and fails after 15 s.
        Screens.waitFor { destination.adapter.users.any { it.userId == friend } }
        // The list is taken as the third child of the page's root view, so it depends on that
        // layout's child order.
        val list = (destination.requireView() as ViewGroup).getChildAt(2) as RecyclerView
        // The friend's index in the adapter is its row position. clickRow scrolls there and lays
        // the list out so that row is bound before the tap.
        Screens.clickRow(list, destination.adapter.users.indexOfFirst { it.userId == friend })
        ShadowLooper.idleMainLooper()

        val input = controller.get().supportFragmentManager.findFragmentById(R.id.container) as InputFragment
        assertEquals(asset, input.getToken()!!.assetId)
        assertEquals(friend, input.user.userId)
        // The balance loads asynchronously, so it is awaited before any amount is checked against
        // it.
        Screens.waitFor { input.balance() == "2" }
        assertEquals("2", input.balance())
        // With a balance of 2: typing "2" (all of it) enables continue, "0" disables it, and "3"
        // (above it) disables it.
        input.inputView.setText("2")
        assertTrue(input.continueButton.isEnabled)
        input.inputView.setText("0")
        assertFalse(input.continueButton.isEnabled)
        // A ninth decimal is refused: an asset's amounts have 8.
        input.inputView.setText("1.000000001")
        assertFalse(input.continueButton.isEnabled)
        input.inputView.setText("3")
        assertFalse(input.continueButton.isEnabled)
        // A rotation keeps the typed amount.
        controller.recreate()
        val again = controller.get().supportFragmentManager.findFragmentById(R.id.container) as InputFragment
        // The last typed "3" was refused, yet it is still the current input after the recreate.
        assertEquals("3", again.currentInput)
    }

}
