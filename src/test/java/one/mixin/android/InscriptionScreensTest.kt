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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.InscriptionItem

/** The inscription screen shows a stored inscription (and its collection stored after it); the send screen hands back the picked friend. */
@RunWith(RobolectricTestRunner::class)
class InscriptionScreensTest {
    private fun <T> onWorker(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun aStoredInscriptionShowsItsCollectionAndNumber() {
        val app = RuntimeEnvironment.getApplication()
        val (hash, collectionHash) = List(2) { UUID.randomUUID().toString() }
        val db = MixinDatabase.getDatabase(app)
        onWorker { db.inscriptionDao().insert(InscriptionItem(hash, collectionHash, 42, "image/png", "https://content", null, null, "t", "t", null, null)) }
        val activity = Screens.open(Intent(app, InscriptionActivity::class.java).putExtra(InscriptionActivity.ARGS_INSCRIPTION_HASH, hash))
        Screens.waitFor { Screens.texts(activity).contains("#42") }
        // The collection is stored after the item (as the start-up's migrations store them): the open screen shows it.
        onWorker {
            db.runInTransaction {
                db.openHelper.writableDatabase.execSQL(
                    "INSERT INTO inscription_collections(collection_hash, supply, unit, symbol, name, icon_url, created_at, updated_at) VALUES (?,?,?,?,?,?,?,?)",
                    arrayOf(collectionHash, "100", "1", "ART", "Art $collectionHash", "https://icon", "t", "t"),
                )
            }
        }
        Screens.waitFor { Screens.texts(activity).contains("Art $collectionHash") }
        assertTrue(Screens.texts(activity).containsAll(listOf("Art $collectionHash", "#42", hash)))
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
        val list = activity.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as RecyclerView }
        Screens.clickRow(list, activity.adapter.users.indexOfFirst { it.userId == friend })

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        @Suppress("DEPRECATION")
        assertEquals(friend, shadowOf(activity).resultIntent.getParcelableExtra<User>("args_result")!!.userId)
    }
}
