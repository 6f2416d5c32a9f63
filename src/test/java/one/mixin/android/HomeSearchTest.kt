package one.mixin.android

import android.view.View
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.vo.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ConversationListFragment
import unnamed.SearchFragment
import unnamed.TokenSearchAdapter

/** Home's search: typing a friend's name in the chat list's search bar lists them; a tap opens the chat with them. */
@RunWith(RobolectricTestRunner::class)
class HomeSearchTest {
    @Test
    fun typingAFriendsNameListsThemAndATapOpensTheChat() = search(rotated = false)

    /** A search open when home is recreated (e.g. rotated) is shown again, with its results. */
    @Test
    fun theSearchStaysShownAfterARotation() = search(rotated = true)

    private fun search(rotated: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val (me, friend) = List(2) { UUID.randomUUID().toString() }
        val name = "Quill " + friend.take(6)
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\"}").commit()
        Executors.newSingleThreadExecutor().submit {
            runBlocking { MixinDatabase.getDatabase(app).userDao().insertUsers(User(friend, "7002", "FRIEND", "", name, null, null, false, null, null, null, null, null, null, null)) }
        }.get()

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        fun list() = controller.get().supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        list().requireView().requireViewById<View>(R.id.search_ib).performClick()
        list().searchView!!.binding.editText.setText(name)
        if (rotated) controller.recreate()
        val home = controller.get()
        val list = list()
        assertEquals(View.VISIBLE, list.requireView().requireViewById<View>(R.id.container_search).visibility)
        val search = list.childFragmentManager.findFragmentByTag("SearchFragment") as SearchFragment
        Screens.waitFor { search.tokenAdapter.source.users.any { it.userId == friend } }
        assertEquals(listOf(friend), search.tokenAdapter.source.users.map { it.userId })

        val rows = search.binding.secondary
        Screens.layOut(rows)
        val row = rows.findViewHolderForAdapterPosition(0) as TokenSearchAdapter.Holder
        assertEquals(name, row.nameView.text.toString())
        row.itemView.performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, opened.component!!.className)
        assertEquals(friend, opened.getStringExtra("recipient_id"))

        home.closeSearch()
        assertEquals(null, list.childFragmentManager.findFragmentByTag("SearchFragment"))
    }
}
