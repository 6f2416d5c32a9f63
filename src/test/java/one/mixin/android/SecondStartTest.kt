package one.mixin.android

import android.net.ConnectivityManager
import com.google.gson.JsonParser
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter
import dagger.hilt.internal.GeneratedComponentManager
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.di.AppModule
import one.mixin.android.job.JobNetworkUtil
import one.mixin.android.job.MixinJobManager
import one.mixin.android.job.RefreshWeb3Job
import one.mixin.android.stub.server.StubServer
import one.mixin.android.stub.server.StubStartup
import one.mixin.android.ui.home.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import one.mixin.android.fts.FtsDatabase
import unnamed.BaseJobInjector
import unnamed.FtsHelper
import unnamed.PreferenceStore

/** Home started again for the signed-in account: what the first start queued once is neither queued again nor lost with the process. */
@RunWith(RobolectricTestRunner::class)
class SecondStartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stopBackend() = StubServer.stop()

    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T>(block).get()

    private fun query(sql: String, vararg args: Any): String? =
        io { MixinDatabase.getDatabase(app).openHelper.readableDatabase.query(sql, args).use { if (it.moveToFirst()) it.getString(0) else null } }

    @Test
    fun aSecondStartWithinTheWeekQueuesNeitherTheCacheCleanNorTheMigrationsAgain() {
        BackendTest.startBackend()
        Screens.online(app)
        BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        // The once-per-install flags are kept by the process-wide PreferenceStore: the first start is an install's first.
        PreferenceStore.instance.preferences.edit().clear().commit()
        // A start's last step queues RefreshWeb3Job: counted, so each start is awaited to its end.
        val jobs = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).jobManagerProvider.get() as MixinJobManager
        val ends = AtomicInteger()
        jobs.addCallback(object : JobManagerCallbackAdapter() { override fun onJobAdded(job: Job) { if (job is RefreshWeb3Job) ends.incrementAndGet() } })
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        Screens.waitFor { ends.get() == 1 && io { jobs.count() } == 0 }
        first.pause().stop().destroy()
        // A message's media left in the cache after the first start's migration, and a file of no message.
        val (messageId, conversationId) = List(2) { UUID.randomUUID().toString() }
        val (media, stale) = List(2) { File(app.cacheDir, "${UUID.randomUUID()}.jpg").apply { writeText("x") } }
        io { MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL("INSERT INTO messages (id, conversation_id, user_id, category, media_url, media_status, status, created_at) VALUES (?, ?, 'u', 'SIGNAL_IMAGE', ?, 'DONE', 'READ', '2026-01-01T00:00:00Z')", arrayOf<Any>(messageId, conversationId, media.path)) }

        Robolectric.buildActivity(MainActivity::class.java).setup()
        Screens.waitFor { ends.get() == 2 && io { jobs.count() } == 0 }
        assertTrue(stale.exists())
        assertEquals(media.path, query("SELECT media_url FROM messages WHERE id = ?", messageId))
    }

    @Test
    fun onceJobsWaitingForTheNetworkWhenTheProcessEndsRunInTheNextOne() {
        BackendTest.startBackend()
        val me = BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        PreferenceStore.instance.preferences.edit().clear().commit()
        val (circleId, inscription, collection) = List(3) { UUID.randomUUID().toString() }
        StubStartup.putCircle(me.userId, circleId, "Work")
        StubStartup.putInscription(inscription, JsonParser.parseString("""{"inscription_hash":"$inscription","collection_hash":"$collection","sequence":1,"content_type":"image/png","content_url":"u","created_at":"t","updated_at":"t"}""").asJsonObject, false)
        StubStartup.putInscription(collection, JsonParser.parseString("""{"collection_hash":"$collection","supply":"1","unit":"1","symbol":"S","name":"Stones","icon_url":"i","created_at":"t","updated_at":"t"}""").asJsonObject, true)
        io { MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL("INSERT INTO outputs VALUES (?, ?, 0, 'a', 1, '1', 'm', 'k', 'r', 'rh', 1, 'e', 'unspent', 't', 't', '', '', '', ?)", arrayOf<Any>(UUID.randomUUID().toString(), circleId, inscription)) }
        // The first start is offline: the circles and inscriptions jobs wait for the network, their flags are written.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screens.waitFor { PreferenceStore.get(app).getBoolean("pref_sync_circle", false) && PreferenceStore.instance.preferences.contains("pref_startup_completion") }
        home.jobManager().stop()

        // The next process, started online: its queue, made by the app's own provider, is told of the
        // default network once it registers for it (as the system does on registration).
        Screens.online(app)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val callbacks = shadowOf(connectivity).networkCallbacks.toSet()
        AppModule.provideJobManager(app, JobNetworkUtil(app))
        Screens.waitFor { (shadowOf(connectivity).networkCallbacks - callbacks).isNotEmpty() }
        val network = connectivity.activeNetwork!!
        (shadowOf(connectivity).networkCallbacks - callbacks).forEach { it.onCapabilitiesChanged(network, connectivity.getNetworkCapabilities(network)!!) }
        Screens.waitFor { query("SELECT name FROM circles WHERE circle_id = ?", circleId) != null && query("SELECT name FROM inscription_collections WHERE collection_hash = ?", collection) != null }
        assertEquals("Work", query("SELECT name FROM circles WHERE circle_id = ?", circleId))
    }
    /** The once-per-install migrations queued by a start whose process ends before they ran (or while one ran) run in the next one: they were not kept by the queue, their flags were written, so the old search index and the cache's media were never migrated (nor the thumbnails and quotes' thumbnails dropped). */
    @Test
    fun onceMigrationsQueuedWhenTheProcessEndsRunInTheNextOne() {
        BackendTest.startBackend()
        Screens.online(app)
        BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        PreferenceStore.instance.preferences.edit().clear().commit()
        val (messageId, conversationId) = List(2) { UUID.randomUUID().toString() }
        val media = File(app.cacheDir, "$messageId.jpg").apply { writeText(messageId) }
        io {
            val db = MixinDatabase.getDatabase(app).openHelper.writableDatabase
            db.execSQL("INSERT INTO messages (id, conversation_id, user_id, category, content, media_url, media_status, status, created_at, thumb_image, quote_content) VALUES (?, ?, 'u', 'SIGNAL_IMAGE', 'quokkafig', ?, 'DONE', 'READ', '2026-01-01T00:00:00Z', 'x', '{\"thumbImage\":\"x\"}')", arrayOf<Any>(messageId, conversationId, media.path))
            db.execSQL("INSERT INTO messages_fts4 (message_id, content) VALUES (?, 'quokkafig')", arrayOf<Any>(messageId))
        }
        // The process ends before the queue runs what the start queued.
        val jobs = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).jobManagerProvider.get() as MixinJobManager
        jobs.stop()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Screens.waitFor { PreferenceStore.instance.preferences.contains("pref_startup_completion") }

        // The next process's queue, made by the app's own provider.
        AppModule.provideJobManager(app, JobNetworkUtil(app))
        val moved = File(app.filesDir, "Media/$conversationId/${media.name}")
        Screens.waitFor { query("SELECT media_url FROM messages WHERE id = ?", messageId) == moved.path && io { FtsHelper.search(FtsDatabase.getDatabase(app), "quokkafig", null, 10) } == listOf(messageId) && query("SELECT thumb_image IS NULL AND quote_content = '{}' FROM messages WHERE id = ?", messageId) == "1" }
        assertEquals(messageId, moved.readText())
    }

    /** Home back in front after the app was in the background, where the system stops the message service: the service is started again, as home's first start started it. */
    @Test
    fun homeBackFromTheBackgroundStartsTheMessageServiceAgain() {
        BackendTest.startBackend()
        BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertNotNull(Screens.nextMessageServiceStart(app))
        home.pause().stop()
        home.restart().resume()
        assertNotNull(Screens.nextMessageServiceStart(app))
    }
}
