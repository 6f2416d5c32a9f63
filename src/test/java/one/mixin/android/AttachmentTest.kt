package one.mixin.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import java.io.File
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import one.mixin.android.api.BackendPerTest
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.api.SessionKey
import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.MixinJobManager
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.ui.media.pager.MediaPagerActivity
import one.mixin.android.websocket.BlazeMessage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatWebSocket

/**
 * Attachments. Receiving: bob uploads an image to the backend and sends alice its PLAIN_IMAGE; her
 * chat lists it undownloaded, a tap downloads the file into her Media folder (AttachmentDownloadJob),
 * and a tap then opens the image in the media pager. Sending: an image alice picks in the chat is
 * uploaded and sent (SendAttachmentMessageJob); bob gets its message and reads the file. A download or send
 * that stopped is done again by a tap on its row.
 */
@RunWith(RobolectricTestRunner::class)
class AttachmentTest : BackendPerTest() {
    @Test
    fun anImageBobSendsIsDownloadedByATapOnItsRow() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000003901")
        val bobSession = BackendTest.signIn("+10000003902")
        Screens.online(app)
        val service = Screens.openHomeAndItsMessageService(app)

        val image = ByteArray(3000) { (it * 7).toByte() }
        val asked = upload(bobSession, image)

        val conversationId = UUID.randomUUID().toString()
        val chat = Screens.open(ConversationActivity.createIntent(app, conversationId, bobSession.userId)) as AppCompatActivity
        val fragment = chat.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        val messageId = UUID.randomUUID().toString()
        val payload = """{"attachment_id":"${asked["attachment_id"].asString}","mime_type":"image/png","size":${image.size},"width":40,"height":30}"""
        val params = JsonParser.parseString(
            """{"conversation_id":"$conversationId","recipient_id":"${alice.userId}","message_id":"$messageId","category":"PLAIN_IMAGE","data":"${Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP)}"}""",
        )
        bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", params))

