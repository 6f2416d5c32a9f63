/*
 * Deletes the signed prekey row whose _id matches the entity's id. The entity's other fields are
 * ignored, so only its id has to be correct.
 */
package one.mixin.android.crypto.db

import androidx.room.EntityDeleteOrUpdateAdapter as EntityDeletionOrUpdateAdapter
import unnamed.SignedPreKey
import androidx.sqlite.SQLiteStatement as SqliteStatement

class SignedPreKeyDeleteAdapter : EntityDeletionOrUpdateAdapter<SignedPreKey>() {
    override fun createQuery(): String = "DELETE FROM `signed_prekeys` WHERE `_id` = ?"

    override fun bind(statement: SqliteStatement, entity: SignedPreKey) {
        statement.bindLong(1, entity.id.toLong())
    }
}
