/*
 * Deletes prekeys rows by the entity's `_id` row key, not by its prekey_id, binding that one value
 * into the statement's only placeholder.
 */
package one.mixin.android.crypto.db

import androidx.room.EntityDeleteOrUpdateAdapter as EntityDeletionOrUpdateAdapter
import unnamed.PreKey
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION")
internal class PreKeyDeleteAdapter : EntityDeletionOrUpdateAdapter<PreKey>() {
    public override fun createQuery(): String = "DELETE FROM `prekeys` WHERE `_id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: PreKey) {
        val _argIndex: Int = 1
        statement.bindLong(_argIndex, entity.getId().toLong())
    }
}
