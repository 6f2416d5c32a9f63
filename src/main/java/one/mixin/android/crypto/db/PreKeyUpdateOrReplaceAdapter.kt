/*
 * Same update keyed by `_id` as the plain adapter, but with OR REPLACE: if the new values clash
 * with another row under a unique constraint, SQLite deletes that other row instead of failing.
 */
package one.mixin.android.crypto.db

import androidx.room.EntityDeleteOrUpdateAdapter as EntityDeletionOrUpdateAdapter
import unnamed.PreKey
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION")
internal class PreKeyUpdateOrReplaceAdapter : EntityDeletionOrUpdateAdapter<PreKey>() {
    public override fun createQuery(): String =
        "UPDATE OR REPLACE `prekeys` SET `prekey_id` = ?,`record` = ?,`_id` = ? WHERE `_id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: PreKey) {
        var _argIndex: Int = 1
        statement.bindLong(_argIndex, entity.getPrekeyId().toLong())
        _argIndex = 2
        statement.bindBlob(_argIndex, entity.getRecord())
        _argIndex = 3
        statement.bindLong(_argIndex, entity.getId().toLong())
        _argIndex = 4
        // The WHERE id equals the id just set, so the updated row never moves to a different
        // `_id`.
        statement.bindLong(_argIndex, entity.getId().toLong())
    }
}
