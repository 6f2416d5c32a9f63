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

/** The new group's member picking: a friend checked, then unchecked after their row changed, is not taken on; picks outlast a rotation. */
@RunWith(RobolectricTestRunner::class)
class GroupPickTest {
    @Test
    fun aFriendUncheckedAfterTheirRowChangedIsNotPicked() {
        val app = RuntimeEnvironment.getApplication()
        val (me, bob, carol) = List(3) { UUID.randomUUID().toString() }
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\"}").commit()
        fun store(id: String, name: String) = Executors.newSingleThreadExecutor().submit {
            runBlocking { MixinDatabase.getDatabase(app).userDao().insertUsers(User(id, id.take(4), "FRIEND", "", name, null, null, false, null, null, null, null, null, null, null)) }
        }.get()
        store(bob, "Bob")
        store(carol, "Carol")

        val controller = Robolectric.buildActivity(GroupActivity::class.java).setup()
        fun group() = controller.get().supportFragmentManager.findFragmentByTag("GroupFragment") as GroupFragment
        fun tap(id: String, name: String) {
            val group = group()
            val list = group.requireView().requireViewById<RecyclerView>(R.id.contact_rv)
            Screens.waitFor { group.userAdapter.users.any { it.userId == id && it.fullName == name } }
            Screens.clickRow(list, group.userAdapter.users.indexOfFirst { it.userId == id })
        }
        tap(bob, "Bob")
        store(bob, "Bob B.")
        tap(bob, "Bob B.")
        tap(carol, "Carol")
        controller.recreate()
        ShadowLooper.idleMainLooper()
        group().requireView().requireViewById<TextView>(R.id.right_tv).performClick()
        ShadowLooper.idleMainLooper()

        val naming = controller.get().supportFragmentManager.findFragmentByTag("NewConversationFragment") as NewConversationFragment
        @Suppress("DEPRECATION")
        val picked = naming.requireArguments().getParcelableArrayList<User>(NewConversationFragment.ARGS_USERS)!!.map { it.userId }
        assertEquals(listOf(carol), picked)
    }
}
