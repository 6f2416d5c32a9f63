package one.mixin.android

import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.fts.FtsDatabase
import one.mixin.android.job.MigratedFts4Job
import one.mixin.android.job.MixinJobManager
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.landing.InitializeActivity
import one.mixin.android.ui.landing.RestoreActivity
import one.mixin.android.util.backup.backupDirectory
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.BaseJobInjector
import unnamed.FtsHelper
import unnamed.PreferenceStore

/**
 * Sign-in's restore step: a found backup is restored into the app's database file and sign-in goes on to
 * InitializeActivity; without one, skip goes there too, and InitializeActivity opens home.
 */
@RunWith(RobolectricTestRunner::class)
class RestoreTest {
    /** The next screen started (taken off the list, so that a later wait sees only a newer one). */
    private fun awaitNext(activity: android.app.Activity): android.content.Intent {
        Screens.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun aFoundBackupIsRestoredIntoTheDatabaseFile() {
        val app = RuntimeEnvironment.getApplication()
        val bytes = "backup ${System.nanoTime()}".toByteArray()
        File(backupDirectory(app), "mixin.db.73").writeBytes(bytes)
        val restore = Robolectric.buildActivity(RestoreActivity::class.java).setup().get()
        assertTrue(restore.requireViewById<TextView>(R.id.restore_info_tv).text.startsWith("A backup from"))

        // A second quick tap restores no second time (a second InitializeActivity), nor does one that lands after
        // the restore has ended (as a queued tap does when the restore is quick).
        restore.requireViewById<View>(R.id.restore_btn).performClick()
        restore.requireViewById<View>(R.id.restore_btn).performClick()
        assertEquals(InitializeActivity::class.java.name, awaitNext(restore).component!!.className)
        restore.requireViewById<View>(R.id.restore_btn).performClick()
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(restore).peekNextStartedActivity())
        assertArrayEquals(bytes, app.getDatabasePath("mixin.db").readBytes())
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_restore", true))
    }

    /** A restore under way when the screen is recreated (e.g. rotated) goes on, and the recreated screen then goes on to InitializeActivity. */
    @Test
    fun aRestoreUnderWayGoesOnOverARecreatedScreen() {
        val app = RuntimeEnvironment.getApplication()
        File(backupDirectory(app), "mixin.db.73").writeBytes(ByteArray(64 shl 20))
        val controller = Robolectric.buildActivity(RestoreActivity::class.java).setup()
        controller.get().requireViewById<View>(R.id.restore_btn).performClick()

        controller.recreate()
        assertFalse(controller.get().requireViewById<View>(R.id.skip_btn).isEnabled)

        assertEquals(InitializeActivity::class.java.name, awaitNext(controller.get()).component!!.className)
        assertEquals(64L shl 20, app.getDatabasePath("mixin.db").length())
    }

    /** A restore tried again after a failed one, under way when the screen is recreated: the recreated screen shows it running (not the earlier failure, its buttons on), then goes on to InitializeActivity. */
    @Test
    fun aRestoreTriedAgainAfterAFailureStaysUnderWayOverARecreatedScreen() {
        val app = RuntimeEnvironment.getApplication()
        val backup = File(backupDirectory(app), "mixin.db.73").apply { writeText("backup") }
        val controller = Robolectric.buildActivity(RestoreActivity::class.java).setup()
        backup.delete()
        controller.get().requireViewById<View>(R.id.restore_btn).performClick()
        Screens.waitFor { controller.get().requireViewById<TextView>(R.id.restore_info_tv).text.toString() == "No backup was found" }
        backup.writeBytes(ByteArray(64 shl 20))
        controller.get().requireViewById<View>(R.id.restore_btn).performClick()

        controller.recreate()

        assertFalse(controller.get().requireViewById<View>(R.id.skip_btn).isEnabled)
        assertEquals(InitializeActivity::class.java.name, awaitNext(controller.get()).component!!.className)
    }

    @Test
    fun skippingGoesOnThroughInitializeToHome() {
        val restore = Robolectric.buildActivity(RestoreActivity::class.java).setup().get()
        assertEquals("No backup was found", restore.requireViewById<TextView>(R.id.restore_info_tv).text.toString())

        // A second quick tap starts no second InitializeActivity.
        restore.requireViewById<View>(R.id.skip_btn).performClick()
        restore.requireViewById<View>(R.id.skip_btn).performClick()
        val next = awaitNext(restore)
        assertNull(shadowOf(restore).peekNextStartedActivity())
        assertEquals(InitializeActivity::class.java.name, next.component!!.className)
        val initialize = Robolectric.buildActivity(InitializeActivity::class.java, next).setup().get()
        assertEquals(MainActivity::class.java.name, awaitNext(initialize).component!!.className)
    }

    @Test
    fun aBackupGoneBeforeRestoringIsReportedAndTheStepStays() {
        val app = RuntimeEnvironment.getApplication()
        val backup = File(backupDirectory(app), "mixin.db.73").apply { writeText("backup") }
        val restore = Robolectric.buildActivity(RestoreActivity::class.java).setup().get()
        val info = restore.requireViewById<TextView>(R.id.restore_info_tv)
        assertTrue(info.text.startsWith("A backup from"))
        backup.delete()

        restore.requireViewById<View>(R.id.restore_btn).performClick()
        Screens.waitFor { info.text.toString() == "No backup was found" }
        assertTrue(restore.requireViewById<View>(R.id.skip_btn).isEnabled)
        assertFalse(restore.isFinishing)
        assertEquals(null, shadowOf(restore).peekNextStartedActivity())
    }

    /** A restored backup's text (in its messages, not in the old search index; the search database is no part of a backup) is found by search once home's first start has run its migrations. */
    @Test
    fun aRestoredTextIsFoundBySearchAfterHomesFirstStart() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        try {
            BackendTest.signInAndStore(app, "+1557" + (1000000..9999999).random())
            PreferenceStore.instance.preferences.edit().clear().commit()
            val messageId = UUID.randomUUID().toString()
            fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T>(block).get()
            io { MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL("INSERT INTO messages (id, conversation_id, user_id, category, content, status, created_at) VALUES (?, ?, 'u', 'PLAIN_TEXT', 'wombatpie at noon', 'READ', '2026-01-01T00:00:00Z')", arrayOf<Any>(messageId, UUID.randomUUID().toString())) }
            val migrated = CountDownLatch(1)
            (((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).jobManagerProvider.get() as MixinJobManager).addCallback(object : JobManagerCallbackAdapter() {
                override fun onDone(job: Job) { if (job is MigratedFts4Job) migrated.countDown() }
            })
            Robolectric.buildActivity(MainActivity::class.java).setup()
            Screens.waitFor { migrated.count == 0L }
            assertEquals(listOf(messageId), io { FtsHelper.search(FtsDatabase.getDatabase(app), "wombatpie", null, 10) })
        } finally {
            StubServer.stop()
        }
    }
}
