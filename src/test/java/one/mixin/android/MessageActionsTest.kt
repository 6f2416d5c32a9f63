package one.mixin.android

import android.content.ClipboardManager
import androidx.appcompat.app.AppCompatActivity
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.fts.FtsDatabase
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.ui.forward.ForwardActivity
import one.mixin.android.vo.Message
import one.mixin.android.vo.MessageCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ForwardMessage
import unnamed.FtsHelper

/** The conversation's message actions: a long-pressed text is forwarded, copied, then deleted (with its search index entry); several picked texts are forwarded and copied in the chat's order. */
@RunWith(RobolectricTestRunner::class)
class MessageActionsTest {
    @Test
    fun aLongPressedTextIsForwardedCopiedAndDeleted() {
        val app = RuntimeEnvironment.getApplication()
        val (conversationId, messageId, userId) = List(3) { UUID.randomUUID().toString() }
        val db = MixinDatabase.getDatabase(app)
        val io = Executors.newSingleThreadExecutor()
        val fts = FtsDatabase.getDatabase(app)
        io.submit {
            val message = Message(messageId, conversationId, userId, "PLAIN_TEXT", "pass this on",
                null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-02T00:00:00Z",
                null, null, null, null, null, null, null, null, null, null, null, null, null)
            db.messageDao().insert(message)
            runBlocking { FtsHelper.insertFts(fts, message) }
        }.get()
        val activity = Screens.open(ConversationActivity.createIntent(app, conversationId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        val list = fragment.binding.recyclerView
        fun longPressAndChoose(action: Int) {
            Screens.layOutUntilFirstRow(list)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
            fragment.actionMode!!.menu.performIdentifierAction(action, 0)
        }

        longPressAndChoose(R.id.action_forward)
        Screens.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val forward = shadowOf(activity).nextStartedActivity
        assertEquals(ForwardActivity::class.java.name, forward.component!!.className)
        assertEquals(listOf(ForwardMessage(MessageCategory.PLAIN_TEXT, "pass this on", messageId)),
            forward.getParcelableArrayListExtra("args_messages", ForwardMessage::class.java))

        longPressAndChoose(R.id.action_copy)
        assertEquals("pass this on", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())

        longPressAndChoose(R.id.action_delete)
        var left: Message? = null
        var found: List<String> = emptyList()
        Screens.waitFor {
            left = io.submit<Message?> { runBlocking { db.messageDao().findMessageById(messageId) } }.get()
            found = io.submit<List<String>> { FtsHelper.search(fts, "pass", conversationId, 10) }.get()
            left == null && found.isEmpty()
        }
        assertNull(left)
        // Its search index entry goes with it.
        assertEquals(emptyList<String>(), found)
    }

    @Test
    fun severalSelectedTextsAreForwardedAndCopiedInTheChatsOrder() {
        val app = RuntimeEnvironment.getApplication()
        val (conversationId, userId) = List(2) { UUID.randomUUID().toString() }
        // The ids sort against the chat's order.
        val ids = listOf("c", "b", "a").map { it + UUID.randomUUID() }
        Executors.newSingleThreadExecutor().submit {
            ids.forEachIndexed { i, id ->
                MixinDatabase.getDatabase(app).messageDao().insert(Message(id, conversationId, userId, "PLAIN_TEXT", "part $i",
                    null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-0${i + 1}T00:00:00Z",
                    null, null, null, null, null, null, null, null, null, null, null, null, null))
            }
        }.get()
        val activity = Screens.open(ConversationActivity.createIntent(app, conversationId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        val list = fragment.binding.recyclerView
        Screens.layOutUntilFirstRow(list)
        // Picked from the last up.
        fun pickAllAndChoose(action: Int) {
            for (position in ids.indices.reversed()) {
                Screens.layOut(list)
                list.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
            }
            fragment.actionMode!!.menu.performIdentifierAction(action, 0)
        }
        pickAllAndChoose(R.id.action_forward)

        Screens.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val forwarded = shadowOf(activity).nextStartedActivity.getParcelableArrayListExtra("args_messages", ForwardMessage::class.java)!!
        assertEquals(ids, forwarded.map { it.messageId })
        pickAllAndChoose(R.id.action_copy)
        assertEquals("part 0\npart 1\npart 2", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
    }
}
