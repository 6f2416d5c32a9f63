/*
 * Room data access for the prekeys table. Each public method runs its SQL through performBlocking
 * on the wrapped database. It either hands a list to an insert adapter or prepares, binds and
 * steps a statement inline. The adapters are built once in init and live as long as the DAO: the
 * update adapter is visible inside the module, and the upsert adapter is handed out through the
 * companion. Every prepared statement is closed in a finally block, so a throwing bind or step
 * does not leak it.
 */
package one.mixin.android.crypto.db

import androidx.room.EntityDeleteOrUpdateAdapter as EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertAdapter as EntityInsertionAdapter
import androidx.room.EntityUpsertAdapter as EntityUpsertionAdapter
import unnamed.CursorUtil
import unnamed.PreKey
import unnamed.PreKeyDao
import androidx.room.util.performBlocking
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class PreKeyDaoImpl(
  private val __db: RoomDatabase,
) : PreKeyDao {
  /**
   * INSERT OR REPLACE adapter used by insertList; the _1 field below holds the OR IGNORE variant.
   */
  private val __insertAdapterOfPreKey: EntityInsertionAdapter<PreKey>

  private val __insertAdapterOfPreKey_1: EntityInsertionAdapter<PreKey>

  private val __deleteAdapterOfPreKey: EntityDeletionOrUpdateAdapter<PreKey>

  internal val __updateAdapterOfPreKey: EntityDeletionOrUpdateAdapter<PreKey>

  private val __upsertAdapterOfPreKey: EntityUpsertionAdapter<PreKey>
  init {
    this.__insertAdapterOfPreKey = PreKeyInsertOrReplaceAdapter()
    this.__insertAdapterOfPreKey_1 = PreKeyInsertOrIgnoreAdapter()
    this.__deleteAdapterOfPreKey = PreKeyDeleteAdapter()
    this.__updateAdapterOfPreKey = PreKeyUpdateOrReplaceAdapter()
    // The upsert pairs a plain insert with an update keyed by `_id`.
    this.__upsertAdapterOfPreKey = EntityUpsertionAdapter(PreKeyInsertAdapter(),
        PreKeyUpdateAdapter())
  }

  public override fun insertList(list: List<PreKey>) {
    // false marks the work as a write and true wraps it in a transaction, so the whole list is
    // written or, on failure, rolled back.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfPreKey.insert(_connection, list)
    }
  }

  public override fun getPreKey(prekeyId: Int): PreKey? {
    // A prekey_id with no row yields null; when several rows match, only the first one stepped is
    // returned.
    return performBlocking(__db, true, true) { _connection ->
      val _sql: String = "SELECT * FROM prekeys WHERE prekey_id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, prekeyId.toLong())
        // Columns are located by name in the SELECT * result, and a missing column throws instead
        // of reading a wrong index.
        val _columnIndexOfPrekeyId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "prekey_id")
        val _columnIndexOfRecord: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "record")
        val _columnIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "_id")
        val _result: PreKey?
        if (_stmt.step()) {
          val _tmpPrekeyId: Int
          _tmpPrekeyId = _stmt.getLong(_columnIndexOfPrekeyId).toInt()
          val _tmpRecord: ByteArray
          _tmpRecord = _stmt.getBlob(_columnIndexOfRecord)
          _result = PreKey(_tmpPrekeyId,_tmpRecord)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          // The constructor takes only prekey_id and record, so the `_id` row key is set
          // afterwards.
          _result.setId(_tmpId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun delete(prekeyId: Int) {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM prekeys WHERE prekey_id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, prekeyId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    fun getUpsertAdapterOfPreKey(dao: PreKeyDaoImpl): EntityUpsertionAdapter<PreKey> = dao.__upsertAdapterOfPreKey
  }
}
