package one.mixin.android

import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.db.MixinDatabase
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.ui.media.pager.MediaPagerActivity
import one.mixin.android.websocket.BlazeMessage
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatWebSocket

/**
 * Receiving an attachment: bob uploads an image to the backend and sends alice its PLAIN_IMAGE; her
 * chat lists it undownloaded, a tap downloads the file into her Media folder (AttachmentDownloadJob),
 * and a tap then opens the image in the media pager.
 */
@RunWith(RobolectricTestRunner::class)
class AttachmentDownloadTest {
    @Before
    fun startBackend() {
        BackendTest.startBackend()
    }

    @After
    fun stopBackend() = StubServer.stop()

    @Test
    fun anImageBobSendsIsDownloadedByATapOnItsRow() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000003901")
        val bobSession = BackendTest.signIn("+10000003902")
        Screens.online(app)
        val service = Screens.openHomeAndItsMessageService(app)

        // Bob's upload: an attachment asked for, its file put at its upload URL.
        val image = ByteArray(3000) { (it * 7).toByte() }
        val asked = NetworkModule.client { bobSession }.newCall(
            Request.Builder().url(StubServer.baseUrl() + "attachments").post("".toRequestBody()).build(),
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        OkHttpClient().newCall(Request.Builder().url(asked["upload_url"].asString).put(image.toRequestBody()).build()).execute().close()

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
}
