/*
 * Drives the media pager's long-press menu under Robolectric. Each test stores a message, or a
 * transcript message, that points at a file in the app's files directory, opens the pager at it,
 * long-presses the first page through menuOfFirstPage and taps one entry of the sheet that opens.
 * Save is checked through a media-store output stream and toasts, and Decode through a ZXing-drawn
 * QR image and the intent the pager starts. Forward and Share are checked by counting started
 * intents, which also proves a second quick tap does nothing. menuOfFirstPage must come after
 * openPagerAt, since it polls the opened pager for its bound first page.
 */
package one.mixin.android

import android.Manifest
import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.media.pager.MediaPagerActivity
import one.mixin.android.ui.media.pager.transcript.TranscriptMediaPagerActivity
import one.mixin.android.ui.forward.ForwardActivity
import one.mixin.android.vo.MessageCategory
import one.mixin.android.vo.TranscriptMessage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import unnamed.BottomSheet
import unnamed.ForwardMessage
import unnamed.QrScanBottomSheetDialogFragment
import unnamed.TranscriptMessageDaoImpl

/**
 * A long press on a media pager page opens its menu: Save copies the image into the shared pictures,
 * Decode opens the QR code the image shows (a link, or home's scanned-text sheet for plain text); a transcript's pager shares its image the same way.
 */
