package one.mixin.android

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.gson.JsonParser
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Base64
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.MixinJobManager
import one.mixin.android.job.RefreshStickerAndRelatedAlbumJob
import one.mixin.android.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.BaseJobInjector

/** The sticker detail sheet's job on the app's queue: a sticker and its album come from the backend stand-in into the database. */
@RunWith(RobolectricTestRunner::class)
class StickerRefreshTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        StubServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, StubServer.baseUrl())
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity.getNetworkCapabilities(connectivity.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @After
    fun stopBackend() = StubServer.stop()

    private fun rows(sql: String, vararg args: String): List<String> =
        MixinDatabase.getDatabase(app).openHelper.readableDatabase.query(sql, args).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "" } else null }.toList()
        }

    @Test
    fun aStickerIsStoredWithItsAlbum() {
        val alice = BackendTest.signIn("+10000000090").also { BackendTest.storeSession(app, it) }
        // Alice adds a PNG (made fresh) to her own album on the server.
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10) + UUID.randomUUID().toString().toByteArray()
        val body = """{"data_base64":"${Base64.getEncoder().encodeToString(png)}","width":64,"height":48}"""
        val added = NetworkModule.client { alice }.newCall(
            Request.Builder().url(StubServer.baseUrl() + "stickers/favorite/add").post(body.toRequestBody("application/json".toMediaType())).build(),
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        val stickerId = added["sticker_id"].asString

        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        (component.jobManagerProvider.get() as MixinJobManager).addJobInBackground(RefreshStickerAndRelatedAlbumJob(stickerId))

        val query = "SELECT s.asset_type, s.asset_width, s.asset_height, a.category, a.user_id FROM sticker_relationships r " +
            "JOIN stickers s ON s.sticker_id = r.sticker_id JOIN sticker_albums a ON a.album_id = r.album_id WHERE r.sticker_id = ?"
        for (i in 0 until 250) {
            if (rows(query, stickerId).isNotEmpty()) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(listOf("PNG|64|48|PERSONAL|${alice.userId}"), rows(query, stickerId))
    }
}
