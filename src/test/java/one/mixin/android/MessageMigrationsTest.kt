package one.mixin.android

import android.content.Intent
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.vo.TranscriptMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.PreferenceStore
import unnamed.TranscriptMessageDaoImpl

/**
 * Home's first start runs the messages' migrations: a transcript's media left in the cache folder moves into
 * Media, for every transcript showing it (the cache clean of the same start leaves it); a reply's quoted
 * copy loses its inline thumbnail.
 */
@RunWith(RobolectricTestRunner::class)
class MessageMigrationsTest {
    /** A fresh install: the once-per-install keys go (the store's instance outlives a test's application). */
    @Before
    fun freshInstall() {
        PreferenceStore.instance.preferences.edit().clear().commit()
    }

    @After
    fun stopBackend() = StubServer.stop()

    @Test
    fun aCachedTranscriptImageAndItsForwardedCopyBothPointAtTheMovedFile() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        Screens.online(app)
        BackendTest.signInAndStore(app, "+10000000961")
        val file = File(app.cacheDir, UUID.randomUUID().toString() + ".jpg").apply { writeText("jpeg") }
        val (original, copy, messageId) = List(3) { UUID.randomUUID().toString() }
        fun row(transcriptId: String) = TranscriptMessage(transcriptId, messageId, null, null, "PLAIN_IMAGE", "2026-01-01T00:00:00Z", null, file.absolutePath,
            null, null, null, null, "image/jpeg", null, "DONE", null, null, null, null, null, null, null, null, null, null, null, null)
        val dao = MixinDatabase.getDatabase(app).transcriptMessageDao() as TranscriptMessageDaoImpl
        fun urls() = Executors.newSingleThreadExecutor().submit<List<String?>> {
            listOf(original, copy).map { dao.getTranscriptMessages(it).single().mediaUrl }
        }.get()
        Executors.newSingleThreadExecutor().submit { dao.insertList(row(original), row(copy)) }.get()

        Screens.open(Intent(app, MainActivity::class.java))
        Screens.waitFor { !file.exists() && urls()[0] != file.absolutePath }

        val moved = File(File(File(app.filesDir, "Media"), original), file.name)
        assertTrue(moved.exists())
        assertEquals(listOf(moved.absolutePath, moved.absolutePath), urls())
    }

    @Test
    fun aRepliesQuotedMessageLosesItsInlineThumbnail() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        Screens.online(app)
        BackendTest.signInAndStore(app, "+10000000962")
        val messageId = UUID.randomUUID().toString()
        val db = MixinDatabase.getDatabase(app).openHelper
        fun quote() = Executors.newSingleThreadExecutor().submit<String> {
            db.readableDatabase.query("SELECT quote_content FROM messages WHERE id = ?", arrayOf(messageId)).use { it.moveToFirst(); it.getString(0) }
        }.get()
        Executors.newSingleThreadExecutor().submit {
            db.writableDatabase.execSQL(
                "INSERT INTO messages (id, conversation_id, user_id, category, status, created_at, quote_message_id, quote_content) VALUES (?, 'c1', 'u1', 'PLAIN_TEXT', 'READ', '2026-01-01T00:00:00Z', 'q1', ?)",
                arrayOf(messageId, """{"messageId":"q1","content":"hi","thumbImage":"AAAA"}"""),
            )
        }.get()

        Screens.open(Intent(app, MainActivity::class.java))
        Screens.waitFor { !quote().contains("thumbImage") }

        assertEquals("""{"messageId":"q1","content":"hi"}""", quote())
    }
}
