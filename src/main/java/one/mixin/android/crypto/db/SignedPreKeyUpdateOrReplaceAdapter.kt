/*
 * Full-row update matched by _id, like the plain update adapter. Here OR REPLACE deletes any other
 * row that would conflict with the new values instead of failing.
 */
package one.mixin.android.crypto.db

import androidx.room.EntityDeleteOrUpdateAdapter as EntityDeletionOrUpdateAdapter
import unnamed.SignedPreKey
import androidx.sqlite.SQLiteStatement as SqliteStatement

class SignedPreKeyUpdateOrReplaceAdapter : EntityDeletionOrUpdateAdapter<SignedPreKey>() {
    override fun createQuery(): String = "UPDATE OR REPLACE `signed_prekeys` SET `prekey_id` = ?,`record` = ?,`timestamp` = ?,`_id` = ? WHERE `_id` = ?"

    override fun bind(statement: SqliteStatement, entity: SignedPreKey) {
        statement.bindLong(1, entity.prekeyId.toLong())
        statement.bindBlob(2, entity.record)
        statement.bindLong(3, entity.timestamp)
        statement.bindLong(4, entity.id.toLong())
        // Parameter 5 is the WHERE key and carries the same id as parameter 4.
        statement.bindLong(5, entity.id.toLong())
    }
}
