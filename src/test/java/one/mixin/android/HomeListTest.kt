/*
 * One Robolectric test stores a friend, a contact conversation and a plain-text message, then
 * points the conversation's last message at that message. It opens `MainActivity` through
 * `Screens.open` and waits until the conversation reaches `ConversationListFragment`'s adapter. It
 * then checks the row's name and message text, taps the row, and reads the started intent from the
 * activity's shadow.
 */
package one.mixin.android

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.vo.Message
import one.mixin.android.vo.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ConversationListAdapter
import unnamed.ConversationListFragment
import unnamed.ConversationSource

/** The signed-in home lists the stored conversations, and a tap on one opens it. */
@RunWith(RobolectricTestRunner::class)
class HomeListTest {
    /**
     * The row must show the friend's name and the stored text. Its tap must start
     * `ConversationActivity` with both the conversation and recipient ids.
     */
    @Test
    fun theHomeListsAStoredConversationWithItsLastMessageAndATapOpensIt() {
        val app = RuntimeEnvironment.getApplication()
        val (me, friend, conversationId, messageId) = List(4) { UUID.randomUUID().toString() }
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\"}").commit()
        // The database writes run on a worker thread, and `get()` blocks until they end, so all
        // rows exist before home opens.
        Executors.newSingleThreadExecutor().submit {
            val db = MixinDatabase.getDatabase(app)
            runBlocking { db.userDao().insertUsers(User(friend, "7001", "FRIEND", "", "Ann", null, null, false, null, null, null, null, null, null, null)) }
            // The conversation is stored with the friend as its owner and the "CONTACT" category.
            db.conversationDao().updateConversation(ConversationSource(conversationId, friend, "CONTACT", null, null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            db.messageDao().insert(Message(messageId, conversationId, friend, "PLAIN_TEXT", "see you at noon",
                null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-02T00:00:00Z",
                null, null, null, null, null, null, null, null, null, null, null, null, null))
            // Without this update the conversation's last message would not refer to the stored
            // message, so the row would have no text to show.
            db.conversationDao().updateLastMessage(messageId, "2026-01-02T00:00:00Z", conversationId)
        }.get()

        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val fragment = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        Screens.waitFor { fragment.adapter.items.any { it.conversationId == conversationId } }
        // The row's index is read from the adapter, because conversations stored by earlier tests
        // can come before it.
        val position = fragment.adapter.items.indexOfFirst { it.conversationId == conversationId }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.conversation_rv)!!
        // A row only has a view holder once the list is scrolled to it and laid out.
        list.scrollToPosition(position)
        Screens.layOut(list)
        val row = list.findViewHolderForAdapterPosition(position) as ConversationListAdapter.ConversationHolder
        assertEquals(listOf("Ann", "see you at noon"), listOf(row.nameView.text.toString(), row.messageView.text.toString()))

        row.itemView.performClick()
        // `nextStartedActivity` returns the intent the click started, as recorded by Robolectric's
        // activity shadow.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, opened.component!!.className)
        // Comparing the two extras as a pair checks both of them in a single assertion.
        assertEquals(conversationId to friend, opened.getStringExtra("conversation_id") to opened.getStringExtra("recipient_id"))
    }
}
