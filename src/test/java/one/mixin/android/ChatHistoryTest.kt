/*
 * Drives chat history screens under Robolectric against a stub backend and checks what they show
 * and store. Each test either has bob send alice a transcript over his own ChatWebSocket, as a
 * CREATE_MESSAGE whose data is a base64 JSON array of items, or writes rows straight into messages
 * and transcript_messages. It then opens a conversation screen or ChatHistoryActivity, lays out
 * the list so rows have view holders, and taps them. The checks cover adapter items, the texts
 * shown, stored rows, files under filesDir and the requests StubServer records. Deletions are
 * awaited through a JobManager callback on TranscriptDeleteJob, and downloads through
 * MixinJobManager.findJob with a "transcriptId/messageId" tag.
 */
package one.mixin.android

import android.util.Base64
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter
import com.google.gson.JsonParser
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import one.mixin.android.api.BackendPerTest
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.TranscriptDeleteJob
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.ui.conversation.chathistory.ChatHistoryActivity
import one.mixin.android.ui.media.pager.transcript.TranscriptMediaPagerActivity
import one.mixin.android.vo.TranscriptMessage
import one.mixin.android.websocket.BlazeMessage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BaseJobInjector
import unnamed.ChatWebSocket
import unnamed.TranscriptMessageDaoImpl

/**
 * Chat history: a transcript bob sends alice is stored (its messages in transcript_messages); a tap
 * on its row in her conversation screen opens the chat history, which lists its messages in order (a transcript inside it by its kind's name).
 * An image in a transcript is stored not yet downloaded; a tap on its row in the chat history downloads it (once, tapped twice).
 */
