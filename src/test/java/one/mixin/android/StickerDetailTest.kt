package one.mixin.android

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.google.gson.JsonParser
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import one.mixin.android.api.BackendPerTest
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.conversation.ConversationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.StickerAlbumAdapter
import unnamed.StickerDetailDialog

/**
 * The detail sheet of a sticker of bob's, opened on alice's conversation screen, queues the refresh
 * job, which fetches the sticker's album (bob's own) into the database, and the sheet lists it.
 */
@RunWith(RobolectricTestRunner::class)
class StickerDetailTest : BackendPerTest() {
    @Test
    fun aStickersSheetStoresAndListsItsAlbum() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000000958")
        val bobSession = BackendTest.signIn("+10000000959")
        Screens.online(app)
        val conversationId = UUID.randomUUID().toString()
        val activity = Screens.open(ConversationActivity.createIntent(app, conversationId, bobSession.userId)) as AppCompatActivity

        // Bob adds a fresh PNG as a sticker (his own album).
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10) + UUID.randomUUID().toString().toByteArray()
        val body = """{"data_base64":"${java.util.Base64.getEncoder().encodeToString(png)}","width":64,"height":48}"""
        val stickerId = NetworkModule.client { bobSession }.newCall(
            Request.Builder().url(StubServer.baseUrl() + "stickers/favorite/add").post(body.toRequestBody("application/json".toMediaType())).build(),
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject["sticker_id"].asString }
        // The sheet, opened for the sticker, lists the sticker's album once fetched.
        val sheet = StickerDetailDialog().apply { arguments = bundleOf("extra_sticker_id" to stickerId) }
        sheet.show(activity.supportFragmentManager, "StickerDetailDialog")
        ShadowLooper.idleMainLooper()
        val adapter = sheet.binding.albumRv.adapter as StickerAlbumAdapter
        Screens.waitFor { adapter.itemCount > 0 }
        assertEquals(listOf(bobSession.userId), adapter.currentList.map { it.userId })
    }
}
