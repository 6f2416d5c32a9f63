/*
 * Room data access for ratchet_sender_keys rows, which the SQL here identifies by the pair of
 * group_id and sender_id. insert hands an array to the OR REPLACE adapter, while delete and fetch
 * prepare, bind and step their own statements. All three run through performBlocking in a
 * transaction and close their statement in a finally block. The other adapters are built once in
 * init and reached through the internal getters and the companion function.
 */
package one.mixin.android.crypto.db

import unnamed.CursorUtil
import androidx.room.EntityDeleteOrUpdateAdapter as EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertAdapter as EntityInsertionAdapter
import androidx.room.EntityUpsertAdapter as EntityUpsertionAdapter
import unnamed.RatchetSenderKey
import unnamed.RatchetSenderKeyDao
import androidx.room.util.performBlocking
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class RatchetSenderKeyDaoImpl(
  private val __db: RoomDatabase,
) : RatchetSenderKeyDao {
  /**
   * OR REPLACE adapter: an inserted row that clashes with a stored one on a unique or primary key
   * replaces it.
   */
  private val __insertAdapterOfRatchetSenderKey: EntityInsertionAdapter<RatchetSenderKey>

  /**
   * The _1 adapter is the OR IGNORE variant, returned by getInsertIgnoreAdapterOfRatchetSenderKey.
   */
  private val __insertAdapterOfRatchetSenderKey_1: EntityInsertionAdapter<RatchetSenderKey>

  private val __deleteAdapterOfRatchetSenderKey: EntityDeletionOrUpdateAdapter<RatchetSenderKey>

  private val __updateAdapterOfRatchetSenderKey: EntityDeletionOrUpdateAdapter<RatchetSenderKey>

  private val __upsertAdapterOfRatchetSenderKey: EntityUpsertionAdapter<RatchetSenderKey>
  init {
    this.__insertAdapterOfRatchetSenderKey = RatchetSenderKeyInsertOrReplaceAdapter()
    this.__insertAdapterOfRatchetSenderKey_1 = RatchetSenderKeyInsertOrIgnoreAdapter()
    this.__deleteAdapterOfRatchetSenderKey = RatchetSenderKeyDeleteAdapter()
    this.__updateAdapterOfRatchetSenderKey = RatchetSenderKeyUpdateOrReplaceAdapter()
    // The upsert pairs a plain insert with an update whose WHERE clause matches the same group and
    // sender pair.
    this.__upsertAdapterOfRatchetSenderKey = EntityUpsertionAdapter(RatchetSenderKeyInsertAdapter(),
        RatchetSenderKeyUpdateAdapter())
  }

  public override fun insert(records: Array<RatchetSenderKey>) {
    // Runs as a write inside one transaction, so a failure part way rolls back the rows already
    // inserted.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfRatchetSenderKey.insert(_connection, records)
    }
  }

  public override fun delete(groupId: String, senderId: String) {
    // Removes every row whose two ids both match; a pair with no row changes nothing and raises no
    // error.
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM ratchet_sender_keys WHERE group_id = ? AND sender_id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, groupId)
        _argIndex = 2
        _stmt.bindText(_argIndex, senderId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun fetch(groupId: String, senderId: String): RatchetSenderKey? {
    // Read-only lookup by both ids that returns null when no row matches, or otherwise only the
    // first stepped row.
    return performBlocking(__db, true, true) { _connection ->
      val _sql: String = "SELECT * FROM ratchet_sender_keys WHERE group_id = ? AND sender_id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, groupId)
        _argIndex = 2
        _stmt.bindText(_argIndex, senderId)
        // Column positions are resolved by name from the SELECT * result, and a missing column
        // throws instead of reading a wrong index.
        val _columnIndexOfGroupId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "group_id")
        val _columnIndexOfSenderId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "sender_id")
        val _columnIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfMessageId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "created_at")
        val _result: RatchetSenderKey?
        if (_stmt.step()) {
          val _tmpGroupId: String
          _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          val _tmpSenderId: String
          _tmpSenderId = _stmt.getText(_columnIndexOfSenderId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpMessageId: String?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          _result = RatchetSenderKey(_tmpGroupId,_tmpSenderId,_tmpStatus,_tmpMessageId,_tmpCreatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Gives module code the delete adapter, which matches rows by group_id and sender_id.
   */
  internal fun getDeleteAdapterOfRatchetSenderKey(): EntityDeletionOrUpdateAdapter<RatchetSenderKey> = __deleteAdapterOfRatchetSenderKey

  /**
   * Returns the OR IGNORE insert adapter, under which an insert that clashes with a stored row is
   * skipped.
   */
  internal fun getInsertIgnoreAdapterOfRatchetSenderKey(): EntityInsertionAdapter<RatchetSenderKey> = __insertAdapterOfRatchetSenderKey_1

  public companion object {
    /**
     * Static accessor for the OR REPLACE insert adapter of the DAO passed in.
     */
    fun getInsertAdapterOfRatchetSenderKey(dao: RatchetSenderKeyDaoImpl): EntityInsertionAdapter<RatchetSenderKey> = dao.__insertAdapterOfRatchetSenderKey
  }
}
