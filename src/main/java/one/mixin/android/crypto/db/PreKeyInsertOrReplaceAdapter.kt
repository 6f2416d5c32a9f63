/*
 * INSERT OR REPLACE of prekey_id, record and `_id`, the adapter behind insertList: a stored row
 * that clashes on a unique or primary key is deleted and this one is written in its place.
 */
package one.mixin.android.crypto.db

import androidx.room.EntityInsertAdapter as EntityInsertionAdapter
import unnamed.PreKey
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION")
internal class PreKeyInsertOrReplaceAdapter : EntityInsertionAdapter<PreKey>() {
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `prekeys` (`prekey_id`,`record`,`_id`) VALUES (?,?,nullif(?, 0))"

    public override fun bind(statement: SQLiteStatement, entity: PreKey) {
        var _argIndex: Int = 1
        statement.bindLong(_argIndex, entity.getPrekeyId().toLong())
        _argIndex = 2
        statement.bindBlob(_argIndex, entity.getRecord())
        _argIndex = 3
        // An `_id` of 0 is inserted as NULL through nullif, not as the value 0.
        statement.bindLong(_argIndex, entity.getId().toLong())
    }
}
