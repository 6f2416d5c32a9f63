package one.mixin.android

import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.MixinJobManager
import one.mixin.android.job.TranscriptDeleteJob
import one.mixin.android.stub.server.StubServer
import one.mixin.android.vo.TranscriptMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.BaseJobInjector
import unnamed.TranscriptMessageDaoImpl

/** The transcript delete job on the app's queue: a transcript's messages and its own media file go, a file another transcript shares stays. */
@RunWith(RobolectricTestRunner::class)
class TranscriptDeleteTest {
    @Before
    fun startBackend() {
        StubServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, StubServer.baseUrl())
    }

    @After
    fun stopBackend() = StubServer.stop()

    @Test
    fun aTranscriptsMessagesAndItsOwnFilesAreDeleted() {
        val app = RuntimeEnvironment.getApplication()
        // The job queue injects jobs only while an account is signed in.
        BackendTest.storeSession(app, BackendTest.signIn("+1555" + (1000000..9999999).random()))
        val dao = MixinDatabase.getDatabase(app).transcriptMessageDao() as TranscriptMessageDaoImpl
        val (gone, kept) = UUID.randomUUID().toString() to UUID.randomUUID().toString()
        val own = File(app.filesDir, "$gone.jpg").apply { writeText("a") }
        val shared = File(app.filesDir, "$kept.jpg").apply { writeText("b") }
        fun message(transcriptId: String, file: File) = TranscriptMessage(transcriptId, UUID.randomUUID().toString(), null, null,
            "SIGNAL_IMAGE", "2026-01-01T00:00:00Z", null, file.absolutePath, null, null, null, null, null, null, "DONE", null,
            null, null, null, null, null, null, null, null, null, null, null)
        fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T>(block).get()
        io { dao.insertList(message(gone, own), message(gone, shared), message(kept, shared)) }

        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        (component.jobManagerProvider.get() as MixinJobManager).addJobInBackground(TranscriptDeleteJob(listOf(gone)))
        for (i in 0 until 250) {
            if (io { dao.getTranscriptMessages(gone) }.isEmpty()) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(0, io { dao.getTranscriptMessages(gone) }.size)
        assertEquals(1, io { dao.getTranscriptMessages(kept) }.size)
        assertFalse(own.exists())
        assertTrue(shared.exists())
    }
}
