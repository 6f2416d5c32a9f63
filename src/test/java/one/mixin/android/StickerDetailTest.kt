package one.mixin.android

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.BlazeMessageService
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.websocket.BlazeMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.ChatWebSocket
import unnamed.StickerAlbumAdapter
import unnamed.StickerDetailDialog

/**
 * A sticker bob sends alice is stored with its sticker id; its detail sheet, opened on her
 * conversation screen, queues the refresh job, which fetches the sticker's album (bob's own) into
 * the database, and the sheet lists it.
 */
@RunWith(RobolectricTestRunner::class)
class StickerDetailTest {
    @Before
    fun startBackend() {
        StubServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, StubServer.baseUrl())
        System.setProperty(ChatWebSocket.URL_PROPERTY, StubServer.webSocketUrl())
    }

    @After
    fun stopBackend() = StubServer.stop()

    @Test
    fun aReceivedStickersSheetStoresItsAlbum() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signIn("+10000000958")
        val bobSession = BackendTest.signIn("+10000000959")
        BackendTest.storeSession(app, alice)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity.getNetworkCapabilities(connectivity.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        Screens.open(Intent(app, MainActivity::class.java))
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == BlazeMessageService::class.java.name }
        val service = Robolectric.buildService(BlazeMessageService::class.java, started).create().startCommand(0, 1)
        val conversationId = UUID.randomUUID().toString()
        val activity = Screens.open(ConversationActivity.createIntent(app, conversationId, bobSession.userId)) as AppCompatActivity

        // Bob adds a fresh PNG as a sticker (his own album) and sends it to alice.
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10) + UUID.randomUUID().toString().toByteArray()
        val body = """{"data_base64":"${java.util.Base64.getEncoder().encodeToString(png)}","width":64,"height":48}"""
        val stickerId = NetworkModule.client { bobSession }.newCall(
            Request.Builder().url(StubServer.baseUrl() + "stickers/favorite/add").post(body.toRequestBody("application/json".toMediaType())).build(),
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject["sticker_id"].asString }
        val messageId = UUID.randomUUID().toString()
        val data = Base64.encodeToString("""{"sticker_id":"$stickerId"}""".toByteArray(), Base64.NO_WRAP)
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", JsonParser.parseString(
            """{"conversation_id":"$conversationId","recipient_id":"${alice.userId}","message_id":"$messageId","category":"PLAIN_STICKER","data":"$data"}""",
        )))
        val db = MixinDatabase.getDatabase(app)
        fun stored(): String? = Executors.newSingleThreadExecutor().submit<String?> {
            db.openHelper.readableDatabase.query("SELECT sticker_id FROM messages WHERE id = ?", arrayOf(messageId)).use { if (it.moveToFirst()) it.getString(0) else null }
        }.get()
        for (i in 0 until 250) {
            if (stored() != null) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(stickerId, stored())

        // The sheet, opened for the stored message's sticker, lists the sticker's album once fetched.
        val sheet = StickerDetailDialog().apply { arguments = bundleOf("extra_sticker_id" to stored()) }
        sheet.show(activity.supportFragmentManager, "StickerDetailDialog")
        ShadowLooper.idleMainLooper()
        val adapter = sheet.binding.albumRv.adapter as StickerAlbumAdapter
        for (i in 0 until 250) {
            if (adapter.itemCount > 0) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(listOf(bobSession.userId), adapter.currentList.map { it.userId })
        service.destroy()
        bob.disconnect()
    }
}