        Screens.waitFor { fragment.messageAdapter.itemCount == 1 }
        assertEquals(listOf("CANCELED", 40, 30), fragment.messageAdapter.items.single().let { listOf(it.mediaStatus, it.mediaWidth, it.mediaHeight) })
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        Screens.layOutUntilFirstRow(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val stored = { Executors.newSingleThreadExecutor().submit<one.mixin.android.vo.Message?> { runBlocking { MixinDatabase.getDatabase(app).messageDao().findMessageById(messageId) } }.get()!! }
        Screens.waitFor { stored().mediaStatus == "DONE" }
        val file = File(stored().mediaUrl!!)
        assertEquals(File(File(app.filesDir, "Media"), conversationId), file.parentFile)
        assertArrayEquals(image, file.readBytes())
        assertEquals(image.size.toLong(), stored().mediaSize)

        // Downloaded, the row opens the image.
        Screens.waitFor { fragment.messageAdapter.items.single().mediaStatus == "DONE" }
        Screens.layOutUntilFirstRow(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(MediaPagerActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
        service.destroy()
        bob.disconnect()
    }

    /** Bob's upload: an attachment asked for, its file put at its upload URL. */
    private fun upload(session: SessionKey, file: ByteArray) = NetworkModule.client { session }.newCall(
        Request.Builder().url(StubServer.baseUrl() + "attachments").post("".toRequestBody()).build(),
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        .also { OkHttpClient().newCall(Request.Builder().url(it["upload_url"].asString).put(file.toRequestBody()).build()).execute().close() }

    @Test
    fun aDownloadTheProcessEndedBeforeItRanIsOfferedAgain() {
        val (file, stored) = tapStoredDownload("PENDING", "application/pdf", null)
        Screens.waitFor { stored().mediaStatus == "DONE" }
        assertArrayEquals(file, File(stored().mediaUrl!!).readBytes())
        assertEquals(file.size.toLong(), stored().mediaSize)
    }

    /** A file of no told type whose name runs on after a dot (no extension): that tail was its file's extension, a name too long to make, its download retried for good. */
    @Test
    fun aFileWhoseNameRunsOnAfterADotIsDownloaded() {
        val (file, stored) = tapStoredDownload("CANCELED", null, "Minutes no. 3 of the board" + ", and of its committees".repeat(10))
        Screens.waitFor { stored().mediaStatus == "DONE" }
        assertArrayEquals(file, File(stored().mediaUrl!!).readBytes())
    }

    /** The account's own copy of a file it forwarded before downloading it (no file here, its content the attachment's id) is downloaded by a tap: a tap did nothing. */
    @Test
    fun aForwardedCopyOfAFileNotDownloadedIsDownloadedByATap() {
        val (file, stored) = tapStoredDownload("CANCELED", "application/pdf", null, mine = true)
        Screens.waitFor { stored().mediaStatus == "DONE" }
        assertArrayEquals(file, File(stored().mediaUrl!!).readBytes())
    }

    /** A download whose message is deleted while it waits for the backend writes no file: its file was kept, for no message (nothing pointed at it or could delete it). */
    @Test
    fun aDownloadWhoseMessageIsDeletedMeanwhileLeavesNoFile() {
        val held = CountDownLatch(1)
        var asked = ""
        val (_, stored, fragment) = tapStoredDownload("CANCELED", "application/pdf", null) { asked = "GET attachments/$it"; StubServer.held = held }
        val messageId = stored().id
        val media = File(File(RuntimeEnvironment.getApplication().filesDir, "Media"), stored().conversationId)
        try {
            Screens.waitFor { asked in StubServer.requests }
            fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
            fragment.actionMode!!.menu.performIdentifierAction(R.id.action_delete, 0)
            Screens.waitFor { fragment.messageAdapter.itemCount == 0 }
        } finally {
            held.countDown()
            StubServer.held = null
        }
        // The download ends (its tag no longer pending), its file written were it kept.
        Screens.waitFor { MixinJobManager.findJob(messageId) == null }
        assertEquals(emptyList<String>(), media.list().orEmpty().toList())
    }

    /** A download the backend asks to try later (429, too many requests) is tried again, not left CANCELED. */
    @Test
    fun aDownloadAskedToWaitIsTriedAgain() {
        var refused = ""
        val (_, stored) = tapStoredDownload("CANCELED", "application/pdf", null) { refused = "GET attachments/$it"; StubServer.refused[refused] = 429 }
        try {
            Screens.waitFor { refused in StubServer.requests }
            Thread.sleep(300)
        } finally {
            StubServer.refused.clear()
        }
        runCatching { Screens.waitFor { stored().mediaStatus == "DONE" } }
        assertEquals("DONE", stored().mediaStatus)
    }

    /** A row tapped twice before it shows the download queued downloads its file once: each tap queued a download, the file fetched twice. */
    @Test
    fun aDownloadTappedTwiceIsDownloadedOnce() {
        var asked = ""
        val (_, stored, fragment) = tapStoredDownload("CANCELED", "application/pdf", null) { asked = "GET attachments/$it" }
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Screens.waitFor { stored().mediaStatus == "DONE" }
        // A second download, were it queued, has ended too (the message's tag no longer pending).
        Screens.waitFor { MixinJobManager.findJob(stored().id) == null }
        assertEquals(1, StubServer.requests.count { it == asked })
    }

    /** Bob's PLAIN_DATA ([mimeType], [name]) to alice (or, [mine], alice's copy of it), its download left [mediaStatus] (no job queued), tapped in her chat (after [beforeTap], given its attachment id); its file, its stored row and the chat. */
    private fun tapStoredDownload(mediaStatus: String, mimeType: String?, name: String?, mine: Boolean = false, beforeTap: (String) -> Unit = {}): Triple<ByteArray, () -> one.mixin.android.vo.Message, ConversationFragment> {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000003905")
        val bobSession = BackendTest.signIn("+10000003906")
        Screens.online(app)
        val file = ByteArray(700) { it.toByte() }
        val attachmentId = upload(bobSession, file)["attachment_id"].asString
        // PENDING: left by a download queued in a process that ended (no job of it in this one).
        val (conversationId, messageId) = List(2) { UUID.randomUUID().toString() }
        Executors.newSingleThreadExecutor().submit {
            MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL(
                "INSERT INTO messages (id, conversation_id, user_id, category, content, media_mime_type, media_status, name, status, created_at) VALUES (?, ?, ?, 'PLAIN_DATA', ?, ?, ?, ?, 'DELIVERED', '2026-12-17T00:00:00Z')",
                arrayOf(messageId, conversationId, if (mine) alice.userId else bobSession.userId, attachmentId, mimeType, mediaStatus, name),
            )
        }.get()
        val chat = Screens.open(ConversationActivity.createIntent(app, conversationId, bobSession.userId)) as AppCompatActivity
        val fragment = chat.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        Screens.waitFor { fragment.messageAdapter.itemCount == 1 }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        Screens.layOutUntilFirstRow(list)
        beforeTap(attachmentId)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return Triple(file, { Executors.newSingleThreadExecutor().submit<one.mixin.android.vo.Message?> { runBlocking { MixinDatabase.getDatabase(app).messageDao().findMessageById(messageId) } }.get()!! }, fragment)
    }

    @Test
    fun anAttachmentWhoseSendingStoppedIsSentAgainByATap() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.filesDir, "stopped.pdf").apply { writeBytes(ByteArray(900) { (it % 13).toByte() }) }
        val (bobSession, fragment) = tapStoppedSend(file)

        Screens.waitFor { fragment.messageAdapter.items.single().status == "SENT" }
        val sent = fragment.messageAdapter.items.single()
        assertEquals("DONE", sent.mediaStatus)
        val attachment = NetworkModule.client { bobSession }.newCall(Request.Builder().url(StubServer.baseUrl() + "attachments/" + sent.content).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        assertArrayEquals(file.readBytes(), OkHttpClient().newCall(Request.Builder().url(attachment["view_url"].asString).build()).execute().use { it.body!!.bytes() })
    }

    /** A stopped send tapped twice before its row shows it queued is uploaded once: each tap queued a send, the file uploaded twice. */
    @Test
    fun aStoppedSendTappedTwiceIsUploadedOnce() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "twice.pdf").apply { writeBytes(ByteArray(900) { (it % 11).toByte() }) }
        StubServer.requests.clear()
        val (_, fragment) = tapStoppedSend(file)
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Screens.waitFor { fragment.messageAdapter.items.single().status == "SENT" }
        // A second send, were it queued, has ended too (the message's tag no longer pending).
        Screens.waitFor { MixinJobManager.findJob(fragment.messageAdapter.items.single().id) == null }
        assertEquals(1, StubServer.requests.count { it == "POST attachments" })
    }

