/*
 * Rewrites every column of the signed prekey row whose _id equals the entity's id. A constraint
 * conflict makes the statement fail.
 */
package one.mixin.android.crypto.db

import androidx.room.EntityDeleteOrUpdateAdapter as EntityDeletionOrUpdateAdapter
import unnamed.SignedPreKey
import androidx.sqlite.SQLiteStatement as SqliteStatement

class SignedPreKeyUpdateAdapter : EntityDeletionOrUpdateAdapter<SignedPreKey>() {
    override fun createQuery(): String = "UPDATE `signed_prekeys` SET `prekey_id` = ?,`record` = ?,`timestamp` = ?,`_id` = ? WHERE `_id` = ?"

    override fun bind(statement: SqliteStatement, entity: SignedPreKey) {
        statement.bindLong(1, entity.prekeyId.toLong())
        statement.bindBlob(2, entity.record)
        statement.bindLong(3, entity.timestamp)
        statement.bindLong(4, entity.id.toLong())
        // The id is bound twice, as the new _id and as the WHERE key, so the row keeps its own id.
        statement.bindLong(5, entity.id.toLong())
    }
}
