/*
 * Tests the inscription screens by storing rows from a worker thread, opening an activity and
 * polling its visible texts until the expected values appear. The first test stores an item and
 * then its collection, and the open screen must show the collection once it arrives. The second
 * starts the stub backend and seeds item and collection responses. It stores only partial data,
 * then runs each migration job and waits first for the database row and then for the screen text.
 * The third opens the send screen, clicks a stored friend and reads the user that comes back in
 * the result.
 */
package one.mixin.android

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.home.inscription.InscriptionActivity
import one.mixin.android.ui.home.inscription.InscriptionSendActivity
import one.mixin.android.vo.User
import com.google.gson.JsonParser
import dagger.hilt.internal.GeneratedComponentManager
import one.mixin.android.api.BackendTest
import one.mixin.android.job.InscriptionCollectionMigrationJob
import one.mixin.android.job.InscriptionMigrationJob
import one.mixin.android.job.MixinJobManager
import one.mixin.android.stub.server.StubServer
import one.mixin.android.stub.server.StubStartup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BaseJobInjector
import unnamed.InscriptionItem

/** The inscription screen shows a stored inscription (and its collection stored after it); the send screen hands back the picked friend. */
@RunWith(RobolectricTestRunner::class)
class InscriptionScreensTest {
    /**
     * Runs block on a fresh single-thread executor and blocks until it returns, and get() rethrows
     * a failure as an ExecutionException.
     */
    private fun <T> onWorker(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun aStoredInscriptionShowsItsCollectionAndNumber() {
        val app = RuntimeEnvironment.getApplication()
        val (hash, collectionHash) = List(2) { UUID.randomUUID().toString() }
        val db = MixinDatabase.getDatabase(app)
        // The item's sequence 42 is what appears on screen as "#42".
        onWorker { db.inscriptionDao().insert(InscriptionItem(hash, collectionHash, 42, "image/png", "https://content", null, null, "t", "t", null, null)) }
        val activity = Screens.open(Intent(app, InscriptionActivity::class.java).putExtra(InscriptionActivity.ARGS_INSCRIPTION_HASH, hash))
        Screens.waitFor { Screens.texts(activity).contains("#42") }
        // The collection is stored after the item (as the start-up's migrations store them): the open screen shows it.
        onWorker {
            db.runInTransaction {
                // The raw insert runs in a transaction after the screen is already open, so the
                // later wait only passes if the screen picks up the new row.
                db.openHelper.writableDatabase.execSQL(
                    "INSERT INTO inscription_collections(collection_hash, supply, unit, symbol, name, icon_url, created_at, updated_at) VALUES (?,?,?,?,?,?,?,?)",
                    arrayOf(collectionHash, "100", "1", "ART", "Art $collectionHash", "https://icon", "t", "t"),
                )
            }
        }
        Screens.waitFor { Screens.texts(activity).contains("Art $collectionHash") }
        // The hash itself must also appear alongside the collection name and number.
        assertTrue(Screens.texts(activity).containsAll(listOf("Art $collectionHash", "#42", hash)))
    }

    /**
     * An open inscription screen shows what the start-up's migrations fetch: an item whose collection is stored, and a stored
     * item's collection (each was stored, the screen stayed without it).
     */
    @Test
    fun anOpenScreenShowsTheItemOrCollectionTheMigrationsFetch() {
        val app = RuntimeEnvironment.getApplication()
        // The finally block stops the stub server even when an assertion fails.
        BackendTest.startBackend()
        try {
            Screens.online(app)
            BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
            val (fetched, stored, storedCollection, fetchedCollection) = List(4) { UUID.randomUUID().toString() }
            // The last argument is false with an item body and true with a collection body.
            StubStartup.putInscription(fetched, JsonParser.parseString("""{"inscription_hash":"$fetched","collection_hash":"$storedCollection","sequence":7,"content_type":"image/png","content_url":"u","created_at":"t","updated_at":"t"}""").asJsonObject, false)
            StubStartup.putInscription(fetchedCollection, JsonParser.parseString("""{"collection_hash":"$fetchedCollection","supply":"1","unit":"1","symbol":"S","name":"Stones $fetchedCollection","icon_url":"i","created_at":"t","updated_at":"t"}""").asJsonObject, true)
            val db = MixinDatabase.getDatabase(app)
            onWorker {
                db.runInTransaction {
                    // The fetched item exists only as this unspent output's last column, while its
                    // collection storedCollection is stored in full.
                    db.openHelper.writableDatabase.execSQL("INSERT INTO outputs VALUES (?, ?, 0, 'a', 1, '1', 'm', 'k', 'r', 'rh', 1, 'e', 'unspent', 't', 't', '', '', '', ?)", arrayOf<Any>(UUID.randomUUID().toString(), UUID.randomUUID().toString(), fetched))
                    db.openHelper.writableDatabase.execSQL(
                        "INSERT INTO inscription_collections(collection_hash, supply, unit, symbol, name, icon_url, created_at, updated_at) VALUES (?,?,?,?,?,?,?,?)",
                        arrayOf(storedCollection, "1", "1", "ART", "Art $storedCollection", "i", "t", "t"),
                    )
                }
                // The stored item points at fetchedCollection, which is only on the stub and not
                // in the database.
                db.inscriptionDao().insert(InscriptionItem(stored, fetchedCollection, 8, "image/png", "u", null, null, "t", "t", null, null))
            }
            // The job manager is taken from the application's Hilt component.
            val jobs = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).jobManagerProvider.get() as MixinJobManager

            // The screen opens before the job runs, so it starts without the item and has to show
            // it once the migration stores it.
            val itemScreen = Screens.open(Intent(app, InscriptionActivity::class.java).putExtra(InscriptionActivity.ARGS_INSCRIPTION_HASH, fetched))
            onWorker { jobs.addJob(InscriptionMigrationJob()) }
            // Waiting for the database row first separates the job's storing from the screen's
            // refresh.
            Screens.waitFor { onWorker { db.inscriptionDao().getByHash(fetched) } != null }
            Screens.waitFor { Screens.texts(itemScreen).containsAll(listOf("Art $storedCollection", "#7")) }

            val collectionScreen = Screens.open(Intent(app, InscriptionActivity::class.java).putExtra(InscriptionActivity.ARGS_INSCRIPTION_HASH, stored))
            Screens.waitFor { Screens.texts(collectionScreen).contains("#8") }
            // The collection job runs only after the screen shows "#8", so the collection arrives
            // while the screen is open.
            onWorker { jobs.addJob(InscriptionCollectionMigrationJob()) }
            Screens.waitFor { onWorker { db.inscriptionDao().getCollectionByInscriptionHash(stored) } != null }
            Screens.waitFor { Screens.texts(collectionScreen).contains("Stones $fetchedCollection") }
        } finally {
            StubServer.stop()
        }
    }

    @Test
    fun pickingAFriendHandsItBack() {
        val app = RuntimeEnvironment.getApplication()
        val friend = UUID.randomUUID().toString()
        onWorker {
            runBlocking {
                MixinDatabase.getDatabase(app).userDao()
                    .insertUsers(User(friend, "7302", "FRIEND", "", "Carol", null, null, false, null, null, null, null, null, null, null))
            }
        }
        val activity = Screens.open(Intent(app, InscriptionSendActivity::class.java)) as InscriptionSendActivity
        Screens.waitFor { activity.adapter.users.any { it.userId == friend } }
        // The user list is taken as the first child of the content view.
        val list = activity.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as RecyclerView }
        // The click uses the friend's position in the adapter's own list.
        Screens.clickRow(list, activity.adapter.users.indexOfFirst { it.userId == friend })

        assertTrue(activity.isFinishing)
        // The picked user comes back as a parcelable under "args_result" with RESULT_OK, and the
        // activity finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        @Suppress("DEPRECATION")
        assertEquals(friend, shadowOf(activity).resultIntent.getParcelableExtra<User>("args_result")!!.userId)
    }
}