@RunWith(RobolectricTestRunner::class)
class ChatHistoryTest : BackendPerTest() {
    @Test
    fun aTranscriptBobSendsOpensItsChatHistory() {
        val app = RuntimeEnvironment.getApplication()
        // Alice is the device's signed-in user; bob's session is used here only for his user id
        // and for signing his socket's token.
        val alice = BackendTest.signInAndStore(app, "+10000000946")
        val bobSession = BackendTest.signIn("+10000000947")
        Screens.online(app)
        // The returned message service is destroyed at the test's end, after bob's message has
        // been handled.
        val service = Screens.openHomeAndItsMessageService(app)
        val conversationId = UUID.randomUUID().toString()
        // A fresh conversation id with bob: the screen opens before any message exists, so the
        // transcript that arrives is its only row.
        val activity = Screens.open(ConversationActivity.createIntent(app, conversationId, bobSession.userId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment

        // The same id is the outer message's message_id and every item's transcript_id, which is
        // what ties the items to that message.
        val messageId = UUID.randomUUID().toString()
        // The text goes into "content" unescaped, so a caller passing JSON must escape its quotes
        // itself, as nested does.
        fun item(text: String, at: String, category: String = "PLAIN_TEXT") =
            """{"transcript_id":"$messageId","message_id":"${UUID.randomUUID()}","user_id":"${bobSession.userId}","user_full_name":"Bob","category":"$category","created_at":"$at","content":"$text"}"""
        // Escaped quotes make this a valid JSON string value, so the third item's content is the
        // text of an array holding one message_id.
        val nested = """[{\"message_id\":\"${UUID.randomUUID()}\"}]"""
        // Three items one second apart: the chat history is expected to list "first" and "second"
        // before the nested transcript.
        val transcript = "[" + item("first", "2026-01-01T00:00:00.000Z") + "," + item("second", "2026-01-01T00:00:01.000Z") +
            "," + item(nested, "2026-01-01T00:00:02.000Z", "PLAIN_TRANSCRIPT") + "]"
        // NO_WRAP keeps the base64 on one line, so it sits inside the JSON string below without
        // newlines.
        val data = Base64.encodeToString(transcript.toByteArray(), Base64.NO_WRAP)
        // Each connection bob opens is authorized with a bearer token signed for a GET of "/".
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", JsonParser.parseString(
            """{"conversation_id":"$conversationId","recipient_id":"${alice.userId}","message_id":"$messageId","category":"PLAIN_TRANSCRIPT","data":"$data"}""",
        )))
        Screens.waitFor { fragment.messageAdapter.itemCount > 0 }
        // single() also asserts that the transcript arrived as exactly one conversation row.
        assertEquals("PLAIN_TRANSCRIPT", fragment.messageAdapter.items.single().category)

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Without an exact measure and layout the list binds no view holders, and the lookup for
        // position 0 below would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Started activities are pulled until one targets ChatHistoryActivity; any other started
        // activity is skipped, and first() throws if the queue empties without a match.
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == ChatHistoryActivity::class.java.name }
        val history = Screens.open(opened) as ChatHistoryActivity
        Screens.waitFor { history.adapter.itemCount > 0 }
        // Only the first two items are plain texts; the third is the nested transcript, checked by
        // its shown text below.
        assertEquals(listOf("first", "second"), history.adapter.items.take(2).map { it.content })
        // A transcript inside it shows its kind's name, as the chat's rows do, not its JSON.
        Screens.layOutUntilFirstRow(history.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView)
        // The last text on screen is the nested transcript's row: the sender's name, a colon and
        // the kind's string, not the JSON in its content.
        assertEquals("Bob: " + app.getString(R.string.string_7f1404ff), Screens.texts(history).last())
        service.destroy()
        bob.disconnect()
    }

    @Test
    fun anImageInATranscriptBobSendsIsDownloadedByATapOnItsRow() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000000948")
        val bobSession = BackendTest.signIn("+10000000949")
        Screens.online(app)
        val service = Screens.openHomeAndItsMessageService(app)
        // A varying byte pattern (0, 3, 6, ...) so the byte-for-byte comparison below would notice
        // a wrong or partial file.
        val image = ByteArray(2000) { (it * 3).toByte() }
        // Bob creates an attachment, whose answer's data holds an upload_url and an attachment_id;
        // the image is PUT to that URL, and the id becomes the transcript item's content.
        val attachmentId = NetworkModule.client { bobSession }.newCall(
            Request.Builder().url(StubServer.baseUrl() + "attachments").post("".toRequestBody()).build(),
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
            .also { OkHttpClient().newCall(Request.Builder().url(it["upload_url"].asString).put(image.toRequestBody()).build()).execute().close() }["attachment_id"].asString
        // Three fresh ids: the conversation, the transcript (also the outer message's id) and the
        // image item's message id.
        val (conversationId, transcriptId, imageId) = List(3) { UUID.randomUUID().toString() }
        // Bob's row points at his own file, which is not on alice's device.
        val transcript = """[{"transcript_id":"$transcriptId","message_id":"$imageId","user_id":"${bobSession.userId}","user_full_name":"Bob","category":"PLAIN_IMAGE",""" +
            """"created_at":"2026-01-01T00:00:00.000Z","content":"$attachmentId","media_url":"/bob/Media/$imageId.png","media_mime_type":"image/png","media_status":"DONE"}]"""
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", JsonParser.parseString(
            """{"conversation_id":"$conversationId","recipient_id":"${alice.userId}","message_id":"$transcriptId","category":"PLAIN_TRANSCRIPT","data":"${Base64.encodeToString(transcript.toByteArray(), Base64.NO_WRAP)}"}""",
        )))
        // The DAO is cast to its implementation to read transcript rows directly; each read runs
        // on a new single thread and is awaited with get().
        val dao = MixinDatabase.getDatabase(app).transcriptMessageDao() as TranscriptMessageDaoImpl
        // Null until the transcript is stored; singleOrNull also gives null if more than one item
        // were stored.
        val stored = { Executors.newSingleThreadExecutor().submit<TranscriptMessage?> { dao.getTranscriptMessages(transcriptId).singleOrNull() }.get() }
        Screens.waitFor { stored() != null }
        // Although bob sent media_status DONE and a media_url, the stored row has no path and
        // CANCELED, so nothing points at his file before a download.
        assertEquals(listOf(null, "CANCELED"), stored()!!.let { listOf(it.mediaUrl, it.mediaStatus) })

        ChatHistoryActivity.show(app, transcriptId, conversationId)
        // show() starts from the application context, so the started intent is taken from the
        // application's shadow.
        val history = Screens.open(shadowOf(app).nextStartedActivity) as ChatHistoryActivity
        Screens.waitFor { history.adapter.itemCount == 1 }
        val list = history.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView
        // Laid out until the first row exists, so position 0 has a view holder to tap.
        Screens.layOutUntilFirstRow(list)
        // Tapped twice before the row shows the download queued: downloaded once (each tap queued a download before).
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Waits for the download to finish and mark the stored row DONE with a local path.
        Screens.waitFor { stored()!!.mediaStatus == "DONE" }
        val file = File(stored()!!.mediaUrl!!)
        // The downloaded file lands in filesDir/Media/<transcript id>, one folder per transcript.
        assertEquals(File(File(app.filesDir, "Media"), transcriptId), file.parentFile)
        assertArrayEquals(image, file.readBytes())
        // A second download, were it queued, has ended too (the row's tag no longer pending).
        Screens.waitFor { one.mixin.android.job.MixinJobManager.findJob("$transcriptId/$imageId") == null }
        // One GET of the attachment proves the two taps led to a single download.
        assertEquals(1, StubServer.requests.count { it == "GET attachments/$attachmentId" })

        // Downloaded, the row opens the image in the transcript's media pager.
        Screens.waitFor { history.adapter.items.single().mediaStatus == "DONE" }
        Screens.layOutUntilFirstRow(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The pager is started from the history activity, so its shadow holds the intent.
        assertEquals(TranscriptMediaPagerActivity::class.java.name, shadowOf(history).nextStartedActivity.component!!.className)
        service.destroy()
        bob.disconnect()
    }

    /** A transcript's text naming a file (media_url) of alice's own: deleting the transcript deleted that file (the sender's path was kept as the text's file). */
    @Test
    fun aFileATranscriptsTextNamesStaysWhenTheTranscriptIsDeleted() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000000952")
        val bobSession = BackendTest.signIn("+10000000953")
        Screens.online(app)
        val service = Screens.openHomeAndItsMessageService(app)
        // A file in alice's own filesDir, written so its existence can be checked after the
        // delete.
        val kept = File(app.filesDir, "kept.png").apply { writeText("alice's") }
        val (conversationId, transcriptId) = List(2) { UUID.randomUUID().toString() }
        // A plain text item whose media_url names alice's file, sent as part of bob's transcript.
        val transcript = """[{"transcript_id":"$transcriptId","message_id":"${UUID.randomUUID()}","user_id":"${bobSession.userId}","user_full_name":"Bob","category":"PLAIN_TEXT",""" +
            """"created_at":"2026-01-01T00:00:00.000Z","content":"hi","media_url":"${kept.path}"}]"""
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", JsonParser.parseString(
            """{"conversation_id":"$conversationId","recipient_id":"${alice.userId}","message_id":"$transcriptId","category":"PLAIN_TRANSCRIPT","data":"${Base64.encodeToString(transcript.toByteArray(), Base64.NO_WRAP)}"}""",
        )))
        val chat = Screens.open(ConversationActivity.createIntent(app, conversationId, bobSession.userId)) as AppCompatActivity
        val fragment = chat.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        Screens.waitFor { fragment.messageAdapter.itemCount == 1 }
        Screens.layOutUntilFirstRow(fragment.binding.recyclerView)
        // Counted down once a TranscriptDeleteJob is done; the callback is added before the delete
        // so that job's end cannot be missed.
        val deleted = java.util.concurrent.CountDownLatch(1)
        (((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).jobManagerProvider.get() as JobManager).addCallback(object : JobManagerCallbackAdapter() {
            override fun onDone(job: Job) { if (job is TranscriptDeleteJob) deleted.countDown() }
        })
        // A long click starts the action mode whose menu holds the delete action.
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        fragment.actionMode!!.menu.performIdentifierAction(R.id.action_delete, 0)

        val dao = MixinDatabase.getDatabase(app).transcriptMessageDao() as TranscriptMessageDaoImpl
        // The transcript's rows go first; the job that deletes files may still be running, hence
        // the second wait.
        Screens.waitFor { Executors.newSingleThreadExecutor().submit<Boolean> { dao.getTranscriptMessages(transcriptId).isEmpty() }.get() }
        // The delete job ends, its file deletions with it.
        Screens.waitFor { deleted.count == 0L }
        // The file the text named is still there after the delete job ended.
        assertEquals(true, kept.exists())
        service.destroy()
        bob.disconnect()
    }

    /** A transcript that another stored transcript holds (forwarded again inside it): deleting its message keeps its messages and files, which the other's chat history still opens. */
    @Test
    fun aTranscriptAnotherTranscriptHoldsKeepsItsFilesWhenItsMessageIsDeleted() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000000956")
        val bobSession = BackendTest.signIn("+10000000957")
        // Three fresh ids; outer is a second transcript that will hold this one as an item.
        val (conversationId, transcriptId, outer) = List(3) { UUID.randomUUID().toString() }
        val image = File(app.filesDir, "$transcriptId.png").apply { writeText("x") }
        // No backend messages here: the transcript's message and the rows are written straight
        // into the database, awaited with get().
        Executors.newSingleThreadExecutor().submit {
            val db = MixinDatabase.getDatabase(app).openHelper.writableDatabase
            db.execSQL("INSERT INTO messages (id, conversation_id, user_id, category, content, status, created_at) VALUES (?, ?, ?, 'PLAIN_TRANSCRIPT', '[]', 'DELIVERED', '2026-12-17T00:00:00Z')", arrayOf(transcriptId, conversationId, bobSession.userId))
            // Two rows: an image i1 of transcriptId pointing at the local file, and an item of
            // outer whose message_id is transcriptId, which is how outer holds it.
            db.execSQL(
                "INSERT INTO transcript_messages (transcript_id, message_id, user_id, user_full_name, category, content, media_url, media_status, created_at) VALUES " +
                    "(?, 'i1', 'u1', 'Bob', 'PLAIN_IMAGE', NULL, ?, 'DONE', '2026-01-01T00:00:00.000Z'), (?, ?, 'u1', 'Bob', 'PLAIN_TRANSCRIPT', '[]', NULL, NULL, '2026-01-01T00:00:00.000Z')",
                arrayOf(transcriptId, image.path, outer, transcriptId),
            )
        }.get()
        val chat = Screens.open(ConversationActivity.createIntent(app, conversationId, bobSession.userId)) as AppCompatActivity
        val fragment = chat.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        Screens.waitFor { fragment.messageAdapter.itemCount == 1 }
        Screens.layOutUntilFirstRow(fragment.binding.recyclerView)
        val deleted = java.util.concurrent.CountDownLatch(1)
        (((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).jobManagerProvider.get() as JobManager).addCallback(object : JobManagerCallbackAdapter() {
            override fun onDone(job: Job) { if (job is TranscriptDeleteJob) deleted.countDown() }
        })
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        fragment.actionMode!!.menu.performIdentifierAction(R.id.action_delete, 0)

        // Only the delete job's end is awaited; the rows and file are checked after it.
        Screens.waitFor { deleted.count == 0L }
        val dao = MixinDatabase.getDatabase(app).transcriptMessageDao() as TranscriptMessageDaoImpl
        // The held transcript keeps its image row, so outer's chat history can still open it.
        assertEquals(listOf("i1"), Executors.newSingleThreadExecutor().submit<List<String>> { dao.getTranscriptMessages(transcriptId).map { it.messageId } }.get())
        assertEquals(true, image.exists())
    }

    /** A transcript deleted while its file's download waits for the backend leaves no file: the download wrote it for no row (nothing pointed at it or could delete it). */
    @Test
    fun aTranscriptDeletedWhileItsFileDownloadsLeavesNoFile() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000000954")
        val bobSession = BackendTest.signIn("+10000000955")
        Screens.online(app)
        val attachmentId = NetworkModule.client { bobSession }.newCall(
            Request.Builder().url(StubServer.baseUrl() + "attachments").post("".toRequestBody()).build(),
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
            .also { OkHttpClient().newCall(Request.Builder().url(it["upload_url"].asString).put(ByteArray(500).toRequestBody()).build()).execute().close() }["attachment_id"].asString
        val (conversationId, transcriptId, fileId) = List(3) { UUID.randomUUID().toString() }
        Executors.newSingleThreadExecutor().submit {
            val db = MixinDatabase.getDatabase(app).openHelper.writableDatabase
            db.execSQL("INSERT INTO messages (id, conversation_id, user_id, category, content, status, created_at) VALUES (?, ?, ?, 'PLAIN_TRANSCRIPT', '[]', 'DELIVERED', '2026-12-17T00:00:00Z')", arrayOf(transcriptId, conversationId, bobSession.userId))
            // A file item with no media_url, CANCELED, and the attachment id as content, so a tap
            // on its row starts a download.
            db.execSQL(
                "INSERT INTO transcript_messages (transcript_id, message_id, user_id, user_full_name, category, content, media_mime_type, media_status, created_at) VALUES (?, ?, ?, 'Bob', 'PLAIN_DATA', ?, 'application/pdf', 'CANCELED', '2026-01-01T00:00:00.000Z')",
                arrayOf(transcriptId, fileId, bobSession.userId, attachmentId),
            )
        }.get()
        // Her chat (its transcript's row), then the transcript's chat history, whose file row is tapped while the backend holds its answer.
        val chat = Screens.open(ConversationActivity.createIntent(app, conversationId, bobSession.userId)) as AppCompatActivity
        // The conversation screen stays open underneath the chat history; its row is used to
        // delete the transcript mid-download.
        val fragment = chat.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        Screens.waitFor { fragment.messageAdapter.itemCount == 1 }
        ChatHistoryActivity.show(app, transcriptId, conversationId)
        val history = Screens.open(shadowOf(app).nextStartedActivity) as ChatHistoryActivity
        Screens.waitFor { history.adapter.itemCount == 1 }
        val list = history.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView
        Screens.layOutUntilFirstRow(list)
        // The stub server is given this latch while it holds its answer; it is released in finally
        // so the held answer is let go even if a wait or assertion fails.
        val held = java.util.concurrent.CountDownLatch(1)
        StubServer.held = held
        val dao = MixinDatabase.getDatabase(app).transcriptMessageDao() as TranscriptMessageDaoImpl
        try {
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // The attachment GET has reached the server, so the download is in flight and waiting
            // when the delete happens.
            Screens.waitFor { "GET attachments/$attachmentId" in StubServer.requests }
            // The conversation list is laid out so its single row has a view holder to long click.
            Screens.layOutUntilFirstRow(fragment.binding.recyclerView)
            fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
            fragment.actionMode!!.menu.performIdentifierAction(R.id.action_delete, 0)
            // Waits for the transcript's rows to be gone before releasing the held answer.
            Screens.waitFor { Executors.newSingleThreadExecutor().submit<Boolean> { dao.getTranscriptMessages(transcriptId).isEmpty() }.get() }
        } finally {
            held.countDown()
            StubServer.held = null
        }
        // The download ends (its tag no longer pending), its file written were it kept.
        Screens.waitFor { one.mixin.android.job.MixinJobManager.findJob("$transcriptId/$fileId") == null }
        // list() gives null when the folder was never made; orEmpty turns that into an empty list,
        // so no folder and an empty folder both pass.
        assertEquals(emptyList<String>(), File(File(app.filesDir, "Media"), transcriptId).list().orEmpty().toList())
    }

    @Test
    fun aTranscriptInsideAChatHistoryOpensItsOwnChatHistoryByATapOnItsRow() {
        val app = RuntimeEnvironment.getApplication()
        // Two transcripts linked only in transcript_messages: outer's single item is a
        // PLAIN_TRANSCRIPT whose message_id is nested's transcript id.
        val (outer, nested) = List(2) { UUID.randomUUID().toString() }
        Executors.newSingleThreadExecutor().submit {
            MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL(
                "INSERT INTO transcript_messages (transcript_id, message_id, user_id, user_full_name, category, content, created_at) VALUES " +
                    "('$outer', '$nested', 'u1', 'Bob', 'PLAIN_TRANSCRIPT', '[]', '2026-01-01T00:00:00.000Z'), " +
                    "('$nested', 'inner', 'u1', 'Bob', 'PLAIN_TEXT', 'inside', '2026-01-01T00:00:00.000Z')",
            )
        }.get()
        // "c1" is an arbitrary conversation id; no conversation or message row is written for it.
        ChatHistoryActivity.show(app, outer, "c1")
        val history = Screens.open(shadowOf(app).nextStartedActivity) as ChatHistoryActivity
        Screens.waitFor { history.adapter.itemCount == 1 }
        val list = history.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView
        Screens.layOutUntilFirstRow(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The inner chat history is started from the outer history activity, so its shadow holds
        // the intent.
        val inner = Screens.open(shadowOf(history).nextStartedActivity!!) as ChatHistoryActivity
        Screens.waitFor { inner.adapter.itemCount > 0 }
        // The inner screen lists only nested's own row, its content "inside".
        assertEquals(listOf("inside"), inner.adapter.items.map { it.content })
    }

    @Test
    fun aStoredTranscriptMessageWithNoContentShowsNoNullText() {
        val app = RuntimeEnvironment.getApplication()
        // The row is written without a content column, so its content is NULL.
        java.util.concurrent.Executors.newSingleThreadExecutor().submit {
            one.mixin.android.db.MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL(
                "INSERT INTO transcript_messages (transcript_id, message_id, user_id, user_full_name, category, created_at) VALUES ('t1', 'tm1', 'u1', 'Bob', 'PLAIN_TEXT', '2026-01-01T00:00:00.000Z')",
            )
        }.get()
        ChatHistoryActivity.show(app, "t1", "c1")
        val history = Screens.open(shadowOf(app).nextStartedActivity) as ChatHistoryActivity
        Screens.waitFor { history.adapter.itemCount > 0 }
        Screens.layOutUntilFirstRow(history.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView)
        // A NULL content shows as nothing after the sender's name and colon.
        assertEquals("Bob: ", Screens.texts(history).last())
    }
    /** A chat history scrolled down to later messages is still there when the screen is rotated. */
    @Test
    fun aChatHistoryScrolledDownKeepsItsPlaceWhenRotated() {
        val app = RuntimeEnvironment.getApplication()
        val transcriptId = UUID.randomUUID().toString()
        // 100 text rows whose created_at counts seconds, e.g. row 61 gets 00:01:01, so they sort
        // in index order.
        Executors.newSingleThreadExecutor().submit {
            MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL(
                "INSERT INTO transcript_messages (transcript_id, message_id, user_id, user_full_name, category, content, created_at) VALUES " +
                    List(100) { "('$transcriptId', 'm$it', 'u1', 'Bob', 'PLAIN_TEXT', 'text $it', '2026-01-01T00:%02d:%02d.000Z')".format(it / 60, it % 60) }.joinToString(", "),
            )
        }.get()
        // The intent is built directly with the two extras so the activity controller can create
        // and recreate the activity from it.
        val intent = android.content.Intent(app, ChatHistoryActivity::class.java).putExtra(ChatHistoryActivity.TRANSCRIPT_ID, transcriptId).putExtra(ChatHistoryActivity.CONVERSATION_ID, "c1")
        val controller = org.robolectric.Robolectric.buildActivity(ChatHistoryActivity::class.java, intent).setup()
        // Looked up anew on each call, since recreate() gives a new activity with new views.
        fun list() = controller.get().findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView
        Screens.waitFor { controller.get().adapter.itemCount == 100 }
        (list().layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(60, 0)
        Screens.layOut(list())
        // recreate() saves the activity's state, destroys it and builds a new one from that state,
        // standing in for a rotation.
        controller.recreate()
        Screens.waitFor { controller.get().adapter.itemCount == 100 }
        Screens.layOut(list())
        // The new list, once refilled with all 100 rows, starts at the same row 60.
        assertEquals(60, (list().layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition())
    }
}
