/*
 * Same insert as the plain adapter, but with OR IGNORE, so a row that would break a unique or
 * primary-key constraint is skipped without error. An id of 0 is bound as NULL through nullif.
 */
package one.mixin.android.crypto.db

import androidx.room.EntityInsertAdapter as EntityInsertionAdapter
import unnamed.SignedPreKey
import androidx.sqlite.SQLiteStatement as SqliteStatement

class SignedPreKeyInsertOrIgnoreAdapter : EntityInsertionAdapter<SignedPreKey>() {
    override fun createQuery(): String = "INSERT OR IGNORE INTO `signed_prekeys` (`prekey_id`,`record`,`timestamp`,`_id`) VALUES (?,?,?,nullif(?, 0))"

    override fun bind(statement: SqliteStatement, entity: SignedPreKey) {
        statement.bindLong(1, entity.prekeyId.toLong())
        statement.bindBlob(2, entity.record)
        statement.bindLong(3, entity.timestamp)
        statement.bindLong(4, entity.id.toLong())
    }
}
