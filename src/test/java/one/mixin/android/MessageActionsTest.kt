/*
 * Opens ConversationActivity on rows written directly through the DAOs and drives
 * ConversationFragment's selection. A long press on a row starts actionMode, further long presses
 * or taps add rows to it, and menu items are fired with performIdentifierAction. Results are read
 * where they land: the intent started for ForwardActivity and its "args_messages" list, the system
 * clipboard, the message table, the search index, transcript rows and the conversation's
 * lastMessageId. Database reads happen on background executors and are polled until a delete
 * shows. Each test blocks on its seeding task before the chat opens, so the first query sees the
 * rows.
 */
package one.mixin.android

import android.content.ClipboardManager
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.arch.core.executor.ArchTaskExecutor
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.fts.FtsDatabase
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.ui.forward.ForwardActivity
import one.mixin.android.vo.Message
import one.mixin.android.vo.MessageCategory
import one.mixin.android.vo.TranscriptMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.ConversationSource
import unnamed.ForwardMessage
import unnamed.TranscriptMessageDaoImpl
import unnamed.FtsHelper

/** The conversation's message actions: a long-pressed text is forwarded, copied, then deleted (with its search index entry); a double tap on a text while selecting opens no text; several picked texts (two of the same time too) are forwarded and copied in the chat's order; an image picked (tapped while a text is picked) with a text is forwarded with it; a deleted image takes its file; forward is offered only while a picked message forwards, and a picked system row shows picked; a deleted transcript takes its stored messages and leaves the chat's last message to the one before; a text picked before a rotation is still picked (and copied) after it. */
@RunWith(RobolectricTestRunner::class)
class MessageActionsTest {
    @Test
    fun aLongPressedTextIsForwardedCopiedAndDeleted() {
        val app = RuntimeEnvironment.getApplication()
        // Fresh ids keep this conversation apart from rows other tests leave in the shared
        // database.
        val (conversationId, messageId, userId) = List(3) { UUID.randomUUID().toString() }
        val db = MixinDatabase.getDatabase(app)
        // One executor runs the seeding and the later polling reads, keeping database work off the
        // main thread.
        val io = Executors.newSingleThreadExecutor()
        val fts = FtsDatabase.getDatabase(app)
        // The row and its search index entry are written together, so the entry can be shown to go
        // when the row is deleted.
        io.submit {
            val message = Message(messageId, conversationId, userId, "PLAIN_TEXT", "pass this on",
                null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-02T00:00:00Z",
                null, null, null, null, null, null, null, null, null, null, null, null, null)
            db.messageDao().insert(message)
            // insertFts is run inside runBlocking, so the index entry is stored before get()
            // returns.
            runBlocking { FtsHelper.insertFts(fts, message) }
        }.get()
        val activity = Screens.open(ConversationActivity.createIntent(app, conversationId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        val list = fragment.binding.recyclerView
        // Each call lays out the list again, long-presses row 0 to start selection, and fires
        // `action` on the action mode's menu `taps` times.
        fun longPressAndChoose(action: Int, taps: Int = 1) {
            Screens.layOutUntilFirstRow(list)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
            val menu = fragment.actionMode!!.menu
            repeat(taps) { menu.performIdentifierAction(action, 0) }
        }

        longPressAndChoose(R.id.action_forward)
        // The forward intent may start after the action returns, so the test waits for it before
        // taking it.
        Screens.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val forward = shadowOf(activity).nextStartedActivity
        assertEquals(ForwardActivity::class.java.name, forward.component!!.className)
        // The list holds exactly one entry, with the text's category, content and id.
        assertEquals(listOf(ForwardMessage(MessageCategory.PLAIN_TEXT, "pass this on", messageId)),
            forward.getParcelableArrayListExtra("args_messages", ForwardMessage::class.java))

        longPressAndChoose(R.id.action_copy, taps = 2) // a quick second tap, the selection cleared, copies no empty text
        // The clipboard's first item must be the text. The second tap must not have overwritten
        // it.
        assertEquals("pass this on", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())

        // Selection starts again here, because the copy above ended it.
        longPressAndChoose(R.id.action_delete)
        var left: Message? = null
        var found: List<String> = emptyList()
        Screens.waitFor {
            // Each poll looks up the row by id and searches the index for "pass" within this
            // conversation, up to 10 hits, both on the io thread. The wait ends only when both are
            // gone.
            left = io.submit<Message?> { runBlocking { db.messageDao().findMessageById(messageId) } }.get()
            found = io.submit<List<String>> { FtsHelper.search(fts, "pass", conversationId, 10) }.get()
            left == null && found.isEmpty()
        }
        assertNull(left)
        // Its search index entry goes with it.
        assertEquals(emptyList<String>(), found)
    }

    @Test
    fun aDoubleTapWhileSelectingOpensNoText() {
        val app = RuntimeEnvironment.getApplication()
        val (conversationId, userId) = List(2) { UUID.randomUUID().toString() }
        Executors.newSingleThreadExecutor().submit {
            MixinDatabase.getDatabase(app).messageDao().insert(Message(UUID.randomUUID().toString(), conversationId, userId, "PLAIN_TEXT", "hi",
                null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-02T00:00:00Z",
                null, null, null, null, null, null, null, null, null, null, null, null, null))
        }.get()
        val activity = Screens.open(ConversationActivity.createIntent(app, conversationId)) as AppCompatActivity
        val list = (activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment).binding.recyclerView
        Screens.layOutUntilFirstRow(list)
        // The long press starts selection with this row picked.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        // Laying out again rebinds the row in its selected state before it is touched.
        Screens.layOut(list)
        // The view holder is fetched again after the layout pass.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val t = SystemClock.uptimeMillis()
        // Two taps: the first from t to t + 30, the second from t + 120 to t + 150. The 90 ms gap
        // is inside Android's default double-tap timeout.
        for ((down, up) in listOf(t to t + 30, t + 120 to t + 150)) {
            row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            // Each up uses its own tap's down time.
            row.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 10f, 10f, 0))
        }
        // Idling runs any click or gesture callback the taps posted before the check.
        ShadowLooper.idleMainLooper()
        // The taps pick and drop the row; the text's page does not open.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aDeletedImageTakesItsFile() {
        val app = RuntimeEnvironment.getApplication()
        val (conversationId, userId, imageId) = List(3) { UUID.randomUUID().toString() }
        // A one-character file stands in for the image's data on disk.
        val file = java.io.File(app.filesDir, "$imageId.jpg").apply { writeText("a") }
        Executors.newSingleThreadExecutor().submit {
            MixinDatabase.getDatabase(app).messageDao().insert(Message(imageId, conversationId, userId, "SIGNAL_IMAGE", null, "file://" + file.absolutePath,
                "image/jpeg", 1, null, 1, 1, null, null, null, null, null, "DONE", "DELIVERED", "2026-01-02T00:00:00Z",
                null, null, null, null, null, null, null, null, null, null, null, null, null))
        }.get()
        val activity = Screens.open(ConversationActivity.createIntent(app, conversationId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        Screens.layOutUntilFirstRow(fragment.binding.recyclerView)
        // The long press picks the image, and Delete is then fired from the action mode.
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        fragment.actionMode!!.menu.performIdentifierAction(R.id.action_delete, 0)

        // The file is removed after the action returns, so the test polls the disk.
        Screens.waitFor { !file.exists() }
    }

    /** A text deleted as the chat is left at once (back) is deleted: its delete was cancelled with the chat while the database was busy. */
    @Test
    fun aTextDeletedAsTheChatIsLeftIsDeleted() {
        val app = RuntimeEnvironment.getApplication()
        val (conversationId, messageId, userId) = List(3) { UUID.randomUUID().toString() }
        val dao = MixinDatabase.getDatabase(app).messageDao()
        Executors.newSingleThreadExecutor().submit {
            dao.insert(Message(messageId, conversationId, userId, "PLAIN_TEXT", "gone", null, null, null, null, null, null, null, null, null, null, null, null,
                "DELIVERED", "2026-01-02T00:00:00Z", null, null, null, null, null, null, null, null, null, null, null, null, null))
        }.get()
        // The controller is kept so the test can end the activity's lifecycle by hand.
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createIntent(app, conversationId)).setup()
        val fragment = chat.get().supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        Screens.layOutUntilFirstRow(fragment.binding.recyclerView)
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        // Room's query threads busy: the delete's read waits.
        val busy = CountDownLatch(1)
        // held reaches zero only when all four tasks have started and are blocked in busy.await().
        val held = CountDownLatch(4)
        repeat(4) { ArchTaskExecutor.getIOThreadExecutor().execute { held.countDown(); busy.await() } }
        held.await()
        // The delete is fired while the IO executor's threads are occupied.
        fragment.actionMode!!.menu.performIdentifierAction(R.id.action_delete, 0)
        // Pausing, stopping and destroying the activity mirrors leaving with back while the delete
        // is still pending.
        chat.pause().stop().destroy()
        // Freeing the threads lets the pending database work run after the chat is gone.
        busy.countDown()

        // Every poll reads on a fresh executor. The row must still disappear.
        Screens.waitFor { Executors.newSingleThreadExecutor().submit<Message?> { runBlocking { dao.findMessageById(messageId) } }.get() == null }
    }

    @Test
    fun severalSelectedTextsAreForwardedAndCopiedInTheChatsOrder() {
        val app = RuntimeEnvironment.getApplication()
        val (conversationId, userId) = List(2) { UUID.randomUUID().toString() }
        // The ids sort against the chat's order; the last two share their time (the chat lists them as stored).
        val ids = listOf("c", "b", "a").map { it + UUID.randomUUID() }
        Executors.newSingleThreadExecutor().submit {
            ids.forEachIndexed { i, id ->
                MixinDatabase.getDatabase(app).messageDao().insert(Message(id, conversationId, userId, "PLAIN_TEXT", "part $i",
                    null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-0${minOf(i, 1) + 1}T00:00:00Z",
                    null, null, null, null, null, null, null, null, null, null, null, null, null))
            }
        }.get()
        val activity = Screens.open(ConversationActivity.createIntent(app, conversationId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        val list = fragment.binding.recyclerView
        Screens.layOutUntilFirstRow(list)
        // Picked from the last up.
        fun pickAllAndChoose(action: Int) {
            // Positions 2, 1, 0: the first long press starts selection, and each later one adds a
            // row.
            for (position in ids.indices.reversed()) {
                // The list is laid out before each press, so the holder at `position` exists.
                Screens.layOut(list)
                list.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
            }
            // The action fires once, on everything picked.
            fragment.actionMode!!.menu.performIdentifierAction(action, 0)
        }
        pickAllAndChoose(R.id.action_forward)

        Screens.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val forwarded = shadowOf(activity).nextStartedActivity.getParcelableArrayListExtra("args_messages", ForwardMessage::class.java)!!
        // The forwarded order is the chat's order. It is neither the pick order nor an ordering of
        // the ids.
        assertEquals(ids, forwarded.map { it.messageId })
        // The rows are picked again before Copy, because the forward above ended the selection.
        pickAllAndChoose(R.id.action_copy)
        // The texts are joined with "\n" in the chat's order.
        assertEquals("part 0\npart 1\npart 2", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aTextPickedBeforeARotationIsStillPickedAndCopiedAfterIt() {
        val app = RuntimeEnvironment.getApplication()
        val (conversationId, userId) = List(2) { UUID.randomUUID().toString() }
        Executors.newSingleThreadExecutor().submit {
            // Position 0 is "kept", the earlier message. The later message, "other", is never
            // picked.
            listOf("kept", "other").forEachIndexed { i, text ->
                MixinDatabase.getDatabase(app).messageDao().insert(Message(UUID.randomUUID().toString(), conversationId, userId, "PLAIN_TEXT", text,
                    null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-0${i + 1}T00:00:00Z",
                    null, null, null, null, null, null, null, null, null, null, null, null, null))
            }
        }.get()
        val controller = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createIntent(app, conversationId)).setup()
        // A function is used because recreate() replaces the activity, and with it the fragment.
        fun fragment() = controller.get().supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        Screens.layOutUntilFirstRow(fragment().binding.recyclerView)
        // Only row 0 is picked before the rotation.
        fragment().binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()

        controller.recreate()

        Screens.layOutUntilFirstRow(fragment().binding.recyclerView)
        // The new fragment must already have an action mode. The !! makes the test fail if the
        // selection was lost.
        fragment().actionMode!!.menu.performIdentifierAction(R.id.action_copy, 0)
        // Only the text picked before the rotation is copied.
        assertEquals("kept", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun anImagePickedWithATextIsForwardedWithIt() {
        val app = RuntimeEnvironment.getApplication()
        val (conversationId, userId, imageId, textId) = List(4) { UUID.randomUUID().toString() }
        Executors.newSingleThreadExecutor().submit {
            // The image, stored with content "attachment-1", comes first in the chat. The text
            // follows.
            listOf(Triple(imageId, "SIGNAL_IMAGE", "attachment-1"), Triple(textId, "PLAIN_TEXT", "look")).forEachIndexed { i, (id, category, content) ->
                MixinDatabase.getDatabase(app).messageDao().insert(Message(id, conversationId, userId, category, content,
                    null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-0${i + 1}T00:00:00Z",
                    null, null, null, null, null, null, null, null, null, null, null, null, null))
            }
        }.get()
        val activity = Screens.open(ConversationActivity.createIntent(app, conversationId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        val list = fragment.binding.recyclerView
        Screens.layOutUntilFirstRow(list)
        // Long-pressing the text at position 1 starts selection.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        // While the text is picked, a tap on the image picks it too (it does not open the image).
        Screens.layOut(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Forward now covers both picked rows.
        fragment.actionMode!!.menu.performIdentifierAction(R.id.action_forward, 0)

        Screens.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // The image goes as ForwardActivity sends it: a copy of its row, named by its id.
        assertEquals(listOf(ForwardMessage(MessageCategory.SIGNAL_IMAGE, "attachment-1", imageId), ForwardMessage(MessageCategory.PLAIN_TEXT, "look", textId)),
            shadowOf(activity).nextStartedActivity.getParcelableArrayListExtra("args_messages", ForwardMessage::class.java))
    }

    @Test
    fun forwardIsOfferedOnlyWhileAPickedMessageForwardsAndAPickedSystemRowShowsPicked() {
        val app = RuntimeEnvironment.getApplication()
        val (conversationId, userId) = List(2) { UUID.randomUUID().toString() }
        // By created_at, the chat's positions are 0 sticker, 1 system message, 2 text.
        val kinds = listOf("PLAIN_STICKER", "SYSTEM_CONVERSATION", "PLAIN_TEXT")
        Executors.newSingleThreadExecutor().submit {
            kinds.forEachIndexed { i, category ->
                MixinDatabase.getDatabase(app).messageDao().insert(Message(UUID.randomUUID().toString(), conversationId, userId, category, "{}",
                    null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-0${i + 1}T00:00:00Z",
                    if (category == "SYSTEM_CONVERSATION") "ADD" else null, null, null, null, null, null, null, null, null, null, null, null, null))
            }
        }.get()
        val activity = Screens.open(ConversationActivity.createIntent(app, conversationId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        val list = fragment.binding.recyclerView
        Screens.layOutUntilFirstRow(list)
        // Each call lays out the list, long-presses the row at `position`, and reports whether
        // Forward is visible for the rows picked so far.
        fun pick(position: Int): Boolean {
            Screens.layOut(list)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
            return fragment.actionMode!!.menu.findItem(R.id.action_forward).isVisible
        }
        // A sticker, then a system message: neither forwards (forward sent nothing for them).
        assertEquals(false, pick(0))
        assertEquals(false, pick(1))
        // The system row is rebound before its background is read.
        Screens.layOut(list)
        // The picked system row's background is compared with the colour this test expects for a
        // picked row.
        assertEquals(0x330086FF, (list.findViewHolderForAdapterPosition(1)!!.itemView.background as ColorDrawable).color)
        // With a text picked too, forward sends the text.
        assertEquals(true, pick(2))
    }

    @Test
    fun aDeletedTranscriptTakesItsStoredMessagesAndTheLastMessageGoesBack() {
        val app = RuntimeEnvironment.getApplication()
        // The delete job runs for a signed-in account.
        BackendTest.startBackend()
        // The random seven-digit suffix gives each run its own phone number.
        BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        val (conversationId, userId, textId, transcriptId) = List(4) { UUID.randomUUID().toString() }
        val db = MixinDatabase.getDatabase(app)
        val transcripts = db.transcriptMessageDao() as TranscriptMessageDaoImpl
        // Runs `block` on a new single-thread executor and blocks until it returns its result,
        // keeping database work off the main thread.
        fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T>(block).get()
        io {
            // The conversation row is stored first, because the last message is set on it below.
            db.conversationDao().updateConversation(ConversationSource(conversationId, userId, "GROUP", "Lunch", null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            // The text is dated a day before the transcript, so the text becomes the last message
            // once the transcript is gone.
            listOf(textId to "PLAIN_TEXT", transcriptId to "PLAIN_TRANSCRIPT").forEachIndexed { i, (id, category) ->
                db.messageDao().insert(Message(id, conversationId, userId, category, "[]", null, null, null, null, null, null, null, null, null, null, null, null,
                    "DELIVERED", "2026-01-0${i + 1}T00:00:00Z", null, null, null, null, null, null, null, null, null, null, null, null, null))
            }
            // One stored message belongs to the transcript. The delete must remove it.
            transcripts.insertList(TranscriptMessage(transcriptId, UUID.randomUUID().toString(), null, null, "PLAIN_TEXT", "2026-01-01T00:00:00Z",
                "said", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null))
            // The conversation's last message points at the transcript before the delete.
            db.conversationDao().updateLastMessage(transcriptId, "2026-01-02T00:00:00Z", conversationId)
        }
        val activity = Screens.open(ConversationActivity.createIntent(app, conversationId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        val list = fragment.binding.recyclerView
        Screens.layOutUntilFirstRow(list)
        // The transcript's row is found among the adapter's items, not assumed to be at a fixed
        // position.
        val row = fragment.messageAdapter.items.indexOfFirst { it.id == transcriptId }
        Screens.layOut(list)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performLongClick()
        fragment.actionMode!!.menu.performIdentifierAction(R.id.action_delete, 0)

        // Transcript rows are removed after the action returns, so the test polls until none are
        // left.
        Screens.waitFor { io { transcripts.getTranscriptMessages(transcriptId) }.isEmpty() }
        // The last message falls back to the earlier text.
        assertEquals(textId, io { db.conversationDao().getConversation(conversationId)!!.lastMessageId })
        // Stops the stub server that startBackend started for this test.
        StubServer.stop()
    }
}
