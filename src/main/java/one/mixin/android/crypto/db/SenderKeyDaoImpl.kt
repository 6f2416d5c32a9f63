/*
 * Reads and writes rows of the sender_keys table, each holding group_id, sender_id and a record
 * blob and matched by the group and sender pair. Each DAO method runs its SQL inside
 * runBlockingWithTransaction on the Room database. It prepares a statement from the block's
 * connection, binds arguments by position and closes the statement in a finally block. Write
 * adapters are built once in init, and each pairs a SQL string with a bind step. insert uses the
 * insert-or-replace one, while getUpsertAdapterOfSenderKey and the companion expose adapters to
 * other callers.
 */
package one.mixin.android.crypto.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.EntityDeleteOrUpdateAdapter as EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertAdapter as EntityInsertionAdapter
import androidx.room.EntityUpsertAdapter as EntityUpsertionAdapter
import androidx.room.RoomDatabase
import unnamed.SenderKey
import unnamed.SenderKeyDao
import androidx.sqlite.SQLiteStatement as SqliteStatement
import unnamed.runBlockingWithTransaction

public class SenderKeyDaoImpl(
    __db: RoomDatabase,
) : SenderKeyDao {
    private val __db: RoomDatabase

    /**
     * Used by insert(). If a uniqueness constraint conflicts, OR REPLACE makes SQLite delete the
     * old row and store the new one instead of failing.
     */
    private val __insertAdapterOfSenderKey: EntityInsertionAdapter<SenderKey>

    /**
     * Same columns and binding as the replace adapter, but a constraint conflict skips that entity
     * without an error.
     */
    private val __insertAdapterOfSenderKey_1: EntityInsertionAdapter<SenderKey>

    /**
     * Deletes by the group_id and sender_id of the entity and ignores its record.
     */
    private val __deleteAdapterOfSenderKey: EntityDeletionOrUpdateAdapter<SenderKey>

    /**
     * Rewrites a row found by its group and sender pair, with OR REPLACE handling any constraint
     * conflict.
     */
    private val __updateAdapterOfSenderKey: EntityDeletionOrUpdateAdapter<SenderKey>

    private val __upsertAdapterOfSenderKey: EntityUpsertionAdapter<SenderKey>

    init {
        this.__db = __db
        this.__insertAdapterOfSenderKey = SenderKeyInsertOrReplaceAdapter()

        this.__insertAdapterOfSenderKey_1 = SenderKeyInsertOrIgnoreAdapter()

        this.__deleteAdapterOfSenderKey = SenderKeyDeleteAdapter()

        this.__updateAdapterOfSenderKey = SenderKeyUpdateOrReplaceAdapter()

        // The upsert adapter pairs the plain INSERT and plain UPDATE adapters. Room's upsert tries
        // the insert and runs the update when the insert hits a unique-key conflict.
        this.__upsertAdapterOfSenderKey = EntityUpsertionAdapter<SenderKey>(
            SenderKeyInsertAdapter(),
            SenderKeyUpdateAdapter())
    }

    public override fun getSenderKey(groupId: String, senderId: String): SenderKey? {
        // Binds groupId to the first ? and senderId to the second. For example, ("g1", "u1")
        // matches only the row with group_id g1 and sender_id u1.
        return runBlockingWithTransaction(__db, true, true) {
            val _sql: String = "SELECT * FROM sender_keys WHERE group_id = ? AND sender_id = ?"
            val _stmt: SqliteStatement = prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                _argIndex = 2
                _stmt.bindText(_argIndex, senderId)
                val _cursorIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "group_id")
                val _cursorIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "sender_id")
                val _cursorIndexOfRecord: Int = getColumnIndexOrThrow(_stmt, "record")
                // At most one row is read. No match returns null, and a missing column throws
                // before stepping.
                return@runBlockingWithTransaction if (_stmt.step()) {
                    val _result: SenderKey
                    val _tmpGroupId: String
                    _tmpGroupId = _stmt.getText(_cursorIndexOfGroupId)
                    val _tmpSenderId: String
                    _tmpSenderId = _stmt.getText(_cursorIndexOfSenderId)
                    val _tmpRecord: ByteArray
                    _tmpRecord = _stmt.getBlob(_cursorIndexOfRecord)
                    _result =
                        SenderKey(_tmpGroupId,_tmpSenderId,_tmpRecord)
                    _result
                } else {
                    null
                }
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun delete(groupId: String, senderId: String): Unit {
        // Both keys are bound in the same order as in getSenderKey.
        return runBlockingWithTransaction(__db, false, true) {
            val _sql: String = "DELETE FROM sender_keys WHERE group_id = ? AND sender_id = ?"
            val _stmt: SqliteStatement = prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                _argIndex = 2
                _stmt.bindText(_argIndex, senderId)
                // A single step() runs the DELETE. If no row matches, nothing changes and the
                // method still returns normally.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun syncGetSenderKeys(): List<SenderKey> {
        // Reads the whole table in cursor order. An empty table gives an empty list, never null.
        return runBlockingWithTransaction(__db, true, false) {
            val _sql: String = "SELECT * FROM sender_keys"
            val _stmt: SqliteStatement = prepare(_sql)
            try {
                val _cursorIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "group_id")
                val _cursorIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "sender_id")
                val _cursorIndexOfRecord: Int = getColumnIndexOrThrow(_stmt, "record")
                val _result: MutableList<SenderKey> = mutableListOf<SenderKey>()
                while (_stmt.step()) {
                    val _item: SenderKey
                    val _tmpGroupId: String
                    _tmpGroupId = _stmt.getText(_cursorIndexOfGroupId)
                    val _tmpSenderId: String
                    _tmpSenderId = _stmt.getText(_cursorIndexOfSenderId)
                    val _tmpRecord: ByteArray
                    _tmpRecord = _stmt.getBlob(_cursorIndexOfRecord)
                    _item =
                        SenderKey(_tmpGroupId,_tmpSenderId,_tmpRecord)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun insert(vararg senderKeys: SenderKey): Unit {
        runBlockingWithTransaction(__db, false, true) {
            // The vararg array goes straight to the insert-or-replace adapter. Room runs its
            // prepared statement once per entity on this block's connection, and zero entities
            // writes nothing.
            __insertAdapterOfSenderKey.insert(this, senderKeys)
        }
    }

    /**
     * Parameter order in bind must follow the column list in the SQL: group_id, then sender_id,
     * then record.
     */
    public class SenderKeyInsertOrReplaceAdapter : EntityInsertionAdapter<SenderKey>() {
        public override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `sender_keys` (`group_id`,`sender_id`,`record`) VALUES (?,?,?)"
        }

        public override fun bind(statement: SqliteStatement, entity: SenderKey) {
            statement.bindText(1, entity.groupId)
            statement.bindText(2, entity.senderId)
            statement.bindBlob(3, entity.record)
        }
    }

    /**
     * Keeps an existing conflicting row and drops the new one.
     */
    public class SenderKeyInsertOrIgnoreAdapter : EntityInsertionAdapter<SenderKey>() {
        public override fun createQuery(): String {
            return "INSERT OR IGNORE INTO `sender_keys` (`group_id`,`sender_id`,`record`) VALUES (?,?,?)"
        }

        public override fun bind(statement: SqliteStatement, entity: SenderKey) {
            statement.bindText(1, entity.groupId)
            statement.bindText(2, entity.senderId)
            statement.bindBlob(3, entity.record)
        }
    }

    /**
     * Only two parameters are bound, both from the entity's key fields.
     */
    public class SenderKeyDeleteAdapter : EntityDeletionOrUpdateAdapter<SenderKey>() {
        public override fun createQuery(): String {
            return "DELETE FROM `sender_keys` WHERE `group_id` = ? AND `sender_id` = ?"
        }

        public override fun bind(statement: SqliteStatement, entity: SenderKey) {
            statement.bindText(1, entity.groupId)
            statement.bindText(2, entity.senderId)
        }
    }

    /**
     * SET writes the same group and sender that WHERE matches, so in effect only record changes on
     * the matched row.
     */
    public class SenderKeyUpdateOrReplaceAdapter : EntityDeletionOrUpdateAdapter<SenderKey>() {
        public override fun createQuery(): String {
            return "UPDATE OR REPLACE `sender_keys` SET `group_id` = ?,`sender_id` = ?,`record` = ? WHERE `group_id` = ? AND `sender_id` = ?"
        }

        /**
         * Parameters 1 to 3 fill SET and parameters 4 and 5 repeat the key for WHERE. Reordering
         * the SQL requires matching changes to these indexes.
         */
        public override fun bind(statement: SqliteStatement, entity: SenderKey) {
            statement.bindText(1, entity.groupId)
            statement.bindText(2, entity.senderId)
            statement.bindBlob(3, entity.record)
            statement.bindText(4, entity.groupId)
            statement.bindText(5, entity.senderId)
        }
    }

    /**
     * Has no conflict clause, so a constraint conflict raises an error instead of replacing or
     * skipping the row.
     */
    public class SenderKeyInsertAdapter : EntityInsertionAdapter<SenderKey>() {
        public override fun createQuery(): String {
            return "INSERT INTO `sender_keys` (`group_id`,`sender_id`,`record`) VALUES (?,?,?)"
        }

        public override fun bind(statement: SqliteStatement, entity: SenderKey) {
            statement.bindText(1, entity.groupId)
            statement.bindText(2, entity.senderId)
            statement.bindBlob(3, entity.record)
        }
    }

    /**
     * Has no conflict clause, and a key matching no row updates nothing.
     */
    public class SenderKeyUpdateAdapter : EntityDeletionOrUpdateAdapter<SenderKey>() {
        public override fun createQuery(): String {
            return "UPDATE `sender_keys` SET `group_id` = ?,`sender_id` = ?,`record` = ? WHERE `group_id` = ? AND `sender_id` = ?"
        }

        public override fun bind(statement: SqliteStatement, entity: SenderKey) {
            statement.bindText(1, entity.groupId)
            statement.bindText(2, entity.senderId)
            statement.bindBlob(3, entity.record)
            statement.bindText(4, entity.groupId)
            statement.bindText(5, entity.senderId)
        }
    }

    /**
     * Returns the single upsert adapter built in init, the same instance on every call.
     */
    internal fun getUpsertAdapterOfSenderKey(): EntityUpsertionAdapter<SenderKey> = __upsertAdapterOfSenderKey

    public companion object {
        /**
         * Gives access to a dao's private insert-or-replace adapter, the one its insert() uses.
         */
        fun getInsertAdapter(dao: SenderKeyDaoImpl): EntityInsertionAdapter<SenderKey> = dao.__insertAdapterOfSenderKey
    }
}