    /** A send whose file was removed meanwhile stops (CANCELED); it was retried as a network failure, PENDING for good. */
    @Test
    fun anAttachmentWhoseFileIsGoneStopsSending() {
        val (_, fragment) = tapStoppedSend(File(RuntimeEnvironment.getApplication().filesDir, "removed.pdf"), "PENDING")
        Screens.waitFor { fragment.messageAdapter.items.single().mediaStatus == "CANCELED" }
    }

    /** A stopped send tapped behind a picked file still being copied, the chat then left (back): it is sent; it was dropped, CANCELED for good. */
    @Test
    fun aStoppedSendTappedBehindAFileStillCopiedIsSentWhenTheChatIsLeft() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000003919")
        val bob = BackendTest.signIn("+10000003920")
        Screens.online(app)
        val (conversationId, messageId) = List(2) { UUID.randomUUID().toString() }
        val file = File(app.filesDir, "behind.pdf").apply { writeBytes(ByteArray(900) { (it % 7).toByte() }) }
        Executors.newSingleThreadExecutor().submit {
            val db = MixinDatabase.getDatabase(app).openHelper.writableDatabase
            db.execSQL("INSERT INTO conversations (conversation_id, owner_id, category, created_at, status) VALUES (?, ?, 'CONTACT', '2026-01-01T00:00:00Z', 2)", arrayOf(conversationId, bob.userId))
            db.execSQL(
                "INSERT INTO messages (id, conversation_id, user_id, category, media_url, media_mime_type, media_size, media_status, status, created_at) VALUES (?, ?, ?, 'PLAIN_DATA', ?, 'application/pdf', 900, 'CANCELED', 'SENDING', '2026-12-17T00:00:00Z')",
                arrayOf(messageId, conversationId, alice.userId, file.path),
            )
        }.get()
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createIntent(app, conversationId, bob.userId)).setup()
        val fragment = chat.get().supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        Screens.waitFor { fragment.messageAdapter.itemCount == 1 }
        // A named pipe: its copy waits until it is written.
        val slow = File(app.cacheDir, "slow2.png").apply { delete() }
        ProcessBuilder("mkfifo", slow.path).start().waitFor()
        fragment.binding.chatControl.chatImgIv.performClick()
        shadowOf(chat.get()).receiveResult(shadowOf(chat.get()).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(slow)))
        Screens.layOutUntilFirstRow(fragment.binding.recyclerView)
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        chat.pause().stop().destroy()
        kotlin.concurrent.thread(isDaemon = true) { slow.outputStream().use { it.write(file.readBytes()) } }

        Screens.waitFor { Executors.newSingleThreadExecutor().submit<String?> { runBlocking { MixinDatabase.getDatabase(app).messageDao().findMessageById(messageId) }?.status }.get() == "SENT" }
    }

    /** Alice's PLAIN_DATA of [file] to bob, its sending stopped ([mediaStatus], no job queued), tapped in her chat; bob's session and the chat. */
    private fun tapStoppedSend(file: File, mediaStatus: String = "CANCELED"): Pair<SessionKey, ConversationFragment> {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000003907")
        val bobSession = BackendTest.signIn("+10000003908")
        Screens.online(app)
        val (conversationId, messageId) = List(2) { UUID.randomUUID().toString() }
        Executors.newSingleThreadExecutor().submit {
            val db = MixinDatabase.getDatabase(app).openHelper.writableDatabase
            db.execSQL("INSERT INTO conversations (conversation_id, owner_id, category, created_at, status) VALUES (?, ?, 'CONTACT', '2026-01-01T00:00:00Z', 2)", arrayOf(conversationId, bobSession.userId))
            db.execSQL(
                "INSERT INTO messages (id, conversation_id, user_id, category, media_url, media_mime_type, media_size, media_status, status, created_at) VALUES (?, ?, ?, 'PLAIN_DATA', ?, 'application/pdf', 900, ?, 'SENDING', '2026-12-17T00:00:00Z')",
                arrayOf(messageId, conversationId, alice.userId, file.path, mediaStatus),
            )
        }.get()
        val chat = Screens.open(ConversationActivity.createIntent(app, conversationId, bobSession.userId)) as AppCompatActivity
        val fragment = chat.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        Screens.waitFor { fragment.messageAdapter.itemCount == 1 }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        Screens.layOutUntilFirstRow(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return bobSession to fragment
    }

    @Test
    fun anImagePickedInTheChatIsUploadedAndSent() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000003903")
        val bobSession = BackendTest.signIn("+10000003904")
        Screens.online(app)
        val received = CountDownLatch(1)
        var delivered: BlazeMessage? = null
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        bob.onReceive = { delivered = it; received.countDown() }
        bob.connect()
        Screens.waitFor { bob.connected }
        val chat = Screens.open(ConversationActivity.createIntent(app, UUID.randomUUID().toString(), bobSession.userId)) as AppCompatActivity
        val fragment = chat.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment

        // The gallery button opens the picker; it hands back a picked PNG.
        val picked = File(app.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        fragment.binding.chatControl.chatImgIv.performClick()
        val request = shadowOf(chat).nextStartedActivityForResult
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        assertTrue(received.await(15, TimeUnit.SECONDS))
        val data = delivered!!.data!!.asJsonObject
        assertEquals(alice.userId to "PLAIN_IMAGE", data["user_id"].asString to data["category"].asString)
        val payload = JsonParser.parseString(String(Base64.decode(data["data"].asString, Base64.NO_WRAP))).asJsonObject
        assertEquals(listOf(40, 30, picked.length().toInt()), listOf(payload["width"].asInt, payload["height"].asInt, payload["size"].asInt))
        // Bob reads the file the message names.
        val bobClient = NetworkModule.client { bobSession }
        val attachment = bobClient.newCall(Request.Builder().url(StubServer.baseUrl() + "attachments/" + payload["attachment_id"].asString).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        val file = OkHttpClient().newCall(Request.Builder().url(attachment["view_url"].asString).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(picked.readBytes(), file)
        // Alice's row: sent, its content the attachment's id.
        Screens.waitFor { fragment.messageAdapter.items.singleOrNull()?.status == "SENT" }
        assertEquals(listOf(payload["attachment_id"].asString, "DONE"), fragment.messageAdapter.items.single().let { listOf(it.content, it.mediaStatus) })
        bob.disconnect()
    }

    /** A picked file whose name has no extension ("png") and whose type is not told is sent as a file: the whole name was taken as its extension (PLAIN_IMAGE, image/png). */
    @Test
    fun aPickedFileWhoseNameHasNoExtensionIsSentAsAFile() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000003915")
        val bob = BackendTest.signIn("+10000003916")
        val conversationId = UUID.randomUUID().toString()
        val chat = Screens.open(ConversationActivity.createIntent(app, conversationId, bob.userId)) as AppCompatActivity
        val fragment = chat.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        val picked = File(app.cacheDir, "png").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        fragment.binding.chatControl.chatImgIv.performClick()
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        fun stored() = Executors.newSingleThreadExecutor().submit<List<one.mixin.android.vo.Message>> { runBlocking { MixinDatabase.getDatabase(app).messageDao().findMessages(conversationId) } }.get()
        Screens.waitFor { stored().size == 1 }
        assertEquals(listOf("png", "PLAIN_DATA", null), stored().single().let { listOf(it.name, it.category, it.mediaMimeType) })
    }

    /** A picked item its provider can no longer open (removed, or not on the device) is not sent and ends no app: its copy's FileNotFoundException was left uncaught (a crash). */
    @Test
    fun aPickedFileThatCannotBeOpenedCrashesNothing() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000003919")
        val bob = BackendTest.signIn("+10000003920")
        val conversationId = UUID.randomUUID().toString()
        val chat = Screens.open(ConversationActivity.createIntent(app, conversationId, bob.userId)) as AppCompatActivity
        val fragment = chat.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        val crashes = java.util.Collections.synchronizedList(ArrayList<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            fragment.binding.chatControl.chatImgIv.performClick()
            shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(app.cacheDir, "gone.png"))))
            runBlocking { fragment.chatViewModel.sendTextMessage(conversationId, bob.userId, "after it").join() }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes.toList())
        fun stored() = Executors.newSingleThreadExecutor().submit<List<one.mixin.android.vo.Message>> { runBlocking { MixinDatabase.getDatabase(app).messageDao().findMessages(conversationId) } }.get()
        assertEquals(listOf("after it"), stored().map { it.content })
    }

    /** A camera's portrait photo (a 40x30 JPEG its EXIF turns a quarter) is described as it shows, 30 wide and 40 high: its stored sides were sent (40x30). */
    @Test
    fun aPickedPhotoTurnedByItsExifIsSentWithItsSidesAsItShows() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000003917")
        val bob = BackendTest.signIn("+10000003918")
        val conversationId = UUID.randomUUID().toString()
        val chat = Screens.open(ConversationActivity.createIntent(app, conversationId, bob.userId)) as AppCompatActivity
        val fragment = chat.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        val picked = File(app.cacheDir, "portrait.jpg")
        picked.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(picked.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()) }.saveAttributes()
        fragment.binding.chatControl.chatImgIv.performClick()
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        fun stored() = Executors.newSingleThreadExecutor().submit<List<one.mixin.android.vo.Message>> { runBlocking { MixinDatabase.getDatabase(app).messageDao().findMessages(conversationId) } }.get()
        Screens.waitFor { stored().size == 1 }
        assertEquals(listOf(30, 40), stored().single().let { listOf(it.mediaWidth, it.mediaHeight) })
    }

    /** A picked file still being copied as the chat is left (back): what was sent after it, another picked file and a text, is still stored. */
    @Test
    fun whatIsSentBehindAPickedFileStillCopiedIsKeptWhenTheChatIsLeft() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000003913")
        val bob = BackendTest.signIn("+10000003914")
        val conversationId = UUID.randomUUID().toString()
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createIntent(app, conversationId, bob.userId)).setup()
        val fragment = chat.get().supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        // A named pipe: its copy waits until it is written.
        val slow = File(app.cacheDir, "slow.png").apply { delete() }
        ProcessBuilder("mkfifo", slow.path).start().waitFor()
        val picked = File(app.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        for (file in listOf(slow, picked)) {
            fragment.binding.chatControl.chatImgIv.performClick()
            shadowOf(chat.get()).receiveResult(shadowOf(chat.get()).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        fragment.binding.chatControl.chatEt.setText("and a text")
        fragment.binding.chatControl.chatSendIb.performClick()
        chat.pause().stop().destroy()
        kotlin.concurrent.thread(isDaemon = true) { slow.outputStream().use { it.write(picked.readBytes()) } }

        fun stored() = Executors.newSingleThreadExecutor().submit<List<String?>> { runBlocking { MixinDatabase.getDatabase(app).messageDao().findMessages(conversationId) }.map { it.name ?: it.content } }.get()
        Screens.waitFor { stored().size == 3 }
        assertEquals(setOf("slow.png", "picked.png", "and a text"), stored().toSet())
    }
}
