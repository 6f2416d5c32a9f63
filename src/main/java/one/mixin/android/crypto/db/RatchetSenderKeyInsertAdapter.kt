/*
 * Plain INSERT of all five ratchet_sender_keys columns, with bind filling placeholders 1 to 5 in
 * the order of the column list; a row that breaks a unique or primary key makes the statement
 * fail.
 */
package one.mixin.android.crypto.db

import androidx.room.EntityInsertAdapter as EntityInsertionAdapter
import unnamed.RatchetSenderKey
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION")
internal class RatchetSenderKeyInsertAdapter : EntityInsertionAdapter<RatchetSenderKey>() {
    public override fun createQuery(): String =
        "INSERT INTO `ratchet_sender_keys` (`group_id`,`sender_id`,`status`,`message_id`,`created_at`) VALUES (?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: RatchetSenderKey) {
        var _argIndex: Int = 1
        statement.bindText(_argIndex, entity.getGroupId())
        _argIndex = 2
        statement.bindText(_argIndex, entity.getSenderId())
        _argIndex = 3
        statement.bindText(_argIndex, entity.getStatus())
        _argIndex = 4
        val _tmpMessageId: String? = entity.getMessageId()
        // message_id may be null and is then bound as SQL NULL; every other value is bound as
        // text.
        if (_tmpMessageId == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpMessageId)
        }
        _argIndex = 5
        // created_at is bound as text like the ids and status, so whatever string the entity holds
        // is stored as is.
        statement.bindText(_argIndex, entity.getCreatedAt())
    }
}
