/*
 * Looks up one RatchetSenderKey by group id and sender id, packaged as a suspend function that the
 * caller runs on a SQLite connection. The caller supplies the SQL, which must take the group id as
 * its first parameter and the sender id as its second. It must also return the five columns read
 * below.
 */
package one.mixin.android.crypto.db

import unnamed.CursorUtil
import unnamed.RatchetSenderKey
import androidx.sqlite.SQLiteConnection as SqlConnection

internal class RatchetSenderKeyQuery(
    private val query: String,
    private val groupId: String,
    private val senderId: String,
) : suspend (SqlConnection) -> RatchetSenderKey? {

    override suspend operator fun invoke(connection: SqlConnection): RatchetSenderKey? {
        // The statement is prepared on the passed connection, and the finally block closes it
        // whether the query returns a row, returns none or throws.
        val stmt = connection.prepare(query)
        try {
            stmt.bindText(1, groupId)
            stmt.bindText(2, senderId)
            // Columns are found by name before stepping, so their order in the SQL does not
            // matter, but a missing column throws instead of yielding null.
            val _index = CursorUtil.getColumnIndexOrThrow(stmt, "group_id")
            val _index_1 = CursorUtil.getColumnIndexOrThrow(stmt, "sender_id")
            val _index_2 = CursorUtil.getColumnIndexOrThrow(stmt, "status")
            val _index_3 = CursorUtil.getColumnIndexOrThrow(stmt, "message_id")
            val _index_4 = CursorUtil.getColumnIndexOrThrow(stmt, "created_at")

            // Only the first row is read. When no row matches, the result is null.
            return if (stmt.step()) {
                val _result: RatchetSenderKey
                val _tmpGroupId: String
                _tmpGroupId = stmt.getText(_index)
                val _tmpSenderId: String
                _tmpSenderId = stmt.getText(_index_1)
                val _tmpStatus: String
                _tmpStatus = stmt.getText(_index_2)
                val _tmpMessageId: String?
                if (stmt.isNull(_index_3)) {
                    _tmpMessageId = null
                } else {
                    _tmpMessageId = stmt.getText(_index_3)
                }
                val _tmpCreatedAt: String
                _tmpCreatedAt = stmt.getText(_index_4)
                _result = RatchetSenderKey(_tmpGroupId,_tmpSenderId,_tmpStatus,_tmpMessageId,_tmpCreatedAt)
                _result
            } else {
                null
            }
        } finally {
            stmt.close()
        }
    }
}
