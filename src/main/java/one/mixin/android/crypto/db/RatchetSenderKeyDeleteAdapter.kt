/*
 * Removes a ratchet_sender_keys row by its group_id and sender_id pair. bind fills the two
 * placeholders in that order from the entity, and no other field of the entity is used.
 */
package one.mixin.android.crypto.db

import androidx.room.EntityDeleteOrUpdateAdapter as EntityDeletionOrUpdateAdapter
import unnamed.RatchetSenderKey
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION")
internal class RatchetSenderKeyDeleteAdapter : EntityDeletionOrUpdateAdapter<RatchetSenderKey>() {
    public override fun createQuery(): String =
        "DELETE FROM `ratchet_sender_keys` WHERE `group_id` = ? AND `sender_id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: RatchetSenderKey) {
        var _argIndex: Int = 1
        statement.bindText(_argIndex, entity.getGroupId())
        _argIndex = 2
        statement.bindText(_argIndex, entity.getSenderId())
    }
}
