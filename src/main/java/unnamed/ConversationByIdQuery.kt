/*
 * Looks up one conversation row by its id and turns it into a ConversationSource. The caller
 * supplies an open connection and the SQL text. The statement is prepared, the id is bound, and
 * every expected column is located by name. The first result row is then copied field by field,
 * and nullable columns are checked before they are read. No row yields null, and the statement is
 * closed on every exit path.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Reads the first row of the given query as a ConversationSource, or null when there is none.
public fun getById(_connection: SQLiteConnection, _sql: String, conversation_id: String): ConversationSource? {
    // The prepared statement is owned by this function and released in the finally block, so
    // callers never close it.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        // SQLite parameter indexes start at 1, so the id fills the first placeholder in the SQL
        // text.
        _stmt.bindText(_argIndex, conversation_id)
        // All eighteen column indexes are resolved by name before stepping, and
        // getColumnIndexOrThrow throws when a column is absent. The query must therefore select
        // every one of these names, but their order in the SELECT list does not matter.
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversation_id")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "icon_url")
        val _columnIndexOfAnnouncement: Int = getColumnIndexOrThrow(_stmt, "announcement")
        val _columnIndexOfCodeUrl: Int = getColumnIndexOrThrow(_stmt, "code_url")
        val _columnIndexOfPayType: Int = getColumnIndexOrThrow(_stmt, "pay_type")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfPinTime: Int = getColumnIndexOrThrow(_stmt, "pin_time")
        val _columnIndexOfLastMessageId: Int = getColumnIndexOrThrow(_stmt, "last_message_id")
        val _columnIndexOfLastReadMessageId: Int = getColumnIndexOrThrow(_stmt, "last_read_message_id")
        val _columnIndexOfUnseenMessageCount: Int = getColumnIndexOrThrow(_stmt, "unseen_message_count")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfDraft: Int = getColumnIndexOrThrow(_stmt, "draft")
        val _columnIndexOfMuteUntil: Int = getColumnIndexOrThrow(_stmt, "mute_until")
        val _columnIndexOfLastMessageCreatedAt: Int = getColumnIndexOrThrow(_stmt, "last_message_created_at")
        val _columnIndexOfExpireIn: Int = getColumnIndexOrThrow(_stmt, "expire_in")
        val _result: ConversationSource?
        if (_stmt.step()) {
            val _tmpConversationId: String
            // conversation_id is read with no null check because the target field is a non-null
            // String.
            _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
            val _tmpOwnerId: String?
            if (_stmt.isNull(_columnIndexOfOwnerId)) {
                _tmpOwnerId = null
            } else {
                _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
            }
            val _tmpCategory: String?
            if (_stmt.isNull(_columnIndexOfCategory)) {
                _tmpCategory = null
            } else {
                _tmpCategory = _stmt.getText(_columnIndexOfCategory)
            }
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfName)) {
                _tmpName = null
            } else {
                _tmpName = _stmt.getText(_columnIndexOfName)
            }
            val _tmpIconUrl: String?
            if (_stmt.isNull(_columnIndexOfIconUrl)) {
                _tmpIconUrl = null
            } else {
                _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
            }
            val _tmpAnnouncement: String?
            if (_stmt.isNull(_columnIndexOfAnnouncement)) {
                _tmpAnnouncement = null
            } else {
                _tmpAnnouncement = _stmt.getText(_columnIndexOfAnnouncement)
            }
            val _tmpCodeUrl: String?
            if (_stmt.isNull(_columnIndexOfCodeUrl)) {
                _tmpCodeUrl = null
            } else {
                _tmpCodeUrl = _stmt.getText(_columnIndexOfCodeUrl)
            }
            val _tmpPayType: String?
            if (_stmt.isNull(_columnIndexOfPayType)) {
                _tmpPayType = null
            } else {
                _tmpPayType = _stmt.getText(_columnIndexOfPayType)
            }
            val _tmpCreatedAt: String
            // created_at is treated like conversation_id: it is non-null and read directly.
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
            val _tmpPinTime: String?
            if (_stmt.isNull(_columnIndexOfPinTime)) {
                _tmpPinTime = null
            } else {
                _tmpPinTime = _stmt.getText(_columnIndexOfPinTime)
            }
            val _tmpLastMessageId: String?
            if (_stmt.isNull(_columnIndexOfLastMessageId)) {
                _tmpLastMessageId = null
            } else {
                _tmpLastMessageId = _stmt.getText(_columnIndexOfLastMessageId)
            }
            val _tmpLastReadMessageId: String?
            if (_stmt.isNull(_columnIndexOfLastReadMessageId)) {
                _tmpLastReadMessageId = null
            } else {
                _tmpLastReadMessageId = _stmt.getText(_columnIndexOfLastReadMessageId)
            }
            val _tmpUnseenMessageCount: Int?
            if (_stmt.isNull(_columnIndexOfUnseenMessageCount)) {
                _tmpUnseenMessageCount = null
            } else {
                // SQLite returns integers as 64-bit longs, and toInt keeps only the low 32 bits.
                // For example, 4294967297 becomes 1.
                _tmpUnseenMessageCount = _stmt.getLong(_columnIndexOfUnseenMessageCount).toInt()
            }
            val _tmpStatus: Int
            // status is non-null and converted from long to Int in the same way.
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
            val _tmpDraft: String?
            if (_stmt.isNull(_columnIndexOfDraft)) {
                _tmpDraft = null
            } else {
                _tmpDraft = _stmt.getText(_columnIndexOfDraft)
            }
            val _tmpMuteUntil: String?
            if (_stmt.isNull(_columnIndexOfMuteUntil)) {
                _tmpMuteUntil = null
            } else {
                _tmpMuteUntil = _stmt.getText(_columnIndexOfMuteUntil)
            }
            val _tmpLastMessageCreatedAt: String?
            if (_stmt.isNull(_columnIndexOfLastMessageCreatedAt)) {
                _tmpLastMessageCreatedAt = null
            } else {
                _tmpLastMessageCreatedAt = _stmt.getText(_columnIndexOfLastMessageCreatedAt)
            }
            val _tmpExpireIn: Long?
            if (_stmt.isNull(_columnIndexOfExpireIn)) {
                _tmpExpireIn = null
            } else {
                // expire_in stays a Long, so no narrowing happens here.
                _tmpExpireIn = _stmt.getLong(_columnIndexOfExpireIn)
            }
            // Arguments are passed by position, so their order must match the ConversationSource
            // constructor parameters exactly.
            _result =
                    ConversationSource(_tmpConversationId,_tmpOwnerId,_tmpCategory,_tmpName,_tmpIconUrl,_tmpAnnouncement,_tmpCodeUrl,_tmpPayType,_tmpCreatedAt,_tmpPinTime,_tmpLastMessageId,_tmpLastReadMessageId,_tmpUnseenMessageCount,_tmpStatus,_tmpDraft,_tmpMuteUntil,_tmpLastMessageCreatedAt,_tmpExpireIn)
        } else {
            // An empty result is not an error; the caller receives null.
            _result = null
        }
        return _result
    } finally {
        // Closing in finally also covers failures during binding, column lookup or row mapping.
        _stmt.close()
    }
}
