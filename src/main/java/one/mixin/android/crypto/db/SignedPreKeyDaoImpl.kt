/*
 * Implements SignedPreKeyDao over the signed_prekeys table. Each method runs its work through
 * performBlocking on the held database inside a transaction, and only the lookup is marked
 * read-only. The write adapters are kept as fields, one per conflict policy, and insert uses the
 * OR REPLACE one directly. insertIgnoreList and delete pass this DAO to InsertIgnoreListJob and
 * SignedPreKeyDeleteJob. Those helpers reach the private adapters through the companion accessors.
 */
package one.mixin.android.crypto.db

import unnamed.CursorUtil
import unnamed.InsertIgnoreListJob
import unnamed.SignedPreKeyDeleteJob
import androidx.room.EntityUpsertAdapter as EntityUpsertionAdapter
import androidx.room.RoomDatabase
import unnamed.SignedPreKey
import unnamed.SignedPreKeyDao
import androidx.sqlite.SQLiteStatement as SqliteStatement
import androidx.room.util.performBlocking as runBlockingWithTransaction

class SignedPreKeyDaoImpl(
    db: RoomDatabase
) : SignedPreKeyDao {

    /**
     * Backs insert(), so a conflicting existing row is replaced instead of failing the call.
     */
    private val __insertAdapterOfSignedPreKey = SignedPreKeyInsertOrReplaceAdapter()

    /**
     * OR IGNORE insert adapter, which skips conflicting rows without raising an error.
     */
    private val __insertAdapterOfSignedPreKey_1 = SignedPreKeyInsertOrIgnoreAdapter()

    private val __deleteAdapterOfSignedPreKey = SignedPreKeyDeleteAdapter()

    private val __updateAdapterOfSignedPreKey = SignedPreKeyUpdateOrReplaceAdapter()

    /**
     * Pairs a plain insert with a plain update. Room tries the insert and falls back to the update
     * when it hits a unique-constraint conflict.
     */
    private val __upsertAdapterOfSignedPreKey = EntityUpsertionAdapter(SignedPreKeyInsertAdapter(), SignedPreKeyUpdateAdapter())

    private val __db = db

    /**
     * Read-only is false and in-transaction is true, so all records are written in one
     * transaction, and an exception rolls back every one of them.
     */
    override fun insert(vararg records: SignedPreKey): Unit = runBlockingWithTransaction(__db, false, true) { _connection ->
        __insertAdapterOfSignedPreKey.insert(_connection, records)
    }

    /**
     * Runs in a read-only transaction and returns the first row whose prekey_id matches, or null
     * when none does.
     */
    override fun getSignedPreKey(prekeyId: Int): SignedPreKey? = runBlockingWithTransaction(__db, true, true) { _connection ->
        val _sql: String = "SELECT * FROM signed_prekeys WHERE prekey_id = ?"
        val _stmt: SqliteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // SQLite placeholders are 1-based, so the single argument binds at index 1.
            _stmt.bindLong(_argIndex, prekeyId.toLong())
            val _columnIndexOfPrekeyId: Int = CursorUtil.getColumnIndex(_stmt, "prekey_id")
            val _columnIndexOfRecord: Int = CursorUtil.getColumnIndex(_stmt, "record")
            val _columnIndexOfTimestamp: Int = CursorUtil.getColumnIndex(_stmt, "timestamp")
            val _columnIndexOf_id: Int = CursorUtil.getColumnIndex(_stmt, "_id")
            val _result: SignedPreKey?
            if (_stmt.step()) {
                val _tmpPrekeyId: Int
                _tmpPrekeyId = _stmt.getLong(_columnIndexOfPrekeyId).toInt()
                val _tmpRecord: ByteArray
                _tmpRecord = _stmt.getBlob(_columnIndexOfRecord)
                val _tmpTimestamp: Long
                _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                _result = SignedPreKey(_tmpPrekeyId, _tmpRecord, _tmpTimestamp).also {
                    // _id is set after construction because it is not passed to the constructor.
                    it.id = _stmt.getLong(_columnIndexOf_id).toInt()
                }
            } else {
                _result = null
            }
            return@runBlockingWithTransaction _result
        } finally {
            _stmt.close()
        }
    }

    /** A key whose prekey_id is already stored is skipped (the OR IGNORE adapter). */
    override fun insertIgnoreList(list: List<SignedPreKey>): Unit = runBlockingWithTransaction(__db, false, true) { _connection ->
        _connection.InsertIgnoreListJob(this, list)
    }

    override fun delete(vararg keys: SignedPreKey): Unit = runBlockingWithTransaction(__db, false, true) { _connection ->
        SignedPreKeyDeleteJob(this, keys).delete(_connection)
    }

    companion object {
        // Accessors for the private adapters, used by the query lambdas.
        fun getDeleteAdapter(__dao: SignedPreKeyDaoImpl) = __dao.__deleteAdapterOfSignedPreKey

        fun getInsertAdapter(__dao: SignedPreKeyDaoImpl) = __dao.__insertAdapterOfSignedPreKey

        fun getInsertIgnoreAdapter(__dao: SignedPreKeyDaoImpl) = __dao.__insertAdapterOfSignedPreKey_1

        fun getUpdateAdapter(__dao: SignedPreKeyDaoImpl) = __dao.__updateAdapterOfSignedPreKey

        fun getUpsertAdapter(__dao: SignedPreKeyDaoImpl) = __dao.__upsertAdapterOfSignedPreKey
    }
}
