/*
 * Robolectric tests of GroupActivity's friend picker for a new group. Each test writes a fresh
 * random account id into the session preferences, stores friends through `store`, builds the
 * activity, and waits until the wanted rows reach `GroupFragment.userAdapter` before tapping them
 * with `Screens.clickRow`. The first test checks what reaches `NewConversationFragment` as its
 * `ARGS_USERS` argument. The second rebinds one row holder to another friend and checks what it
 * shows. The third checks `selectedUsers` after a tap lands on the naming page above the list.
 * Friends must be stored before the activity is built, and rows can be tapped only once the
 * adapter holds them.
 */
package one.mixin.android

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.group.GroupActivity
import one.mixin.android.vo.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.GroupFragment
import unnamed.NewConversationFragment

/** The new group's member picking: a friend checked, then unchecked after their row changed, is not taken on; picks outlast a rotation; a reused row shows its own friend's check. */
@RunWith(RobolectricTestRunner::class)
class GroupPickTest {
    /**
     * Bob is checked, renamed in the database while checked, then tapped again under his new name,
     * which unchecks him. Carol is checked. After a recreate, the right-hand bar button must hand
     * only Carol to the naming page.
     */
    @Test
    fun aFriendUncheckedAfterTheirRowChangedIsNotPicked() {
        val app = RuntimeEnvironment.getApplication()
        // Random ids keep these rows apart from friends stored by earlier tests in the same
        // database.
        val (me, bob, carol) = List(3) { UUID.randomUUID().toString() }
        // `commit()` writes synchronously, so the account id is stored before the activity below
        // reads it.
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\"}").commit()
        store(bob, "Bob")
        store(carol, "Carol")

        // `setup()` drives the activity through create, start and resume, so `GroupFragment` and
        // its view exist straight after this call.
        val controller = Robolectric.buildActivity(GroupActivity::class.java).setup()
        // The fragment is looked up on each call because `recreate()` replaces the activity and
        // its fragments, and a kept reference would point at the destroyed ones.
        fun group() = controller.get().supportFragmentManager.findFragmentByTag("GroupFragment") as GroupFragment
        fun tap(id: String, name: String) {
            val group = group()
            val list = group.requireView().requireViewById<RecyclerView>(R.id.contact_rv)
            // The condition matches on the name as well as the id, so the second tap on Bob waits
            // until his renamed row has reached the adapter instead of hitting the old one.
            Screens.waitFor { group.userAdapter.users.any { it.userId == id && it.fullName == name } }
            Screens.clickRow(list, group.userAdapter.users.indexOfFirst { it.userId == id })
        }
        tap(bob, "Bob")
        // Bob is stored again under the same id with a new name while he is checked, which changes
        // his row under the pick.
        store(bob, "Bob B.")
        tap(bob, "Bob B.")
        tap(carol, "Carol")
        // The picks made so far must survive the activity being destroyed and rebuilt.
        controller.recreate()
        // Idling the main looper runs the work posted during the recreate, so the restored
        // fragment has its view before it is touched.
        ShadowLooper.idleMainLooper()
        // The click goes to the new activity's fragment, and the idle that follows lets the switch
        // to the naming page finish before its fragment is looked up.
        group().requireView().requireViewById<TextView>(R.id.right_tv).performClick()
        ShadowLooper.idleMainLooper()

