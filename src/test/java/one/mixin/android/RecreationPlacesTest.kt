/*
 * Robolectric tests that fill a page's list with at least 150 rows, scroll it down, recreate the
 * activity with ActivityController.recreate, and check that the new activity shows the same first
 * row. The text preview test checks the same ScrollView offset instead of a row. Rows are written
 * to the Room database first through onDb, which blocks on a worker thread, and sign-in is either
 * a minimal stored account or BackendTest's signInAndStore. keepsPlace is the shared check, and
 * each test passes it a lambda that finds the list in the controller's current activity. That
 * lookup is repeated after recreate because the activity, its fragments and its views are all
 * replaced.
 */
package one.mixin.android

import android.app.Activity
import android.content.Intent
import android.widget.ScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.group.GroupActivity
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.preview.TextPreviewActivity
import one.mixin.android.vo.Message
import one.mixin.android.vo.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import one.mixin.android.api.BackendTest
import one.mixin.android.ui.address.TransferDestinationInputFragment
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.ui.home.inscription.InscriptionSendActivity
import one.mixin.android.ui.wallet.AllTransactionsFragment
import one.mixin.android.ui.wallet.TokenListBottomSheetDialogFragment
import one.mixin.android.ui.wallet.TransactionsFragment
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.ui.wallet.WalletHomeAllTokensFragment
import one.mixin.android.ui.wallet.home.WalletHomeType
import one.mixin.android.vo.safe.TokenItem
import unnamed.Address
import unnamed.AddressSearchBottomSheetDialogFragment
import unnamed.ConversationListFragment
import unnamed.ConversationSource
import unnamed.GroupFragment
import unnamed.ParticipantEntry
import unnamed.ParticipantsFragment
import unnamed.SafeSnapshot
import unnamed.TokenEntity

