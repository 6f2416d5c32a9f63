/*
 * Signs in a randomly numbered account, stores two users straight into the database, one FRIEND
 * and one STRANGER, and opens the home activity. Selecting a bottom-nav item must show the explore
 * fragment. Its contacts entry must add a contact list that holds the friend and not the stranger.
 * Tapping the friend's row must start an activity whose recipient_id extra is the friend's id. The
 * explore profile entry then opens a profile fragment whose new-group item must start
 * GroupActivity.
 */
package one.mixin.android

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.group.GroupActivity
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.vo.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.ContactListFragment
import unnamed.ProfileHostFragment
import unnamed.ViewModelState

/** Home's more tab shows the explore page; its contacts entry opens the list of the stored friends (a friend's row their chat), its profile page's new group the group screen. */
@RunWith(RobolectricTestRunner::class)
class ExploreEntriesTest : BackendTest() {
    @Test
    fun theExploreTabOpensTheContactsAndTheNewGroup() {
        val app = RuntimeEnvironment.getApplication()
        // A random seven-digit suffix gives each run its own account number.
        BackendTest.signInAndStore(app, "+1559" + (1000000..9999999).random())
        val (friend, stranger) = List(2) { UUID.randomUUID().toString() }
        Executors.newSingleThreadExecutor().submit {
            runBlocking { MixinDatabase.getDatabase(app).userDao().insertUsers(User(friend, "7004", "FRIEND", "", "Finn", null, null, false, null, null, null, null, null, null, null), User(stranger, "7005", "STRANGER", "", "Sam", null, null, false, null, null, null, null, null, null, null)) }
        }.get()
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val pages = home.supportFragmentManager
        home.binding.bottomNav.selectedItemId = R.id.id_7f0a05b0
        val explore = pages.findFragmentByTag("ExploreFragment") as ViewModelState
        assertTrue(explore.isAdded && !explore.isHidden)

        explore.requireView().requireViewById<View>(R.id.explore_contacts).performClick()
        // Runs the transaction the click queued, then the main looper, so the contact list
        // fragment can be found by its tag and has started loading.
        pages.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        val contacts = pages.findFragmentByTag("ContactListFragment") as ContactListFragment
        assertTrue(contacts.isAdded)
        Screens.waitFor { contacts.adapter.users.any { it.userId == friend } }
        assertTrue(contacts.adapter.users.none { it.userId == stranger })
        val list = contacts.requireView().requireViewById<RecyclerView>(R.id.contact_rv).also { Screens.layOut(it) }
        // Robolectric's nextStartedActivity removes the intent it returns, so this loop drains
        // every start made so far. The read after the row tap then sees only that tap's start.
        while (shadowOf(home).nextStartedActivity != null) Unit
        val row = contacts.adapter.users.indexOfFirst { it.userId == friend }
        // The friend's row can sit off screen among other stored users, so the list is scrolled
        // and laid out again until that position has a view holder to click.
        Screens.waitFor { list.scrollToPosition(row); Screens.layOut(list); list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        assertEquals(friend, shadowOf(home).nextStartedActivity.getStringExtra("recipient_id"))

        explore.requireView().requireViewById<View>(R.id.explore_profile).performClick()
        pages.executePendingTransactions()
        val profile = pages.findFragmentByTag("ProfileFragment") as ProfileHostFragment
        // Drained again so that the assertion below sees the group screen's start and not an
        // earlier one.
        while (shadowOf(home).nextStartedActivity != null) Unit
        profile.requireView().requireViewById<View>(R.id.profile_new_group).performClick()
        assertEquals(GroupActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}
