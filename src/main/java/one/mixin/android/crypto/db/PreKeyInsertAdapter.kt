/*
 * Plain INSERT of a PreKey, binding prekey_id, record and `_id` to placeholders 1 to 3 in column
 * order; a clash on a unique or primary key makes the insert fail.
 */
package one.mixin.android.crypto.db

import androidx.room.EntityInsertAdapter as EntityInsertionAdapter
import unnamed.PreKey
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION")
internal class PreKeyInsertAdapter : EntityInsertionAdapter<PreKey>() {
    public override fun createQuery(): String =
        "INSERT INTO `prekeys` (`prekey_id`,`record`,`_id`) VALUES (?,?,nullif(?, 0))"

    public override fun bind(statement: SQLiteStatement, entity: PreKey) {
        var _argIndex: Int = 1
        statement.bindLong(_argIndex, entity.getPrekeyId().toLong())
        _argIndex = 2
        statement.bindBlob(_argIndex, entity.getRecord())
        _argIndex = 3
        // nullif turns an id of 0 into NULL, which for an integer primary key lets SQLite assign
        // the row id.
        statement.bindLong(_argIndex, entity.getId().toLong())
    }
}