@RunWith(RobolectricTestRunner::class)
class MediaPagerMenuTest {
    @Test
    fun saveFromThePagesMenuCopiesTheImageToTheGallery() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.filesDir, UUID.randomUUID().toString() + ".png")
        // A blank 4×4 bitmap compressed to PNG makes a small but real image whose bytes the saved
        // copy can be compared against.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val pager = openPagerAt(app, "SIGNAL_IMAGE", file)
        val sheet = menuOfFirstPage(pager)

        // Robolectric's media store numbers its rows: the saved image is the row after this probe's.
        val probe = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())!!
        val gallery = ByteArrayOutputStream()
        // If the probe got row 5, the save writes row 6, and its bytes land in gallery.
        shadowOf(app.contentResolver).registerOutputStream(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(probe) + 1),
            gallery,
        )
        // A second quick tap saves no second copy.
        sheet.findViewById<View>(R.id.save)!!.performClick()
        sheet.findViewById<View>(R.id.save)!!.performClick()
        val saved = app.getString(R.string.save_success)
        Screens.waitFor { ShadowToast.getTextOfLatestToast() == saved }
        // After the first toast, half a second of sleep and an idle main looper give a second save
        // time to toast before the count is checked.
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        assertEquals(1, ShadowToast.shownToastCount())

        assertEquals(saved, ShadowToast.getTextOfLatestToast())
        // The app's toasts are long unless a caller asks otherwise (it was shown short).
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        // The gallery copy must be byte-identical to the message's file.
        assertArrayEquals(file.readBytes(), gallery.toByteArray())
        assertFalse(sheet.isShowing)
    }

    /** Below Android 11 the save waits for the storage permission; the system's dialog that grants it pauses the pager. */
    @Test
    fun saveBelowAndroid11SavesOnceTheStoragePermissionIsGrantedInItsDialog() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.filesDir, UUID.randomUUID().toString() + ".png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val pager = openPagerAt(app, "SIGNAL_IMAGE", file)
        val sheet = menuOfFirstPage(pager)
        val sdk = Build.VERSION.SDK_INT
        // Forcing SDK_INT to Android 10 sends the save down the storage-permission path; the
        // finally block restores the real value so later tests in the same JVM are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        try {
            sheet.findViewById<View>(R.id.save)!!.performClick()
            // The pager's own request supplies the request code and permissions passed back in the
            // result.
            val asked = shadowOf(pager).lastRequestedPermission
            // Pausing the pager mimics the system dialog covering it, so the save must survive a
            // pause before the grant arrives.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(pager)
            // The grant is recorded before the result is delivered, so a later permission check
            // sees it as granted.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            pager.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }

        val saved = app.getString(R.string.save_success)
        Screens.waitFor { ShadowToast.getTextOfLatestToast() == saved }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun decodeFromThePagesMenuOpensTheQrCodeOfTheImage() {
        // A random UUID makes the decoded link unique to this run.
        val text = "mixin://users/" + UUID.randomUUID()
        val opened = decodeFromThePagesMenu(text)

        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        // The decoded link reaches MainActivity as its "url" extra.
        assertEquals(text, opened.getStringExtra("url"))
    }

    /** A code holding no link opens home, which shows its text on the scanned-text sheet. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun decodingACodeOfPlainTextShowsTheTextAtHome() {
        val text = "hello " + UUID.randomUUID()
        val opened = decodeFromThePagesMenu(text)
        // An account with a random user id goes into the session preferences before home is opened
        // with the decoded intent.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_session", 0).edit()
            .putString("pref_name_account", """{"user_id":"${UUID.randomUUID()}"}""").commit()
        val home = Screens.open(opened) as MainActivity
        // Idling lets home show the scanned-text sheet before it is looked up by tag.
        ShadowLooper.idleMainLooper()

        val sheet = home.supportFragmentManager.findFragmentByTag("QrScanBottomSheetDialogFragment") as QrScanBottomSheetDialogFragment
        assertEquals(text, sheet.dialog!!.findViewById<TextView>(R.id.qr_scan_text)!!.text.toString())
    }

    /** Opens a pager at an image of a QR code holding [text], decodes it from the page's menu and returns the intent that starts. */
    private fun decodeFromThePagesMenu(text: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        // The text is encoded as a 300×300 bit matrix and drawn one pixel per module, black for
        // set and white for clear; the NATIVE graphics mode on the callers gives the bitmap real
        // pixels.
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val image = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) image.setPixel(x, y, if (code[x, y]) Color.BLACK else Color.WHITE)
        val file = File(app.filesDir, UUID.randomUUID().toString() + ".png")
        file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val pager = openPagerAt(app, "PLAIN_IMAGE", file)
        // This waits up to 1500 tries, rather than 1000, until the page's ImageView has a drawable
        // before the long press.
        menuOfFirstPage(pager, 1500) { (it as ImageView).drawable != null }.findViewById<View>(R.id.decode)!!.performClick()
        var opened: Intent? = null
        // Peeking leaves the started intent queued on the pager's shadow.
        Screens.waitFor { opened = shadowOf(pager).peekNextStartedActivity(); opened != null }
        return opened!!
    }

    @Test
    fun forwardFromThePagesMenuOpensTheForwardScreenWithTheMessage() {
        val app = RuntimeEnvironment.getApplication()
        // The file holds only the text "png", since this test does not need a decodable image.
        val file = File(app.filesDir, UUID.randomUUID().toString() + ".png").apply { writeText("png") }
        val pager = openPagerAt(app, "SIGNAL_IMAGE", file)
        // A second quick tap opens no second forward screen.
        val forward = menuOfFirstPage(pager).findViewById<View>(R.id.forward)!!
        forward.performClick()
        forward.performClick()
        var opened: Intent? = null
        Screens.waitFor { opened = shadowOf(pager).peekNextStartedActivity(); opened != null }
        // Idling after the first intent appears lets a second tap start its own intent; the first
        // intent is then taken off the queue and the queue must be empty.
        ShadowLooper.idleMainLooper()
        shadowOf(pager).nextStartedActivity
        assertEquals(null, shadowOf(pager).nextStartedActivity)

        assertEquals(ForwardActivity::class.java.name, opened!!.component!!.className)
        val forwarded = opened.getParcelableArrayListExtra("args_messages", ForwardMessage::class.java)!!.single()
        // The forward intent carries exactly one ForwardMessage, matching the pager's single item
        // in category and message id.
        assertEquals(listOf(MessageCategory.SIGNAL_IMAGE, pager.items.single().messageId), listOf(forwarded.category, forwarded.messageId))
    }

    @Test
    fun aTranscriptsImageIsSharedFromItsPagerMenuWhichOffersNoForward() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.filesDir, UUID.randomUUID().toString() + ".jpg").apply { writeText("jpeg") }
        val transcriptId = UUID.randomUUID().toString()
        val messageId = UUID.randomUUID().toString()
        // The insert runs on another thread and get() blocks until it finishes, so the transcript
        // row exists before the pager opens.
        Executors.newSingleThreadExecutor().submit {
            (MixinDatabase.getDatabase(app).transcriptMessageDao() as TranscriptMessageDaoImpl).insertList(
                TranscriptMessage(transcriptId, messageId, null, null, "SIGNAL_IMAGE", "2026-01-01T00:00:00Z", null, file.absolutePath,
                    null, null, null, null, "image/jpeg", null, "DONE", null, null, null, null, null, null, null, null, null, null, null, null),
            )
        }.get()

        val pager = Screens.open(
            Intent(app, TranscriptMediaPagerActivity::class.java)
                .putExtra(TranscriptMediaPagerActivity.TRANSCRIPT_ID, transcriptId)
                .putExtra(MediaPagerActivity.MESSAGE_ID, messageId),
        ) as TranscriptMediaPagerActivity
        val sheet = menuOfFirstPage(pager)
        // A transcript's menu keeps the forward entry but hides it.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.forward)!!.visibility)
        sheet.findViewById<View>(R.id.share)!!.performClick()
        sheet.findViewById<View>(R.id.share)!!.performClick() // a quick second tap opens no second chooser
        ShadowLooper.idleMainLooper()

        val chooser = shadowOf(pager).nextStartedActivity
        // Only one chooser may be queued after the two taps.
        assertEquals(null, shadowOf(pager).nextStartedActivity)
        // The chooser wraps an ACTION_SEND intent whose type is the stored mime type and whose
        // stream is a content URI for the file.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        val shared = send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertEquals("one.mixin.android.provider", shared.authority)
        // The URI path is /files/ followed by the file name, under the authority checked above.
        assertEquals("/files/" + file.name, shared.path)
    }

    /** Cancel closes the page's menu, leaving the pager on its page. */
    @Test
    fun cancelClosesThePagesMenu() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.filesDir, UUID.randomUUID().toString() + ".png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val pager = openPagerAt(app, "PLAIN_IMAGE", file)
        val sheet = menuOfFirstPage(pager)
        sheet.findViewById<View>(R.id.cancel)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(sheet.isShowing)
        // Cancel closes the sheet but must not finish the pager.
        assertFalse(pager.isFinishing)
    }

    /** Stores a [category] message of a new conversation showing the PNG [file] and opens the media pager at it. */
    private fun openPagerAt(app: Application, category: String, file: File): MediaPagerActivity {
        val conversationId = UUID.randomUUID().toString()
        val messageId = UUID.randomUUID().toString()
        Executors.newSingleThreadExecutor().submit {
            // The row is written with raw SQL on a separate thread, and get() waits for it;
            // conversationId and messageId are fresh UUIDs, so each pager shows only this message.
            MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL(
                "INSERT INTO messages (id, conversation_id, user_id, category, status, created_at, media_url, media_mime_type) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf(messageId, conversationId, "u1", category, "READ", "2026-12-16T00:00:00Z", file.absolutePath, "image/png"),
            )
        }.get()
        // The pager is opened at this message through the conversation id and message id extras.
        return Screens.open(
            Intent(app, MediaPagerActivity::class.java)
                .putExtra(MediaPagerActivity.CONVERSATION_ID, conversationId)
                .putExtra(MediaPagerActivity.MESSAGE_ID, messageId),
        ) as MediaPagerActivity
    }

    /** Long-presses the pager's first page once it is bound and [ready] (up to [tries] waits) and returns the menu sheet it opens. */
    private fun menuOfFirstPage(pager: MediaPagerActivity, tries: Int = 1000, ready: (View) -> Boolean = { true }): BottomSheet {
        // The pager view's first child is the RecyclerView that holds its pages; position 0 is the
        // stored message.
        val list = pager.binding.viewPager.getChildAt(0) as RecyclerView
        var page: View? = null
        // Each try sleeps 10 ms and advances the main looper 20 ms, so the default 1000 tries
        // allow about ten seconds for binding.
        for (i in 0 until tries) {
            // The page's media view, inside its dismiss layout.
            page = (list.findViewHolderForAdapterPosition(0)?.itemView as ViewGroup?)?.getChildAt(0)
            if (page != null && ready(page)) break
            Thread.sleep(10)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        // Only a page that never bound fails here; a page bound but never ready is still
        // long-pressed once the tries run out.
        assertNotNull(page)
        page!!.performLongClick()
        // The long press sets menuSheet, which is polled until it is non-null.
        Screens.waitFor { pager.menuSheet != null }
        return pager.menuSheet!!
    }
}
