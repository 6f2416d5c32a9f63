/*
 * Three Robolectric tests run BackupJob on the app's job manager, which they reach through the
 * Hilt component cast to BaseJobInjector. Each waits until findBackupFile sees a new backup. The
 * first test restores that file into a fresh database, the second checks it with SQLite while
 * inserts keep running, and the third queues two jobs on a stopped queue.
 */
package one.mixin.android

import dagger.hilt.internal.GeneratedComponentManager
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendPerTest
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.BackupJob
import one.mixin.android.job.MixinJobManager
import one.mixin.android.util.backup.Result
import one.mixin.android.util.backup.backupDirectory
import one.mixin.android.util.backup.findBackupFile
import one.mixin.android.util.backup.restore
import one.mixin.android.vo.Message
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BaseJobInjector

/** BackupJob on the app's queue backs a conversation's stored messages up, and restore brings them into an empty database (also a backup made while messages are stored); a user's backup is not dropped for a waiting start-up one. */
@RunWith(RobolectricTestRunner::class)
class BackupTest : BackendPerTest() {
    @Test
    fun aBackupOfStoredMessagesRestoresIntoAnEmptyDatabase() {
        val app = RuntimeEnvironment.getApplication()
        // The job queue injects jobs only while an account is signed in.
        BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        val (conversationId, friend, scope) = List(3) { UUID.randomUUID().toString() }
        // Runs the block on a new single-thread executor and blocks on its future, so database
        // work happens off the test thread and any exception is rethrown here.
        fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T>(block).get()
        // Only the text and timestamp vary; the later timestamp goes with "second", matching the
        // order asserted at the end.
        fun message(text: String, at: String) = Message(UUID.randomUUID().toString(), conversationId, friend, "PLAIN_TEXT", text,
            null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", at,
            null, null, null, null, null, null, null, null, null, null, null, null, null)
        io { MixinDatabase.getDatabase(app).messageDao().insertAll(listOf(message("first", "2026-01-01T00:00:00Z"), message("second", "2026-01-02T00:00:00Z"))) }
        // Null when there is no backup yet, and then any backup found satisfies the wait below;
        // with before = 1000, the wait passes only once lastModified is no longer 1000.
        val before = findBackupFile(backupDirectory(app))?.lastModified()

        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        (component.jobManagerProvider.get() as MixinJobManager).addJobInBackground(BackupJob(true, false, false))
        Screens.waitFor { findBackupFile(backupDirectory(app))?.let { it.lastModified() != before } == true }

        var result: Result? = null
        // scope is a fresh UUID, so this target file does not exist yet; the assertion relies on
        // restore calling the callback before runBlocking returns.
        io { runBlocking { restore(app, { result = it }, app.getDatabasePath("mixin_$scope.db")) } }
        assertEquals(Result.SUCCESS, result)
        // Relies on the database opened under scope being the file restore just wrote.
        val restored = io { runBlocking { MixinDatabase.getDatabase(app, scope).messageDao().findMessages(conversationId) } }
        assertEquals(listOf("first", "second"), restored.map { it.content })
    }

    @Test
    fun aBackupMadeWhileMessagesAreStoredIsWhole() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        val conversationId = UUID.randomUUID().toString()
        val text = "x".repeat(2000)
        fun messages(n: Int) = List(n) { Message(UUID.randomUUID().toString(), conversationId, "friend", "PLAIN_TEXT", text,
            null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-01T00:00:00Z",
            null, null, null, null, null, null, null, null, null, null, null, null, null) }
        val dao = MixinDatabase.getDatabase(app).messageDao()
        val io = Executors.newSingleThreadExecutor()
        // 30 batches of 1000 messages of 2000 characters go in before the backup starts, so the
        // copy is large while the inserts below run.
        io.submit { repeat(30) { dao.insertAll(messages(1000)) } }.get()

        // Messages keep arriving while the backup runs (their commits checkpoint into the database file).
        val backedUp = AtomicBoolean(false)
        // Runs on the same executor thread after the preload, and stops at the first check after
        // backedUp is set.
        val arriving = io.submit { while (!backedUp.get()) dao.insertAll(messages(200)) }
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        (component.jobManagerProvider.get() as MixinJobManager).addJobInBackground(BackupJob(true, false, false))
        Screens.waitFor { findBackupFile(backupDirectory(app)) != null }
        backedUp.set(true)
        // Waits for the last batch and rethrows any exception from the loop.
        arriving.get()

        // Flags 0 is OPEN_READWRITE; SQLite's integrity_check returns the single row "ok" when it
        // finds no problem.
        val backup = android.database.sqlite.SQLiteDatabase.openDatabase(findBackupFile(backupDirectory(app))!!.path, null, 0)
        assertEquals("ok", backup.rawQuery("PRAGMA integrity_check", null).use { it.moveToFirst(); it.getString(0) })
        backup.close()
        // Its 30,000 long texts would stay in the shared messages table for the later test classes (home's first start indexes every text).
        io.submit { MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL("DELETE FROM messages WHERE conversation_id = ?", arrayOf(conversationId)) }.get()
    }

    @Test
    fun aBackupTheUserAsksForWhileTheStartUpOneWaitsStillRuns() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        val jobs = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).jobManagerProvider.get() as MixinJobManager
        // A backup an hour old: the start-up one (not forced) keeps it, the user's (forced) makes a new one.
        val hourAgo = System.currentTimeMillis() - 3600_000
        // A backup already exists before either job runs, so only a new write can pass the wait
        // below.
        java.io.File(backupDirectory(app), "mixin.db.73").apply { writeText("old") }.setLastModified(hourAgo)
        // With the queue stopped, both jobs are queued before either starts.
        jobs.stop()
        jobs.addJobInBackground(BackupJob())
        jobs.addJobInBackground(BackupJob(true, false, false))
        jobs.start()
        // Passes once the backup found is newer than an hour ago, that is, once a new backup was
        // written.
        Screens.waitFor { findBackupFile(backupDirectory(app))!!.lastModified() > hourAgo }
    }
}
