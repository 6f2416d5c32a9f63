/*
 * Reads one page of message rows for a conversation through a prepared SQL statement and maps each
 * row to a MessageRow. The three constructor values are bound as query parameters, and every
 * column index is resolved once by name. The statement is then stepped until exhausted, with each
 * nullable column checked before it is read. The statement is closed in a finally block whether
 * the loop completes or throws, and rows keep the order the query yields them.
 */
package unnamed

import androidx.room.util.getColumnIndex
import one.mixin.android.vo.Message as MessageRow

/**
 * sql is expected to take sinceRowId, conversationId and limit as placeholders 1 to 3, because
 * binding goes by position, not by name.
 */
class MessageListLoader(
    val sql: String,
    val sinceRowId: Long,
    val conversationId: String,
    val limit: Int
) {
    /**
     * Runs on the connection it is given. When no row matches it returns an empty list, never
     * null.
     */
    suspend operator fun invoke(_connection: SqlConnection): List<MessageRow> {
        // The statement is prepared before the try, so if prepare fails the error propagates and
        // there is nothing to close.
        val _stmt: SqlStatement = _connection.prepare(sql)
        try {
            // SQLite parameter indexes start at 1, so sinceRowId fills the first placeholder,
            // conversationId the second and limit the third.
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, sinceRowId)
            _argIndex = 2
            _stmt.bindText(_argIndex, conversationId)
            _argIndex = 3
            // limit is widened from Int to Long because the statement offers only a Long binder
            // for integers; a limit of 50 binds as 50L.
            _stmt.bindLong(_argIndex, limit.toLong())
            // Indexes are looked up by column name rather than assumed from position, so the
            // SELECT list may order its columns freely as long as every name read below is
            // present.
            val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
            val _columnIndexOfConversationId: Int = getColumnIndex(_stmt, "conversation_id")
            val _columnIndexOfUserId: Int = getColumnIndex(_stmt, "user_id")
            val _columnIndexOfCategory: Int = getColumnIndex(_stmt, "category")
            val _columnIndexOfContent: Int = getColumnIndex(_stmt, "content")
            val _columnIndexOfMediaUrl: Int = getColumnIndex(_stmt, "media_url")
            val _columnIndexOfMediaMimeType: Int = getColumnIndex(_stmt, "media_mime_type")
            val _columnIndexOfMediaSize: Int = getColumnIndex(_stmt, "media_size")
            val _columnIndexOfMediaDuration: Int = getColumnIndex(_stmt, "media_duration")
            val _columnIndexOfMediaWidth: Int = getColumnIndex(_stmt, "media_width")
            val _columnIndexOfMediaHeight: Int = getColumnIndex(_stmt, "media_height")
            val _columnIndexOfMediaHash: Int = getColumnIndex(_stmt, "media_hash")
            val _columnIndexOfThumbImage: Int = getColumnIndex(_stmt, "thumb_image")
            val _columnIndexOfThumbUrl: Int = getColumnIndex(_stmt, "thumb_url")
            val _columnIndexOfMediaKey: Int = getColumnIndex(_stmt, "media_key")
            val _columnIndexOfMediaDigest: Int = getColumnIndex(_stmt, "media_digest")
            val _columnIndexOfMediaStatus: Int = getColumnIndex(_stmt, "media_status")
            val _columnIndexOfStatus: Int = getColumnIndex(_stmt, "status")
            val _columnIndexOfCreatedAt: Int = getColumnIndex(_stmt, "created_at")
            val _columnIndexOfAction: Int = getColumnIndex(_stmt, "action")
            val _columnIndexOfParticipantId: Int = getColumnIndex(_stmt, "participant_id")
            val _columnIndexOfSnapshotId: Int = getColumnIndex(_stmt, "snapshot_id")
            val _columnIndexOfHyperlink: Int = getColumnIndex(_stmt, "hyperlink")
            val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
            val _columnIndexOfAlbumId: Int = getColumnIndex(_stmt, "album_id")
            val _columnIndexOfStickerId: Int = getColumnIndex(_stmt, "sticker_id")
            val _columnIndexOfSharedUserId: Int = getColumnIndex(_stmt, "shared_user_id")
            val _columnIndexOfMediaWaveform: Int = getColumnIndex(_stmt, "media_waveform")
            // The quote id comes from the quote_message_id column, so the field name and the
            // column name differ here.
            val _columnIndexOfQuoteId: Int = getColumnIndex(_stmt, "quote_message_id")
            val _columnIndexOfQuoteContent: Int = getColumnIndex(_stmt, "quote_content")
            val _columnIndexOfCaption: Int = getColumnIndex(_stmt, "caption")
            // Rows are appended in step order, so the list keeps whatever ordering the SQL
            // applies.
            val _result: MutableList<MessageRow> = mutableListOf<MessageRow>()
            // step returns true while a row is available and false once the result set is
            // exhausted, which ends the loop.
            while (_stmt.step()) {
                val _item: MessageRow
                val _tmpId: String
                // id, conversation_id, user_id and category are read without a null check, as are
                // status and created_at further down, matching their non-null String targets.
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpConversationId: String
                _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
                val _tmpUserId: String
                _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                val _tmpCategory: String
                _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                // Each nullable column is tested with isNull first, so a SQL NULL becomes Kotlin
                // null instead of empty text or zero.
                val _tmpContent: String?
                if (_stmt.isNull(_columnIndexOfContent)) {
                    _tmpContent = null
                } else {
                    _tmpContent = _stmt.getText(_columnIndexOfContent)
                }
                val _tmpMediaUrl: String?
                if (_stmt.isNull(_columnIndexOfMediaUrl)) {
                    _tmpMediaUrl = null
                } else {
                    _tmpMediaUrl = _stmt.getText(_columnIndexOfMediaUrl)
                }
                val _tmpMediaMimeType: String?
                if (_stmt.isNull(_columnIndexOfMediaMimeType)) {
                    _tmpMediaMimeType = null
                } else {
                    _tmpMediaMimeType = _stmt.getText(_columnIndexOfMediaMimeType)
                }
                // Media size stays a full Long, unlike width and height, which are narrowed below.
                val _tmpMediaSize: Long?
                if (_stmt.isNull(_columnIndexOfMediaSize)) {
                    _tmpMediaSize = null
                } else {
                    _tmpMediaSize = _stmt.getLong(_columnIndexOfMediaSize)
                }
                // Duration is read as text, not as a number.
                val _tmpMediaDuration: String?
                if (_stmt.isNull(_columnIndexOfMediaDuration)) {
                    _tmpMediaDuration = null
                } else {
                    _tmpMediaDuration = _stmt.getText(_columnIndexOfMediaDuration)
                }
                val _tmpMediaWidth: Int?
                if (_stmt.isNull(_columnIndexOfMediaWidth)) {
                    _tmpMediaWidth = null
                } else {
                    // SQLite returns integers as 64-bit values, so width is read as Long and
                    // narrowed to Int for the MessageRow field; height below is handled the same
                    // way.
                    _tmpMediaWidth = _stmt.getLong(_columnIndexOfMediaWidth).toInt()
                }
                val _tmpMediaHeight: Int?
                if (_stmt.isNull(_columnIndexOfMediaHeight)) {
                    _tmpMediaHeight = null
                } else {
                    _tmpMediaHeight = _stmt.getLong(_columnIndexOfMediaHeight).toInt()
                }
                val _tmpMediaHash: String?
                if (_stmt.isNull(_columnIndexOfMediaHash)) {
                    _tmpMediaHash = null
                } else {
                    _tmpMediaHash = _stmt.getText(_columnIndexOfMediaHash)
                }
                val _tmpThumbImage: String?
                if (_stmt.isNull(_columnIndexOfThumbImage)) {
                    _tmpThumbImage = null
                } else {
                    _tmpThumbImage = _stmt.getText(_columnIndexOfThumbImage)
                }
                val _tmpThumbUrl: String?
                if (_stmt.isNull(_columnIndexOfThumbUrl)) {
                    _tmpThumbUrl = null
                } else {
                    _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl)
                }
                // Key, digest and waveform are the three BLOB columns and are read as raw byte
                // arrays.
                val _tmpMediaKey: ByteArray?
                if (_stmt.isNull(_columnIndexOfMediaKey)) {
                    _tmpMediaKey = null
                } else {
                    _tmpMediaKey = _stmt.getBlob(_columnIndexOfMediaKey)
                }
                val _tmpMediaDigest: ByteArray?
                if (_stmt.isNull(_columnIndexOfMediaDigest)) {
                    _tmpMediaDigest = null
                } else {
                    _tmpMediaDigest = _stmt.getBlob(_columnIndexOfMediaDigest)
                }
                val _tmpMediaStatus: String?
                if (_stmt.isNull(_columnIndexOfMediaStatus)) {
                    _tmpMediaStatus = null
                } else {
                    _tmpMediaStatus = _stmt.getText(_columnIndexOfMediaStatus)
                }
                val _tmpStatus: String
                _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                val _tmpCreatedAt: String
                _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                val _tmpAction: String?
                if (_stmt.isNull(_columnIndexOfAction)) {
                    _tmpAction = null
                } else {
                    _tmpAction = _stmt.getText(_columnIndexOfAction)
                }
                val _tmpParticipantId: String?
                if (_stmt.isNull(_columnIndexOfParticipantId)) {
                    _tmpParticipantId = null
                } else {
                    _tmpParticipantId = _stmt.getText(_columnIndexOfParticipantId)
                }
                val _tmpSnapshotId: String?
                if (_stmt.isNull(_columnIndexOfSnapshotId)) {
                    _tmpSnapshotId = null
                } else {
                    _tmpSnapshotId = _stmt.getText(_columnIndexOfSnapshotId)
                }
                val _tmpHyperlink: String?
                if (_stmt.isNull(_columnIndexOfHyperlink)) {
                    _tmpHyperlink = null
                } else {
                    _tmpHyperlink = _stmt.getText(_columnIndexOfHyperlink)
                }
                val _tmpName: String?
                if (_stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _stmt.getText(_columnIndexOfName)
                }
                val _tmpAlbumId: String?
                if (_stmt.isNull(_columnIndexOfAlbumId)) {
                    _tmpAlbumId = null
                } else {
                    _tmpAlbumId = _stmt.getText(_columnIndexOfAlbumId)
                }
                val _tmpStickerId: String?
                if (_stmt.isNull(_columnIndexOfStickerId)) {
                    _tmpStickerId = null
                } else {
                    _tmpStickerId = _stmt.getText(_columnIndexOfStickerId)
                }
                val _tmpSharedUserId: String?
                if (_stmt.isNull(_columnIndexOfSharedUserId)) {
                    _tmpSharedUserId = null
                } else {
                    _tmpSharedUserId = _stmt.getText(_columnIndexOfSharedUserId)
                }
                val _tmpMediaWaveform: ByteArray?
                if (_stmt.isNull(_columnIndexOfMediaWaveform)) {
                    _tmpMediaWaveform = null
                } else {
                    _tmpMediaWaveform = _stmt.getBlob(_columnIndexOfMediaWaveform)
                }
                val _tmpQuoteId: String?
                if (_stmt.isNull(_columnIndexOfQuoteId)) {
                    _tmpQuoteId = null
                } else {
                    _tmpQuoteId = _stmt.getText(_columnIndexOfQuoteId)
                }
                val _tmpQuoteContent: String?
                if (_stmt.isNull(_columnIndexOfQuoteContent)) {
                    _tmpQuoteContent = null
                } else {
                    _tmpQuoteContent = _stmt.getText(_columnIndexOfQuoteContent)
                }
                val _tmpCaption: String?
                if (_stmt.isNull(_columnIndexOfCaption)) {
                    _tmpCaption = null
                } else {
                    _tmpCaption = _stmt.getText(_columnIndexOfCaption)
                }
                // Arguments are positional. The 28th is the waveform, and the 29th is passed as
                // null with no column read for it, so quote id, quote content and caption fill
                // positions 30 to 32.
                _item =
                    MessageRow(_tmpId, _tmpConversationId, _tmpUserId, _tmpCategory, _tmpContent,
                        _tmpMediaUrl, _tmpMediaMimeType, _tmpMediaSize, _tmpMediaDuration,
                        _tmpMediaWidth, _tmpMediaHeight, _tmpMediaHash, _tmpThumbImage, _tmpThumbUrl,
                        _tmpMediaKey, _tmpMediaDigest, _tmpMediaStatus, _tmpStatus, _tmpCreatedAt,
                        _tmpAction, _tmpParticipantId, _tmpSnapshotId, _tmpHyperlink, _tmpName,
                        _tmpAlbumId, _tmpStickerId, _tmpSharedUserId, _tmpMediaWaveform, null, _tmpQuoteId,
                        _tmpQuoteContent, _tmpCaption,)
                _result.add(_item)
            }
            // Returning inside try still runs the finally block first, so the statement is closed
            // before the caller receives the list.
            return _result
        } finally {
            // Closing here also covers exceptions thrown by a bind, a column lookup or a read in
            // mid-loop, so the statement is released in every outcome after a successful prepare.
            _stmt.close()
        }
    }
}
