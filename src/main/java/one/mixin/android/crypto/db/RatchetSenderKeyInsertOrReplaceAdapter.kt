/*
 * INSERT OR REPLACE of all five columns: when the new row clashes with a stored one on a unique or
 * primary key, SQLite deletes the stored row and writes this one. Placeholders 1 to 5 follow the
 * column list.
 */
package one.mixin.android.crypto.db

import androidx.room.EntityInsertAdapter as EntityInsertionAdapter
import unnamed.RatchetSenderKey
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION")
internal class RatchetSenderKeyInsertOrReplaceAdapter : EntityInsertionAdapter<RatchetSenderKey>()
    {
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ratchet_sender_keys` (`group_id`,`sender_id`,`status`,`message_id`,`created_at`) VALUES (?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: RatchetSenderKey) {
        var _argIndex: Int = 1
        statement.bindText(_argIndex, entity.getGroupId())
        _argIndex = 2
        statement.bindText(_argIndex, entity.getSenderId())
        _argIndex = 3
        statement.bindText(_argIndex, entity.getStatus())
        _argIndex = 4
        val _tmpMessageId: String? = entity.getMessageId()
        // A null message_id binds SQL NULL; the other four values are bound as text.
        if (_tmpMessageId == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpMessageId)
        }
        _argIndex = 5
        // Placeholder 5 is the last one, matching the five columns named in the query.
        statement.bindText(_argIndex, entity.getCreatedAt())
    }
}
