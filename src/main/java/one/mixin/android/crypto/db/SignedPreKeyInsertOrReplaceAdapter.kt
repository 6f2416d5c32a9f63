/*
 * Insert with OR REPLACE, so a conflicting existing row is deleted and the new one written in its
 * place. Binding order follows the column list, and nullif stores an id of 0 as NULL.
 */
package one.mixin.android.crypto.db

import androidx.room.EntityInsertAdapter as EntityInsertionAdapter
import unnamed.SignedPreKey
import androidx.sqlite.SQLiteStatement as SqliteStatement

class SignedPreKeyInsertOrReplaceAdapter : EntityInsertionAdapter<SignedPreKey>() {
    override fun createQuery(): String = "INSERT OR REPLACE INTO `signed_prekeys` (`prekey_id`,`record`,`timestamp`,`_id`) VALUES (?,?,?,nullif(?, 0))"

    override fun bind(statement: SqliteStatement, entity: SignedPreKey) {
        statement.bindLong(1, entity.prekeyId.toLong())
        statement.bindBlob(2, entity.record)
        statement.bindLong(3, entity.timestamp)
        statement.bindLong(4, entity.id.toLong())
    }
}
