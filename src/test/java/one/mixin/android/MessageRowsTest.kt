/*
 * Robolectric tests that store a one-to-one conversation straight into the Room database, then
 * open the conversation screen or home and read the texts their lists show. store inserts a
 * friend, the conversation and its messages on a worker thread, updating the last message after
 * each insert so the final pair becomes the conversation's last message. chatRows lays out the
 * conversation's list and maps each adapter item's category to its row's text. One test checks
 * that non-text kinds show their kind's name in the chat and on home's list; the other clicks a
 * SIGNAL_TRANSCRIPT row and expects the chat history screen.
 */
package one.mixin.android

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.ui.conversation.chathistory.ChatHistoryActivity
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
import unnamed.MessageAdapter2

/** A message of a kind other than text shows the kind's name, not its content (a transcript's JSON), in the chat and on home's list. */
@RunWith(RobolectricTestRunner::class)
class MessageRowsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Stores a 1:1 conversation with Ann holding one message of each (category, content), the last its last message. */
    private fun store(vararg messages: Pair<String, String>): String {
        // A list of two fresh UUIDs is destructured into the friend's user id and the conversation
        // id.
        val (friend, conversationId) = List(2) { UUID.randomUUID().toString() }
        // Writes run off the test thread; get() blocks until they finish and rethrows any failure.
        Executors.newSingleThreadExecutor().submit {
            val db = MixinDatabase.getDatabase(app)
            runBlocking { db.userDao().insertUsers(User(friend, "7301", "FRIEND", "", "Ann", null, null, false, null, null, null, null, null, null, null)) }
            db.conversationDao().updateConversation(ConversationSource(conversationId, friend, "CONTACT", null, null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            messages.forEachIndexed { i, (category, content) ->
                val id = UUID.randomUUID().toString()
                // Each message's seconds field is its index, so later pairs get later times: index
                // 3 gives 03; this holds for indices 0 to 59.
                val at = "2026-01-02T00:00:%02dZ".format(i)
                db.messageDao().insert(Message(id, conversationId, friend, category, content,
                    null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", at,
                    null, null, null, null, null, null, null, null, null, null, null, null, null))
                // The last message is updated after every insert, so the final pair is the one
                // that remains.
                db.conversationDao().updateLastMessage(id, at, conversationId)
            }
        }.get()
        return conversationId
    }

    /** The conversation screen's rows' texts, by category. */
    private fun chatRows(conversationId: String): Map<String, String> {
        val activity = Screens.open(ConversationActivity.createIntent(app, conversationId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        // Rows exist only after the list is laid out, so layout comes before any holder is read.
        Screens.layOutUntilFirstRow(fragment.binding.recyclerView)
        return fragment.messageAdapter.items.indices.associate { i ->
            val row = fragment.binding.recyclerView.findViewHolderForAdapterPosition(i) as MessageAdapter2.TextHolder
            fragment.messageAdapter.items[i].category to row.textView.text.toString()
        }
    }

    @Test
    fun everyKindShowsItsNameNotItsContentInTheChatAndATranscriptOnHomesList() {
        // A transcript whose single child is a plain text.
        val json = """[{"transcript_id":"t","message_id":"m","category":"PLAIN_TEXT","content":"hi","created_at":"2026-01-01T00:00:00Z"}]"""
        val names = mapOf(
            "SIGNAL_IMAGE" to R.string.string_7f1404fc, "PLAIN_VIDEO" to R.string.string_7f140500, "PLAIN_LIVE" to R.string.string_7f1404f9,
            "ENCRYPTED_DATA" to R.string.string_7f1404f8, "APP_CARD" to R.string.string_7f140580, "PLAIN_STICKER" to R.string.string_7f1404fe,
            "SIGNAL_CONTACT" to R.string.string_7f1404f7, "PLAIN_POST" to R.string.string_7f1404fd, "PLAIN_LOCATION" to R.string.string_7f1404fa,
            "PLAIN_AUDIO" to R.string.string_7f1404f6, "APP_BUTTON_GROUP" to R.string.string_7f1404fb, "PLAIN_TRANSCRIPT" to R.string.string_7f1404ff,
        )
        // A text shows its content; the transcript, last, is the conversation's last message.
        val conversationId = store("PLAIN_TEXT" to "look", *names.keys.map { it to if (it == "PLAIN_TRANSCRIPT") json else """{"attachment_id":"a"}""" }.toTypedArray())
        // The expected map is every kind's resource string plus the text's own content; map
        // equality ignores order.
        assertEquals(names.mapValues { app.getString(it.value) } + ("PLAIN_TEXT" to "look"), chatRows(conversationId))

        val transcript = app.getString(R.string.string_7f1404ff)
        // Gives the session preferences an account entry with a random user id before home opens;
        // commit() writes synchronously, so the entry is there when MainActivity starts.
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"${UUID.randomUUID()}\"}").commit()
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val fragment = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        // Home's list loads asynchronously, so the test waits for the stored conversation to
        // appear in the adapter.
        Screens.waitFor { fragment.adapter.items.any { it.conversationId == conversationId } }
        val position = fragment.adapter.items.indexOfFirst { it.conversationId == conversationId }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.conversation_rv)!!
        // Scrolling and then laying out makes the holder at that position exist before it is read.
        list.scrollToPosition(position)
        Screens.layOut(list)
        assertEquals(transcript, (list.findViewHolderForAdapterPosition(position) as ConversationListAdapter.ConversationHolder).messageView.text.toString())
    }

    /** A transcript of another form than plain (a restored backup's SIGNAL_TRANSCRIPT) opens its chat history, as an image of any form opens the pager. */
    @Test
    fun aSignalTranscriptRowOpensItsChatHistory() {
        // A single SIGNAL_TRANSCRIPT message with an empty JSON array as content.
        val activity = Screens.open(ConversationActivity.createIntent(app, store("SIGNAL_TRANSCRIPT" to "[]"))) as AppCompatActivity
        val list = (activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment).binding.recyclerView
        Screens.layOutUntilFirstRow(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The click should start ChatHistoryActivity; the activity shadow reports the most recent
        // start.
        assertEquals(ChatHistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
