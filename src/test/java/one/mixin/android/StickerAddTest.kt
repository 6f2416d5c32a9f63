package one.mixin.android

import android.content.Intent
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.awt.image.BufferedImage
import java.io.File
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import com.google.gson.JsonParser
import okhttp3.Request
import one.mixin.android.api.BackendPerTest
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.db.MixinDatabase
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.sticker.StickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.AddStickerFragment
import unnamed.sticker.AppHelper

/**
 * The stickers screen opened for an image by AppHelper.openSticker shows the add page;
 * its Add sends the image to the account's stickers, stores the sticker in the account's own album
 * and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class StickerAddTest : BackendPerTest() {
    /** The stickers screen opened from home for a new image, as a sticker page of it calls the opener (bit 2, no album id; showAdd on). */
    private fun openAdd(
        write: (File) -> Unit = { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_ARGB).apply { setRGB(1, 1, UUID.randomUUID().hashCode()) }, "png", it) },
    ): ActivityController<StickerActivity> {
        val app = RuntimeEnvironment.getApplication()
        // The image is out of the cache directory, which home's CleanCacheJob empties.
        val home = Screens.open(Intent(app, MainActivity::class.java))
        val image = File(app.filesDir, "sticker-${UUID.randomUUID()}").also(write)
        AppHelper.`openSticker$default`(home, null, Uri.fromFile(image).toString(), 2)
        return Robolectric.buildActivity(StickerActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { ShadowLooper.idleMainLooper() }
    }

    /** A rotation while the Add waits on the backend: the Add goes on and the restored page still closes the screen. */
    @Test
    fun anAddRunningOverARotationStillClosesTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        Screens.online(app)
        val controller = openAdd()
        StubServer.held = CountDownLatch(1)
        try {
            val page = controller.get().supportFragmentManager.findFragmentByTag("StickerAddFragment") as AddStickerFragment
            page.binding.toolbar.rightAnimator.performClick()
            val progress = page.progressDialog!!
            controller.recreate()
            // The rotated page's progress went with the screen it was shown on (no window left on it).
            assertFalse(progress.isShowing)
        } finally {
            StubServer.held!!.countDown()
            StubServer.held = null
        }
        Screens.waitFor { controller.get().isFinishing }
    }

    /** The screen left (back) while the backend takes the Add: the sticker is still stored in the account's own album. */
    @Test
    fun anAddLeftWhileTheBackendTakesItIsStillStored() {
        val app = RuntimeEnvironment.getApplication()
        val me = BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        Screens.online(app)
        val controller = openAdd()
        // Home's first requests answered first: held, they would fill the client's requests to the backend.
        var quiet = 0
        do { StubServer.requests.clear(); Thread.sleep(500) } while (StubServer.requests.isNotEmpty() && ++quiet < 20)
        StubServer.held = CountDownLatch(1)
        try {
            (controller.get().supportFragmentManager.findFragmentByTag("StickerAddFragment") as AddStickerFragment).binding.toolbar.rightAnimator.performClick()
            Screens.waitFor { "POST stickers/favorite/add" in StubServer.requests }
            controller.get().onBackPressedDispatcher.onBackPressed()
            controller.pause().stop().destroy()
        } finally {
            StubServer.held!!.countDown()
            StubServer.held = null
        }
        fun stored() = Executors.newSingleThreadExecutor().submit<Int> {
            MixinDatabase.getDatabase(app).openHelper.readableDatabase.query(
                "SELECT COUNT(*) FROM sticker_relationships r JOIN sticker_albums a ON a.album_id = r.album_id WHERE a.user_id = ?", arrayOf(me.userId),
            ).use { c -> c.moveToFirst(); c.getInt(0) }
        }.get()
        Screens.waitFor { stored() == 1 }
    }

    @Test
    fun anImageAddedOnTheStickersScreenIsStoredInTheAccountsOwnAlbum() {
        val app = RuntimeEnvironment.getApplication()
        val me = BackendTest.signInAndStore(app, "+10000000971")
        Screens.online(app)
        val activity = openAdd().get()
        val page = activity.supportFragmentManager.findFragmentByTag("StickerAddFragment") as AddStickerFragment

        // A second quick tap adds the image no second time.
        StubServer.requests.clear()
        page.binding.toolbar.rightAnimator.performClick()
        page.binding.toolbar.rightAnimator.performClick()
        Screens.waitFor { activity.isFinishing }
        Thread.sleep(500)
        assertEquals(1, StubServer.requests.count { it == "POST stickers/favorite/add" })

        // The account's own album on the server holds one sticker: the image, stored with its album.
        val albumId = NetworkModule.client { me }.newCall(Request.Builder().url(StubServer.baseUrl() + "stickers/albums").build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonArray[0].asJsonObject["album_id"].asString }
        fun stored() = Executors.newSingleThreadExecutor().submit<List<String>> {
            MixinDatabase.getDatabase(app).openHelper.readableDatabase.query(
                "SELECT s.asset_type, s.asset_width, a.category FROM stickers s JOIN sticker_relationships r ON r.sticker_id = s.sticker_id " +
                    "JOIN sticker_albums a ON a.album_id = r.album_id WHERE r.album_id = ?",
                arrayOf(albumId),
            ).use { c -> generateSequence { if (c.moveToNext()) "${c.getString(0)} ${c.getString(1)} ${c.getString(2)}" else null }.toList() }
        }.get()
        Screens.waitFor { stored().isNotEmpty() }
        assertEquals(listOf("PNG 64 PERSONAL"), stored())
    }

    /** A camera's portrait photo (a 40x30 JPEG its EXIF turns a quarter) is added as it shows, 30 wide and 40 high. */
    @Test
    fun aPhotoTurnedByItsExifIsAddedWithItsSidesAsItShows() {
        val app = RuntimeEnvironment.getApplication()
        val me = BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        Screens.online(app)
        val activity = openAdd { image ->
            val photo = BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB).apply { setRGB(1, 1, UUID.randomUUID().hashCode()) }
            ImageIO.write(photo, "jpg", image)
            ExifInterface(image.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()) }.saveAttributes()
        }.get()
        val page = activity.supportFragmentManager.findFragmentByTag("StickerAddFragment") as AddStickerFragment
        page.binding.toolbar.rightAnimator.performClick()
        Screens.waitFor { activity.isFinishing }
        // The sticker of the account's own album (other tests' stickers are stored too).
        fun stored() = Executors.newSingleThreadExecutor().submit<List<Int>> {
            MixinDatabase.getDatabase(app).openHelper.readableDatabase.query(
                "SELECT s.asset_width, s.asset_height FROM stickers s JOIN sticker_relationships r ON r.sticker_id = s.sticker_id " +
                    "JOIN sticker_albums a ON a.album_id = r.album_id WHERE a.user_id = ?",
                arrayOf(me.userId),
            ).use { c -> if (c.moveToFirst()) listOf(c.getInt(0), c.getInt(1)) else emptyList() }
        }.get()
        Screens.waitFor { stored().isNotEmpty() }
        assertEquals(listOf(30, 40), stored())
    }

    /** An image that can't be read (gone before the page read it) leaves the page open (the app crashed on it), and its Add tells the failure (-1: not read). */
    @Test
    fun anImageThatCannotBeReadLeavesThePageOpenAndItsAddTellsTheFailure() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        Screens.online(app)
        val crashes = ArrayList<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            val activity = openAdd { }.get()
            val page = activity.supportFragmentManager.findFragmentByTag("StickerAddFragment") as AddStickerFragment
            page.binding.toolbar.rightAnimator.performClick()
            val failed = app.getString(R.string.sticker_add_failed, -1)
            Screens.waitFor { ShadowToast.getTextOfLatestToast() == failed }
            assertFalse(activity.isFinishing)
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
