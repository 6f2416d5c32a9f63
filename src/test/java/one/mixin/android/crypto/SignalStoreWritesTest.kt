/*
 * Each test runs its DAO calls on a fresh thread through onWorker and reads the rows back.
 * insertIgnoreList keeps an existing signed pre key and adds only new ids. delete removes only the
 * key it is given. update rewrites a stored identity row.
 */
package one.mixin.android.crypto

import kotlin.concurrent.thread
import one.mixin.android.crypto.db.SignalDatabase
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.Identity
import unnamed.SignedPreKey

/**
 * The signal store's list inserts, updates and deletes, each run by its block on the DAO's connection
 * (InsertIgnoreListJob, SignedPreKeyDeleteJob, IdentityUpdateJob: no built caller uses these DAO writes yet).
 */
@RunWith(RobolectricTestRunner::class)
class SignalStoreWritesTest {
    /** Room refuses the main thread, as in the app: the store is used from a worker. */
    private fun onWorker(body: (SignalDatabase) -> Unit) {
        // A local var captured by the thread's lambda carries any failure out.
        var error: Throwable? = null
        // thread starts the worker at once, and join blocks until it ends.
        thread { try { body(SignalDatabase.getDatabase(RuntimeEnvironment.getApplication())) } catch (e: Throwable) { error = e } }.join()
        // Rethrowing on the test thread turns a failure inside the worker into a failed test.
        error?.let { throw it }
    }

    @Test
    fun insertIgnoreListKeepsTheStoredSignedPreKey() = onWorker { db ->
        db.signedPreKeyDao().insert(SignedPreKey(701, byteArrayOf(1), 1L))
        // Id 701 already exists, so its new record 2 is ignored; 702 is new and gets inserted.
        db.signedPreKeyDao().insertIgnoreList(listOf(SignedPreKey(701, byteArrayOf(2), 2L), SignedPreKey(702, byteArrayOf(3), 3L)))
        assertArrayEquals(byteArrayOf(1), db.signedPreKeyDao().getSignedPreKey(701)!!.record)
        assertArrayEquals(byteArrayOf(3), db.signedPreKeyDao().getSignedPreKey(702)!!.record)
    }

    @Test
    fun deleteRemovesTheGivenSignedPreKeys() = onWorker { db ->
        db.signedPreKeyDao().insert(SignedPreKey(801, byteArrayOf(1), 1L), SignedPreKey(802, byteArrayOf(2), 2L))
        // The key is fetched first, and that row is what delete receives.
        db.signedPreKeyDao().delete(db.signedPreKeyDao().getSignedPreKey(801)!!)
        assertNull(db.signedPreKeyDao().getSignedPreKey(801))
        assertArrayEquals(byteArrayOf(2), db.signedPreKeyDao().getSignedPreKey(802)!!.record)
    }

    @Test
    fun updateRewritesTheIdentityRow() = onWorker { db ->
        db.identityDao().insert(Identity("carol", 3, byteArrayOf(1), null, null, 1L))
        // The stored row is read back for its id.
        val stored = db.identityDao().find("carol")!!
        // Passing stored.id as the last argument makes the update target the existing carol row.
        // Its new registration id 4 and key 5 are then read back.
        db.identityDao().update(Identity("carol", 4, byteArrayOf(5), null, 9L, 2L, stored.id))
        val updated = db.identityDao().find("carol")!!
        assertEquals(4, updated.registrationId)
        assertArrayEquals(byteArrayOf(5), updated.publicKey)
    }
}
