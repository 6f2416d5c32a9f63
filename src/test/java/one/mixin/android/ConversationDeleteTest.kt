package one.mixin.android

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendPerTest
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.fts.FtsDatabase
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.vo.Message
import one.mixin.android.vo.TranscriptMessage
import one.mixin.android.vo.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import unnamed.ConversationListFragment
import unnamed.ConversationSource
import unnamed.FtsHelper
import unnamed.TranscriptMessageDaoImpl

/**
 * Home's long press deletes a conversation: its row, its messages and their search index entries go;
 * its transcript's stored messages and own file go too, a file another transcript shares stays; so does
 * an image's file that a forwarded copy in another chat still shows, also when the transcript holds it. A file
 * URI %-encoded (a name with a space) is read as one: its file goes too.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationDeleteTest : BackendPerTest() {
    @Test
    fun deletingAConversationFromHomeRemovesItAndItsMessages() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        val (friend, conversationId, messageId) = List(3) { UUID.randomUUID().toString() }
        val word = "w" + UUID.randomUUID().toString().replace("-", "")
        fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T>(block).get()
        val db = MixinDatabase.getDatabase(app)
        val fts = FtsDatabase.getDatabase(app)
        val transcripts = db.transcriptMessageDao() as TranscriptMessageDaoImpl
        val (gone, kept) = List(2) { UUID.randomUUID().toString() }
        val own = File(app.filesDir, "$gone.jpg").apply { writeText("a") }
        val shared = File(app.filesDir, "$kept.jpg").apply { writeText("b") }
        val nested = UUID.randomUUID().toString()
        val inner = File(app.filesDir, "$nested.jpg").apply { writeText("e") }
        val (forwarded, photo) = listOf("c", "d").map { File(app.filesDir, "$messageId$it.jpg").apply { writeText(it) } }
        val spaced = File(app.filesDir, "$messageId f.jpg").apply { writeText("f") }
        fun image(conversation: String, file: File) = Message(UUID.randomUUID().toString(), conversation, friend, "SIGNAL_IMAGE", null, "file://" + file.absolutePath,
            null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-01T06:00:00Z",
            null, null, null, null, null, null, null, null, null, null, null, null, null)
        fun transcript(transcriptId: String, file: File) = TranscriptMessage(transcriptId, UUID.randomUUID().toString(), null, null,
            "SIGNAL_IMAGE", "2026-01-01T00:00:00Z", null, file.absolutePath, null, null, null, null, null, null, "DONE", null,
            null, null, null, null, null, null, null, null, null, null, null)
        io {
            // The transcript also holds the chat's image whose copy another chat shows (its url as that message stores it).
            transcripts.insertList(transcript(gone, forwarded).apply { mediaUrl = "file://" + forwarded.absolutePath }, transcript(gone, own), transcript(gone, shared), transcript(kept, shared),
                // A transcript inside it, its messages kept under its message id.
                transcript(gone, inner).copy(messageId = nested, category = "PLAIN_TRANSCRIPT", mediaUrl = null), transcript(nested, inner))
            runBlocking { db.userDao().insertUsers(User(friend, "7002", "FRIEND", "", "Ann", null, null, false, null, null, null, null, null, null, null)) }
            db.conversationDao().updateConversation(ConversationSource(conversationId, friend, "GROUP", "Lunch", null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            val message = Message(messageId, conversationId, friend, "PLAIN_TEXT", "$word at noon",
                null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-02T00:00:00Z",
                null, null, null, null, null, null, null, null, null, null, null, null, null)
            db.messageDao().insert(message)
            db.messageDao().insert(Message(gone, conversationId, friend, "PLAIN_TRANSCRIPT", null,
                null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-01T12:00:00Z",
                null, null, null, null, null, null, null, null, null, null, null, null, null))
            // The chat's image, then its copy forwarded to another chat, then an image of its own, and one whose file URI is %-encoded (a space).
            listOf(image(conversationId, forwarded), image(UUID.randomUUID().toString(), forwarded), image(conversationId, photo),
                image(conversationId, spaced).copy(mediaUrl = Uri.fromFile(spaced).toString())).forEach { db.messageDao().insert(it) }
            runBlocking { FtsHelper.insertFts(fts, message) }
            db.conversationDao().updateLastMessage(messageId, "2026-01-02T00:00:00Z", conversationId)
        }
        assertEquals(listOf(messageId), io { FtsHelper.search(fts, word, conversationId, 10) })

        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val fragment = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        Screens.waitFor { fragment.adapter.items.any { it.conversationId == conversationId } }
        val position = fragment.adapter.items.indexOfFirst { it.conversationId == conversationId }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.conversation_rv)!!
        list.scrollToPosition(position)
        Screens.layOut(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        menu.listView.performItemClick(null, 0, 0)

        Screens.waitFor {
            io { db.messageDao().let { runBlocking { it.findMessages(conversationId) } } }.isEmpty() &&
                fragment.adapter.items.none { it.conversationId == conversationId } &&
                io { transcripts.getTranscriptMessages(gone) }.isEmpty() && !photo.exists() && !spaced.exists() && !own.exists() && !inner.exists()
        }
        assertNull(io { db.conversationDao().getConversation(conversationId) })
        assertEquals(0, io { runBlocking { db.messageDao().findMessages(conversationId) } }.size)
        assertEquals(emptyList<String>(), io { FtsHelper.search(fts, word, conversationId, 10) })
        assertEquals(-1, fragment.adapter.items.indexOfFirst { it.conversationId == conversationId })
        assertEquals(0, io { transcripts.getTranscriptMessages(gone) }.size)
        assertEquals(0, io { transcripts.getTranscriptMessages(nested) }.size)
        assertEquals(1, io { transcripts.getTranscriptMessages(kept) }.size)
        assertFalse(own.exists())
        assertTrue(shared.exists())
        assertTrue(forwarded.exists())
    }
}