        val naming = controller.get().supportFragmentManager.findFragmentByTag("NewConversationFragment") as NewConversationFragment
        // The typed `getParcelableArrayList(String)` overload is deprecated on newer API levels,
        // hence the suppression.
        @Suppress("DEPRECATION")
        val picked = naming.requireArguments().getParcelableArrayList<User>(NewConversationFragment.ARGS_USERS)!!.map { it.userId }
        // Bob was checked and then unchecked, so Carol must be the only pick.
        assertEquals(listOf(carol), picked)
    }

    /** A row reused for another friend shows that friend's check, not the earlier friend's. */
    @Test
    fun aReusedRowShowsTheNextFriendsCheckNotTheEarlierOnes() {
        val app = RuntimeEnvironment.getApplication()
        val (me, bob, carol) = List(3) { UUID.randomUUID().toString() }
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\"}").commit()
        store(bob, "Bob")
        store(carol, "Carol")

        // There is no recreate in this test, so the fragment is looked up once and kept.
        val group = Robolectric.buildActivity(GroupActivity::class.java).setup().get().supportFragmentManager.findFragmentByTag("GroupFragment") as GroupFragment
        val list = group.requireView().requireViewById<RecyclerView>(R.id.contact_rv)
        // Both friends must be listed before any position is read, or `indexOfFirst` would return
        // -1.
        Screens.waitFor { group.userAdapter.users.map { it.userId }.containsAll(listOf(bob, carol)) }
        val bobAt = group.userAdapter.users.indexOfFirst { it.userId == bob }
        Screens.clickRow(list, bobAt)
        // This is the holder that was just clicked, so its check box shows Bob as picked.
        val row = list.findViewHolderForAdapterPosition(bobAt) as GroupFragment.GroupFriendAdapter.Holder
        // Binding the same holder to Carol's position by hand does what recycling does when a row
        // is reused for another friend.
        group.userAdapter.onBindViewHolder(row, group.userAdapter.users.indexOfFirst { it.userId == carol })
        // The row must now read Carol, and its box must be unchecked because Carol was never
        // picked.
        assertEquals(listOf("Carol", false), listOf(row.binding.nameText.text.toString(), row.binding.checkBox.isChecked))
    }

    /** A tap on the naming page, over the pick list beneath it, leaves the picks: the page takes its taps (one unchecked the friend under it). */
    @Test
    fun aTapOnTheNamingPageLeavesThePicksBeneath() {
        val app = RuntimeEnvironment.getApplication()
        val (me, bob) = List(2) { UUID.randomUUID().toString() }
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\"}").commit()
        store(bob, "Bob")
        val activity = Robolectric.buildActivity(GroupActivity::class.java).setup().get()
        val group = activity.supportFragmentManager.findFragmentByTag("GroupFragment") as GroupFragment
        val list = group.requireView().requireViewById<RecyclerView>(R.id.contact_rv)
        Screens.waitFor { group.userAdapter.users.any { it.userId == bob } }
        val bobAt = group.userAdapter.users.indexOfFirst { it.userId == bob }
        Screens.clickRow(list, bobAt)
        // Opens the naming page above the pick list while Bob stays picked.
        group.requireView().requireViewById<TextView>(R.id.right_tv).performClick()
        // Bob's row in the window's own layout (friends stored by earlier tests may come before it).
        list.scrollToPosition(bobAt)
        // Runs the scroll's layout and the page switch, so a holder exists at Bob's position.
        ShadowLooper.idleMainLooper()
        val row = list.findViewHolderForAdapterPosition(bobAt)!!.itemView
        // The tap goes 4 px inside the row's right edge, at half its height, and is sent through
        // the window, so whichever view lies on top at that point receives it.
        Screens.tapInWindow(activity, row, row.width - 4f, row.height / 2f)
        // Bob must still be the only pick. A tap that fell through to his row would have unchecked
        // him.
        assertEquals(listOf(bob), group.selectedUsers.map { it.userId })
    }

    /**
     * Each call submits the insert to a new single-thread executor and blocks on `get()`. The
     * insert therefore runs off the main thread and is finished before the test continues.
     */
    private fun store(id: String, name: String) = Executors.newSingleThreadExecutor().submit {
        runBlocking { MixinDatabase.getDatabase(RuntimeEnvironment.getApplication()).userDao().insertUsers(User(id, id.take(4), "FRIEND", "", name, null, null, false, null, null, null, null, null, null, null)) }
    }.get()
}
