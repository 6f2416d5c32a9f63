/*
 * Overwrites every column of the row whose group_id and sender_id match the entity's: placeholders
 * 1 to 5 set the new values, and 6 and 7 pick the row. When nothing matches, the table is left
 * unchanged.
 */
package one.mixin.android.crypto.db

import androidx.room.EntityDeleteOrUpdateAdapter as EntityDeletionOrUpdateAdapter
import unnamed.RatchetSenderKey
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION")
internal class RatchetSenderKeyUpdateAdapter : EntityDeletionOrUpdateAdapter<RatchetSenderKey>() {
    public override fun createQuery(): String =
        "UPDATE `ratchet_sender_keys` SET `group_id` = ?,`sender_id` = ?,`status` = ?,`message_id` = ?,`created_at` = ? WHERE `group_id` = ? AND `sender_id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: RatchetSenderKey) {
        var _argIndex: Int = 1
        statement.bindText(_argIndex, entity.getGroupId())
        _argIndex = 2
        statement.bindText(_argIndex, entity.getSenderId())
        _argIndex = 3
        statement.bindText(_argIndex, entity.getStatus())
        _argIndex = 4
        val _tmpMessageId: String? = entity.getMessageId()
        // message_id is the one column that may be written as NULL.
        if (_tmpMessageId == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpMessageId)
        }
        _argIndex = 5
        statement.bindText(_argIndex, entity.getCreatedAt())
        // The WHERE pair reuses the ids just set, so an update never moves a row to a different
        // group or sender; only status, message_id and created_at can change.
        _argIndex = 6
        statement.bindText(_argIndex, entity.getGroupId())
        _argIndex = 7
        statement.bindText(_argIndex, entity.getSenderId())
    }
}