/** A page's list scrolled down comes back at the same place when its activity is recreated (a rotation; the process's end keeps the same state). */
@RunWith(RobolectricTestRunner::class)
class RecreationPlacesTest : BackendTest() {
    /**
     * Read once, when the test instance is created.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Stores an account JSON holding only a random user_id in "pref_session"; commit() writes it
     * synchronously, so it is there before any activity starts, and the id is returned.
     */
    private fun signedIn() = UUID.randomUUID().toString().also { app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$it\"}").commit() }

    /**
     * Runs the block on a new single-thread executor, because Room forbids main-thread access by
     * default, and blocks until it ends; a failure in the block is rethrown by get() wrapped in an
     * ExecutionException.
     */
    private fun onDb(block: (MixinDatabase) -> Unit) = Executors.newSingleThreadExecutor().submit { block(MixinDatabase.getDatabase(app)) }.get()

    /**
     * Inserts count friends with identity numbers starting at 7000 and returns their ids in order;
     * for count 150 the numbers run from "7000" to "7149".
     */
    private fun friends(count: Int) = List(count) { UUID.randomUUID().toString() }.also { ids ->
        onDb { db -> runBlocking { db.userDao().insertUsers(*Array(count) { User(ids[it], "${7000 + it}", "FRIEND", "", "Friend $it", null, null, false, null, null, null, null, null, null, null) }) } }
    }

    /**
     * The key is derived from the asset id, so every token built here differs from the others; the
     * chain defaults to "eth".
     */
    private fun token(asset: String, chain: String = "eth") = TokenEntity(asset, "k-$asset", "T", "Token", "", "0", "0", chain, "0", "0", 12, "k", "0", null, 18, null)

    /** The send destination page of a stored token (chain [chain]), opened from the token's page. */
    private fun destination(chain: String): ActivityController<WalletActivity> {
        val asset = UUID.randomUUID().toString()
        onDb { db -> runBlocking { db.tokenDao().insertTokens(listOf(token(asset, chain))) } }
        val token = TokenItem(asset, "T", "Token", "", "0", "0", "0", chain, "0", "0", false, 12, null, "ETH", "Ethereum", null, null, null, null, null, 18, null)
        // The Parcelable cast selects putExtra's Parcelable overload for the destination value.
        val intent = Intent(app, WalletActivity::class.java).putExtra(WalletActivity.EXTRA_DESTINATION, WalletActivity.Destination.Transactions as android.os.Parcelable).putExtra(WalletActivity.ARGS_TOKEN, token)
        val controller = Robolectric.buildActivity(WalletActivity::class.java, intent).setup()
        // Idles the looper so the fragment transaction runs and R.id.container holds
        // TransactionsFragment before the lookup.
        ShadowLooper.idleMainLooper()
        (controller.get().supportFragmentManager.findFragmentById(R.id.container) as TransactionsFragment).sendButton.performClick()
        // Idles again so the destination page replaces the transactions page before the controller
        // is returned.
        ShadowLooper.idleMainLooper()
        return controller
    }

    private fun destinationPage(activity: WalletActivity) = activity.supportFragmentManager.findFragmentById(R.id.container) as TransferDestinationInputFragment

    /** Scrolls the list [of] the activity shows down to row 100, recreates the activity, and checks the new list (its rows read again) shows the same first row. */
    private fun <T : Activity> keepsPlace(controller: ActivityController<T>, of: (T) -> RecyclerView) {
        // For a LinearLayoutManager, the adapter position of the first row that is at least partly
        // visible.
        fun first(list: RecyclerView) = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val list = of(controller.get())
        // 150 rows leave room to scroll to position 100 and still fill the screen.
        Screens.waitFor { (list.adapter?.itemCount ?: 0) >= 150 }
        list.scrollToPosition(100)
        // scrollToPosition only takes effect on the next layout, so the list is laid out before
        // its position is read.
        Screens.layOut(list)
        val place = first(list)
        // A position greater than 0 shows that the scroll really moved, so an unscrolled list
        // cannot pass just by staying at row 0.
        assertTrue(place > 0)

        controller.recreate()
        // The list is looked up again on each check, because the one read before recreate belongs
        // to the destroyed activity; laying it out each time lets the saved position be applied as
        // the rows arrive.
        Screens.waitFor { of(controller.get()).let { Screens.layOut(it); (it.adapter?.itemCount ?: 0) >= 150 } }
        val again = of(controller.get())
        Screens.layOut(again)
        // Compares the restored first visible row with the one recorded before recreate.
        assertEquals(place, first(again))
    }

    @Test
    fun theHomeChatListKeepsItsPlace() {
        signedIn()
        val friend = friends(1).single()
        // 150 group conversations, each owned by the friend, give the chat list enough rows.
        onDb { db ->
            repeat(150) {
                val id = UUID.randomUUID().toString()
                db.conversationDao().updateConversation(ConversationSource(id, friend, "GROUP", "Group $it", null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            }
        }
        // The chat list is found by its fragment tag in the current activity.
        keepsPlace(Robolectric.buildActivity(MainActivity::class.java).setup()) {
            (it.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment).requireView().requireViewById(R.id.conversation_rv)
        }
    }

    @Test
    fun theFriendsPickerKeepsItsPlace() {
        signedIn()
        friends(150)
        keepsPlace(Robolectric.buildActivity(GroupActivity::class.java).setup()) {
            (it.supportFragmentManager.findFragmentByTag("GroupFragment") as GroupFragment).requireView().requireViewById(R.id.contact_rv)
        }
    }

    @Test
    fun theTextPreviewKeepsItsPlace() {
        // 300 short lines make the text taller than the screen, so the ScrollView can scroll.
        val message = Message(UUID.randomUUID().toString(), UUID.randomUUID().toString(), UUID.randomUUID().toString(), "PLAIN_TEXT", (1..300).joinToString("\n") { "line $it" },
            null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-02T00:00:00Z",
            null, null, null, null, null, null, null, null, null, null, null, null, null)
        // The cast to Parcelable selects putExtra's Parcelable overload for the message.
        val controller = Robolectric.buildActivity(TextPreviewActivity::class.java, Intent(app, TextPreviewActivity::class.java).putExtra(TextPreviewActivity.ARGS_MESSAGE, message as android.os.Parcelable)).setup()
        // The ScrollView is looked up afresh on each call, because recreate replaces the window's
        // views.
        fun scroll() = controller.get().window.decorView.requireViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ScrollView
        // Laid out first, so the ScrollView knows its content height before scrolling.
        Screens.layOut(scroll())
        // scrollTo limits the offset to the largest offset the content allows, so the test records
        // the scrollY actually reached and not 3000.
        scroll().scrollTo(0, 3000)
        val place = scroll().scrollY
        assertTrue(place > 0)

        controller.recreate()
        // The new ScrollView is laid out before reading, so its restored offset has been applied.
        Screens.layOut(scroll())
        assertEquals(place, scroll().scrollY)
    }

    @Test
    fun theInscriptionSendPageKeepsItsPlace() {
        signedIn()
        friends(150)
        // The page's list is the first child of the window's content view.
        keepsPlace(Robolectric.buildActivity(InscriptionSendActivity::class.java).setup()) { it.window.decorView.requireViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView }
    }

    @Test
    fun theSendToFriendListKeepsItsPlace() {
        // This page needs a stored signed-in session from BackendTest, not just the minimal
        // account written by signedIn().
        signInAndStore(app, "+1559" + (1000000..9999999).random())
        friends(150)
        // The friend list is the destination page's third child view.
        keepsPlace(destination("eth")) { (destinationPage(it).requireView() as android.view.ViewGroup).getChildAt(2) as RecyclerView }
    }

    @Test
    fun theAddressBookSheetKeepsItsPlace() {
        signInAndStore(app, "+1559" + (1000000..9999999).random())
        // A unique chain id means that only this test's 150 addresses belong to the token opened
        // below.
        val chain = "eth-" + UUID.randomUUID()
        // The addresses differ in their ids and labels, such as "a0-<chain>" and "Cold 0" up to
        // "a149-<chain>" and "Cold 149".
        onDb { db -> db.addressDao().insert(Array(150) { Address("a$it-$chain", "address", "asset", chain, "0x$it", "Cold $it", "2026-01-01T00:00:00Z", null, null) }) }
        val controller = destination(chain)
        (destinationPage(controller.get()).requireView() as android.view.ViewGroup).getChildAt(4).performClick()
        // Idles so the sheet's transaction runs before keepsPlace looks it up.
        ShadowLooper.idleMainLooper()
        // The sheet is looked up through the recreated page's childFragmentManager, where it is
        // restored after recreate.
        keepsPlace(controller) { (destinationPage(it).childFragmentManager.findFragmentByTag(AddressSearchBottomSheetDialogFragment.TAG) as AddressSearchBottomSheetDialogFragment).requireView() as RecyclerView }
    }

    @Test
    fun theTokenPickerSheetKeepsItsPlace() {
        signInAndStore(app, "+1559" + (1000000..9999999).random())
        // 150 tokens on the default "eth" chain, each with its own random asset id.
        onDb { db -> runBlocking { db.tokenDao().insertTokens(List(150) { token(UUID.randomUUID().toString()) }) } }
        val controller = Robolectric.buildActivity(WalletActivity::class.java).setup()
        val home = WalletHomeAllTokensFragment.newInstance(WalletHomeType.PRIVACY, null)
        // commitNow adds the all-tokens page synchronously, so its view exists for the click
        // below.
        controller.get().supportFragmentManager.beginTransaction().replace(R.id.container, home).commitNow()
        ((home.requireView() as android.view.ViewGroup).getChildAt(2) as android.view.ViewGroup).getChildAt(1).performClick()
        // Runs the pending transaction so the sheet is added before keepsPlace looks it up by tag.
        controller.get().supportFragmentManager.executePendingTransactions()
        keepsPlace(controller) { (it.supportFragmentManager.findFragmentByTag("TokenListBottomSheetDialogFragment") as TokenListBottomSheetDialogFragment).requireView() as RecyclerView }
    }

    @Test
    fun aListPageKeepsItsPlace() {
        val session = signInAndStore(app, "+1559" + (1000000..9999999).random())
        // 150 snapshots for the signed-in user, each with its own id and a distinct "h-<index>"
        // value.
        onDb { db -> db.safeSnapshotDao().insert(*Array(150) { SafeSnapshot(UUID.randomUUID().toString(), "snapshot", "asset", "1", session.userId, "u", "", "h-$it", "2026-01-02T00:00:00Z", null, null, null, null, null, null, null) }) }
        val intent = Intent(app, WalletActivity::class.java).putExtra(WalletActivity.EXTRA_DESTINATION, WalletActivity.Destination.AllTransactions)
        keepsPlace(Robolectric.buildActivity(WalletActivity::class.java, intent).setup()) {
            ((it.supportFragmentManager.findFragmentById(R.id.container) as AllTransactionsFragment).requireView() as android.view.ViewGroup).getChildAt(1) as RecyclerView
        }
    }

    @Test
    fun theGroupMembersListKeepsItsPlace() {
        // The signed-in account owns the group below and is added as one of its participants.
        val me = signInAndStore(app, "+1559" + (1000000..9999999).random()).userId
        val groupId = UUID.randomUUID().toString()
        val members = friends(150)
        onDb { db ->
            db.conversationDao().updateConversation(ConversationSource(groupId, me, "GROUP", "Hikers", null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            // The 150 friends plus the account give the group 151 participant rows.
            db.participantDao().insertAll((members + me).map { ParticipantEntry(groupId, it, "", "2026-01-01T00:00:00Z") })
        }
        val controller = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createIntent(app, groupId)).setup()
        // The title belongs to the conversation fragment found by its tag.
        val title = (controller.get().supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment).binding.actionBar.titleTv
        // Waits until the stored group's name is shown, so the conversation has loaded before the
        // title is clicked.
        Screens.waitFor { title.text.toString() == "Hikers" }
        // Clicking the title opens the participants fragment, and the idle below lets its
        // transaction run.
        title.performClick()
        ShadowLooper.idleMainLooper()
        keepsPlace(controller) { (it.supportFragmentManager.findFragmentByTag(ParticipantsFragment.TAG) as ParticipantsFragment).requireView().requireViewById(R.id.contact_rv) }
    }
}
