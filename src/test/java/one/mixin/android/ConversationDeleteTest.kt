/*
 * These tests seed the app's database and search index on a background thread, then open the home
 * screen with the shared Screens helpers. Each one long-presses the chat's row and clicks the
 * first entry of the dialog that opens. Deletion runs asynchronously, so each test polls with
 * Screens.waitFor until rows, adapter items and files have settled before asserting. The first
 * test checks which media files survive, depending on whether another message or transcript still
 * points at them. The second stops the job manager before the click, so the delete jobs are only
 * queued, then builds a new manager through the app's provider and waits for it to run them.
 */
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
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.CountDownLatch
import one.mixin.android.db.MixinDatabase
import one.mixin.android.di.AppModule
import one.mixin.android.job.JobNetworkUtil
import one.mixin.android.job.MessageDeleteJob
import one.mixin.android.job.MixinJobManager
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
import unnamed.BaseJobInjector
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
        // A random seven-digit suffix gives each run its own account, so rows left by other
        // sign-ins cannot collide with this one.
        BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        val (friend, conversationId, messageId) = List(3) { UUID.randomUUID().toString() }
        // The word is made unique, with its dashes stripped, so a search for it can match only the
        // message seeded below.
        val word = "w" + UUID.randomUUID().toString().replace("-", "")
        // Runs the block on a new single-thread executor and blocks for its result, keeping
        // database calls off the test's main thread; an exception in the block comes back from
        // get() wrapped in an ExecutionException.
        fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T>(block).get()
        val db = MixinDatabase.getDatabase(app)
        val fts = FtsDatabase.getDatabase(app)
        val transcripts = db.transcriptMessageDao() as TranscriptMessageDaoImpl
        // gone is both a transcript id and the id of the chat's PLAIN_TRANSCRIPT message; kept is
        // a transcript no seeded message refers to, so its rows must survive.
        val (gone, kept) = List(2) { UUID.randomUUID().toString() }
        // own is referenced only by transcript gone, so deleting the chat should remove it.
        val own = File(app.filesDir, "$gone.jpg").apply { writeText("a") }
        // shared is listed by both transcripts, so kept's reference must keep it on disk.
        val shared = File(app.filesDir, "$kept.jpg").apply { writeText("b") }
        val nested = UUID.randomUUID().toString()
        // inner belongs to transcript nested, which is itself a row inside gone, so it goes only
        // if deletion follows transcripts down one level.
        val inner = File(app.filesDir, "$nested.jpg").apply { writeText("e") }
        // forwarded backs two messages in different chats and a row of gone; photo backs a single
        // message in this chat.
        val (forwarded, photo) = listOf("c", "d").map { File(app.filesDir, "$messageId$it.jpg").apply { writeText(it) } }
        val spaced = File(app.filesDir, "$messageId f.jpg").apply { writeText("f") }
        fun image(conversation: String, file: File) = Message(UUID.randomUUID().toString(), conversation, friend, "SIGNAL_IMAGE", null, "file://" + file.absolutePath,
            null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-01T06:00:00Z",
            null, null, null, null, null, null, null, null, null, null, null, null, null)
        // Builds a transcript row whose media url is the bare absolute path with no scheme and
        // whose media status is DONE.
        fun transcript(transcriptId: String, file: File) = TranscriptMessage(transcriptId, UUID.randomUUID().toString(), null, null,
            "SIGNAL_IMAGE", "2026-01-01T00:00:00Z", null, file.absolutePath, null, null, null, null, null, null, "DONE", null,
            null, null, null, null, null, null, null, null, null, null, null)
        // Transcripts go in first, then the user, the conversation and the messages; the search
        // entry and the last-message pointer come last, once the message they name exists.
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
            // Using gone as this message's id is what ties transcript gone to the chat; deleting
            // the chat reaches those rows only through this message.
            db.messageDao().insert(Message(gone, conversationId, friend, "PLAIN_TRANSCRIPT", null,
                null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-01T12:00:00Z",
                null, null, null, null, null, null, null, null, null, null, null, null, null))
            // The chat's image, then its copy forwarded to another chat, then an image of its own, and one whose file URI is %-encoded (a space).
            listOf(image(conversationId, forwarded), image(UUID.randomUUID().toString(), forwarded), image(conversationId, photo),
                image(conversationId, spaced).copy(mediaUrl = Uri.fromFile(spaced).toString())).forEach { db.messageDao().insert(it) }
            // Only the text message is indexed, so the search below must return exactly its id.
            runBlocking { FtsHelper.insertFts(fts, message) }
            db.conversationDao().updateLastMessage(messageId, "2026-01-02T00:00:00Z", conversationId)
        }
        // A precondition: the word is found before deletion, so the empty result afterwards shows
        // removal rather than a missing entry.
        assertEquals(listOf(messageId), io { FtsHelper.search(fts, word, conversationId, 10) })

        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val fragment = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        // The adapter fills from the database asynchronously, so the row may not be listed yet.
        Screens.waitFor { fragment.adapter.items.any { it.conversationId == conversationId } }
        val position = fragment.adapter.items.indexOfFirst { it.conversationId == conversationId }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.conversation_rv)!!
        list.scrollToPosition(position)
        // A RecyclerView has no view holder for a position until it is laid out, so without
        // scrolling and layout the lookup below would return null.
        Screens.layOut(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
        // The long click opens an AlertDialog; the shadow hands back the most recent dialog shown.
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        // Position 0 is the dialog's first entry, which this test treats as the delete action.
        menu.listView.performItemClick(null, 0, 0)

        // One poll covers every asynchronous effect: the messages, the adapter row, gone's
        // transcript rows and the four files that must go. The assertions after it then read
        // settled state.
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
        // nested's rows go although no message in the messages table has nested as its id; they
        // are reached through gone's PLAIN_TRANSCRIPT row.
        assertEquals(0, io { transcripts.getTranscriptMessages(nested) }.size)
        // kept keeps its single row, the one for shared, because no deleted message refers to it.
        assertEquals(1, io { transcripts.getTranscriptMessages(kept) }.size)
        assertFalse(own.exists())
        assertTrue(shared.exists())
        // forwarded stays because the copy in the other chat still shows it, even though
        // transcript gone also held it.
        assertTrue(forwarded.exists())
    }

    /** A chat deleted just before the app's process ends: the next process's queue deletes its messages and its transcript's (the delete jobs were lost with the process). */
    @Test
    fun aChatDeletedAsTheProcessEndsIsDeletedByTheNextOne() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1556" + (1000000..9999999).random())
        // transcriptId is both the id of the chat's PLAIN_TRANSCRIPT message and the transcript_id
        // of its single row.
        val (friend, conversationId, transcriptId) = List(3) { UUID.randomUUID().toString() }
        fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T>(block).get()
        val db = MixinDatabase.getDatabase(app)
        val transcripts = db.transcriptMessageDao() as TranscriptMessageDaoImpl
        io {
            runBlocking { db.userDao().insertUsers(User(friend, "7002", "FRIEND", "", "Ann", null, null, false, null, null, null, null, null, null, null)) }
            db.conversationDao().updateConversation(ConversationSource(conversationId, friend, "GROUP", "Lunch", null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            // Raw SQL fills only the listed columns and leaves the rest to the table's defaults.
            db.openHelper.writableDatabase.execSQL("INSERT INTO messages (id, conversation_id, user_id, category, content, status, created_at) VALUES (?, ?, ?, 'PLAIN_TRANSCRIPT', '[]', 'DELIVERED', '2026-01-02T00:00:00Z')", arrayOf(transcriptId, conversationId, friend))
            db.openHelper.writableDatabase.execSQL("INSERT INTO transcript_messages (transcript_id, message_id, category, content, created_at) VALUES (?, 'm1', 'PLAIN_TEXT', 'hi', '2026-01-01T00:00:00Z')", arrayOf(transcriptId))
            db.conversationDao().updateLastMessage(transcriptId, "2026-01-02T00:00:00Z", conversationId)
        }
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val fragment = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        Screens.waitFor { fragment.adapter.items.any { it.conversationId == conversationId } }
        val position = fragment.adapter.items.indexOfFirst { it.conversationId == conversationId }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.conversation_rv)!!
        list.scrollToPosition(position)
        Screens.layOut(list)
        // The process ends before the queue runs the deletion's jobs.
        val jobs = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).jobManagerProvider.get() as MixinJobManager
        // The latch opens once a MessageDeleteJob is added, that is, once deletion has handed its
        // work to the queue.
        val queued = CountDownLatch(1)
        jobs.addCallback(object : JobManagerCallbackAdapter() { override fun onJobAdded(job: Job) { if (job is MessageDeleteJob) queued.countDown() } })
        // Stopped, the manager still accepts jobs but does not run them, so the deletion's jobs
        // stay queued, as if the process had ended first.
        jobs.stop()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // Waits for the delete job to be queued before the next manager is built, so that manager
        // has a job to pick up.
        Screens.waitFor { queued.count == 0L }

        // The next process's queue, made by the app's own provider.
        AppModule.provideJobManager(app, JobNetworkUtil(app))
        // Passes only once the new manager has run the queued jobs, with both the chat's messages
        // and its transcript rows gone.
        Screens.waitFor { io { runBlocking { db.messageDao().findMessages(conversationId) }.isEmpty() && transcripts.getTranscriptMessages(transcriptId).isEmpty() } }
    }
}
