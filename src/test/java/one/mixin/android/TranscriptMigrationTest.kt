package one.mixin.android

import android.content.Intent
import androidx.preference.PreferenceManager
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.TranscriptMessageDaoImpl

/** Home's first start moves a transcript's media left in the cache folder into Media, for every transcript showing it. */
@RunWith(RobolectricTestRunner::class)
class TranscriptMigrationTest {
    @After
    fun stopBackend() = StubServer.stop()

    @Test
    fun aCachedTranscriptImageAndItsForwardedCopyBothPointAtTheMovedFile() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        Screens.online(app)
        BackendTest.signInAndStore(app, "+10000000961")
        // The weekly cache clean ran lately, so this start queues only the migration.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("pref_clean_cache_schemes", System.currentTimeMillis()).commit()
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
}
