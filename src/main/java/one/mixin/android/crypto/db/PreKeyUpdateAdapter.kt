/*
 * Rewrites prekey_id, record and `_id` of the row whose `_id` equals the entity's. Placeholders 1
 * to 3 set the values and 4 selects the row; when nothing matches, the table is unchanged.
 */
package one.mixin.android.crypto.db

import androidx.room.EntityDeleteOrUpdateAdapter as EntityDeletionOrUpdateAdapter
import unnamed.PreKey
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION")
internal class PreKeyUpdateAdapter : EntityDeletionOrUpdateAdapter<PreKey>() {
    public override fun createQuery(): String =
        "UPDATE `prekeys` SET `prekey_id` = ?,`record` = ?,`_id` = ? WHERE `_id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: PreKey) {
        var _argIndex: Int = 1
        statement.bindLong(_argIndex, entity.getPrekeyId().toLong())
        _argIndex = 2
        statement.bindBlob(_argIndex, entity.getRecord())
        _argIndex = 3
        statement.bindLong(_argIndex, entity.getId().toLong())
        _argIndex = 4
        // Placeholder 4 repeats the id bound at 3, so the matched row keeps its `_id`, and only
        // prekey_id and record can change.
        statement.bindLong(_argIndex, entity.getId().toLong())
    }
}
