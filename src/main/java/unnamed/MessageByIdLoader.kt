/*
 * Reads one message row by id into a Message. It prepares the given SQL, binds the id, looks up
 * the position of each of 32 named columns, and steps at most once. Columns declared non-null are
 * read directly, while every nullable column is checked for SQL NULL first. The statement is
 * closed in a finally block whether the read returns a message, returns null or throws.
 */
package unnamed

import one.mixin.android.vo.Message

/**
 * Holds the query text and the id to bind. Because columns are looked up by name, the SELECT must
 * expose columns with exactly these names, but their order in the query does not matter.
 */
class MessageByIdLoader(
    private val sql: String,
    private val messageId: String,
) {
    /**
     * Returns the first matching row as a Message, or null when the query yields no row. The
     * statement is prepared from the given database on each call and closed before returning.
     */
    fun load(scope: Database): Message? {
        val statement = scope.prepare(sql)
        try {
            // The id is bound to parameter index 1, so the SQL's first placeholder must be the
            // message id.
            statement.bindText(1, messageId)
            // Indexes are resolved once before stepping and reused for every read below.
            val _columnIndexOfId = CursorUtil.getColumnIndex(statement, "id")
            val _columnIndexOfConversationId = CursorUtil.getColumnIndex(statement, "conversation_id")
            val _columnIndexOfUserId = CursorUtil.getColumnIndex(statement, "user_id")
            val _columnIndexOfCategory = CursorUtil.getColumnIndex(statement, "category")
            val _columnIndexOfContent = CursorUtil.getColumnIndex(statement, "content")
            val _columnIndexOfMediaUrl = CursorUtil.getColumnIndex(statement, "media_url")
            val _columnIndexOfMediaMimeType = CursorUtil.getColumnIndex(statement, "media_mime_type")
            val _columnIndexOfMediaSize = CursorUtil.getColumnIndex(statement, "media_size")
            val _columnIndexOfMediaDuration = CursorUtil.getColumnIndex(statement, "media_duration")
            val _columnIndexOfMediaWidth = CursorUtil.getColumnIndex(statement, "media_width")
            val _columnIndexOfMediaHeight = CursorUtil.getColumnIndex(statement, "media_height")
            val _columnIndexOfMediaHash = CursorUtil.getColumnIndex(statement, "media_hash")
            val _columnIndexOfThumbImage = CursorUtil.getColumnIndex(statement, "thumb_image")
            val _columnIndexOfThumbUrl = CursorUtil.getColumnIndex(statement, "thumb_url")
            val _columnIndexOfMediaKey = CursorUtil.getColumnIndex(statement, "media_key")
            val _columnIndexOfMediaDigest = CursorUtil.getColumnIndex(statement, "media_digest")
            val _columnIndexOfMediaStatus = CursorUtil.getColumnIndex(statement, "media_status")
            val _columnIndexOfStatus = CursorUtil.getColumnIndex(statement, "status")
            val _columnIndexOfCreatedAt = CursorUtil.getColumnIndex(statement, "created_at")
            val _columnIndexOfAction = CursorUtil.getColumnIndex(statement, "action")
            val _columnIndexOfParticipantId = CursorUtil.getColumnIndex(statement, "participant_id")
            val _columnIndexOfSnapshotId = CursorUtil.getColumnIndex(statement, "snapshot_id")
            val _columnIndexOfHyperlink = CursorUtil.getColumnIndex(statement, "hyperlink")
            val _columnIndexOfName = CursorUtil.getColumnIndex(statement, "name")
            val _columnIndexOfAlbumId = CursorUtil.getColumnIndex(statement, "album_id")
            val _columnIndexOfStickerId = CursorUtil.getColumnIndex(statement, "sticker_id")
            val _columnIndexOfSharedUserId = CursorUtil.getColumnIndex(statement, "shared_user_id")
            val _columnIndexOfMediaWaveform = CursorUtil.getColumnIndex(statement, "media_waveform")
            // media_mine_type is a separate column from media_mime_type on the line above it. Each
            // of the two is read into its own Message argument.
            val _columnIndexOfMediaMineType = CursorUtil.getColumnIndex(statement, "media_mine_type")
            val _columnIndexOfQuoteMessageId = CursorUtil.getColumnIndex(statement, "quote_message_id")
            val _columnIndexOfQuoteContent = CursorUtil.getColumnIndex(statement, "quote_content")
            val _columnIndexOfCaption = CursorUtil.getColumnIndex(statement, "caption")
            // Assigned exactly once on either branch below, so it can stay a val without an
            // initial value.
            val _result: Message?
            if (statement.step()) {
                val _tmpId: String
                // id, conversation_id, user_id and category are read without a NULL check, because
                // the Message fields they fill are non-null Strings.
                _tmpId = statement.getText(_columnIndexOfId)
                val _tmpConversationId: String
                _tmpConversationId = statement.getText(_columnIndexOfConversationId)
                val _tmpUserId: String
                _tmpUserId = statement.getText(_columnIndexOfUserId)
                val _tmpCategory: String
                _tmpCategory = statement.getText(_columnIndexOfCategory)
                val _tmpContent: String?
                if (statement.isNull(_columnIndexOfContent)) {
                    _tmpContent = null
                } else {
                    _tmpContent = statement.getText(_columnIndexOfContent)
                }
                val _tmpMediaUrl: String?
                if (statement.isNull(_columnIndexOfMediaUrl)) {
                    _tmpMediaUrl = null
                } else {
                    _tmpMediaUrl = statement.getText(_columnIndexOfMediaUrl)
                }
                val _tmpMediaMimeType: String?
                if (statement.isNull(_columnIndexOfMediaMimeType)) {
                    _tmpMediaMimeType = null
                } else {
                    _tmpMediaMimeType = statement.getText(_columnIndexOfMediaMimeType)
                }
                val _tmpMediaSize: Long?
                if (statement.isNull(_columnIndexOfMediaSize)) {
                    _tmpMediaSize = null
                } else {
                    // media_size is kept as a Long at full width, unlike width and height.
                    _tmpMediaSize = statement.getLong(_columnIndexOfMediaSize)
                }
                val _tmpMediaDuration: String?
                if (statement.isNull(_columnIndexOfMediaDuration)) {
                    _tmpMediaDuration = null
                } else {
                    // media_duration is stored and returned as text, not as a number.
                    _tmpMediaDuration = statement.getText(_columnIndexOfMediaDuration)
                }
                val _tmpMediaWidth: Int?
                if (statement.isNull(_columnIndexOfMediaWidth)) {
                    _tmpMediaWidth = null
                } else {
                    // Read as a 64-bit value and then narrowed with toInt, which keeps only the
                    // low 32 bits: a stored 4294967297 (2^32 + 1) becomes 1. The same applies to
                    // media_height.
                    _tmpMediaWidth = statement.getLong(_columnIndexOfMediaWidth).toInt()
                }
                val _tmpMediaHeight: Int?
                if (statement.isNull(_columnIndexOfMediaHeight)) {
                    _tmpMediaHeight = null
                } else {
                    _tmpMediaHeight = statement.getLong(_columnIndexOfMediaHeight).toInt()
                }
                val _tmpMediaHash: String?
                if (statement.isNull(_columnIndexOfMediaHash)) {
                    _tmpMediaHash = null
                } else {
                    _tmpMediaHash = statement.getText(_columnIndexOfMediaHash)
                }
                val _tmpThumbImage: String?
                if (statement.isNull(_columnIndexOfThumbImage)) {
                    _tmpThumbImage = null
                } else {
                    _tmpThumbImage = statement.getText(_columnIndexOfThumbImage)
                }
                val _tmpThumbUrl: String?
                if (statement.isNull(_columnIndexOfThumbUrl)) {
                    _tmpThumbUrl = null
                } else {
                    _tmpThumbUrl = statement.getText(_columnIndexOfThumbUrl)
                }
                val _tmpMediaKey: ByteArray?
                if (statement.isNull(_columnIndexOfMediaKey)) {
                    _tmpMediaKey = null
                } else {
                    // media_key, media_digest and media_waveform are binary columns and are read
                    // as byte arrays with getBlob.
                    _tmpMediaKey = statement.getBlob(_columnIndexOfMediaKey)
                }
                val _tmpMediaDigest: ByteArray?
                if (statement.isNull(_columnIndexOfMediaDigest)) {
                    _tmpMediaDigest = null
                } else {
                    _tmpMediaDigest = statement.getBlob(_columnIndexOfMediaDigest)
                }
                val _tmpMediaStatus: String?
                if (statement.isNull(_columnIndexOfMediaStatus)) {
                    _tmpMediaStatus = null
                } else {
                    _tmpMediaStatus = statement.getText(_columnIndexOfMediaStatus)
                }
                val _tmpStatus: String
                // status and created_at are required text, like the identifying columns at the
                // start of the row.
                _tmpStatus = statement.getText(_columnIndexOfStatus)
                val _tmpCreatedAt: String
                _tmpCreatedAt = statement.getText(_columnIndexOfCreatedAt)
                val _tmpAction: String?
                if (statement.isNull(_columnIndexOfAction)) {
                    _tmpAction = null
                } else {
                    _tmpAction = statement.getText(_columnIndexOfAction)
                }
                val _tmpParticipantId: String?
                if (statement.isNull(_columnIndexOfParticipantId)) {
                    _tmpParticipantId = null
                } else {
                    _tmpParticipantId = statement.getText(_columnIndexOfParticipantId)
                }
                val _tmpSnapshotId: String?
                if (statement.isNull(_columnIndexOfSnapshotId)) {
                    _tmpSnapshotId = null
                } else {
                    _tmpSnapshotId = statement.getText(_columnIndexOfSnapshotId)
                }
                val _tmpHyperlink: String?
                if (statement.isNull(_columnIndexOfHyperlink)) {
                    _tmpHyperlink = null
                } else {
                    _tmpHyperlink = statement.getText(_columnIndexOfHyperlink)
                }
                val _tmpName: String?
                if (statement.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = statement.getText(_columnIndexOfName)
                }
                val _tmpAlbumId: String?
                if (statement.isNull(_columnIndexOfAlbumId)) {
                    _tmpAlbumId = null
                } else {
                    _tmpAlbumId = statement.getText(_columnIndexOfAlbumId)
                }
                val _tmpStickerId: String?
                if (statement.isNull(_columnIndexOfStickerId)) {
                    _tmpStickerId = null
                } else {
                    _tmpStickerId = statement.getText(_columnIndexOfStickerId)
                }
                val _tmpSharedUserId: String?
                if (statement.isNull(_columnIndexOfSharedUserId)) {
                    _tmpSharedUserId = null
                } else {
                    _tmpSharedUserId = statement.getText(_columnIndexOfSharedUserId)
                }
                val _tmpMediaWaveform: ByteArray?
                if (statement.isNull(_columnIndexOfMediaWaveform)) {
                    _tmpMediaWaveform = null
                } else {
                    _tmpMediaWaveform = statement.getBlob(_columnIndexOfMediaWaveform)
                }
                val _tmpMediaMineType: String?
                if (statement.isNull(_columnIndexOfMediaMineType)) {
                    _tmpMediaMineType = null
                } else {
                    _tmpMediaMineType = statement.getText(_columnIndexOfMediaMineType)
                }
                val _tmpQuoteMessageId: String?
                if (statement.isNull(_columnIndexOfQuoteMessageId)) {
                    _tmpQuoteMessageId = null
                } else {
                    _tmpQuoteMessageId = statement.getText(_columnIndexOfQuoteMessageId)
                }
                val _tmpQuoteContent: String?
                if (statement.isNull(_columnIndexOfQuoteContent)) {
                    _tmpQuoteContent = null
                } else {
                    _tmpQuoteContent = statement.getText(_columnIndexOfQuoteContent)
                }
                val _tmpCaption: String?
                if (statement.isNull(_columnIndexOfCaption)) {
                    _tmpCaption = null
                } else {
                    _tmpCaption = statement.getText(_columnIndexOfCaption)
                }
                // Arguments are positional and must follow Message's constructor parameter order
                // exactly. Reordering a column lookup is harmless, but swapping two same-typed
                // arguments here would silently put values into the wrong fields.
                _result = Message(_tmpId,_tmpConversationId,_tmpUserId,_tmpCategory,_tmpContent,_tmpMediaUrl,_tmpMediaMimeType,_tmpMediaSize,_tmpMediaDuration,_tmpMediaWidth,_tmpMediaHeight,_tmpMediaHash,_tmpThumbImage,_tmpThumbUrl,_tmpMediaKey,_tmpMediaDigest,_tmpMediaStatus,_tmpStatus,_tmpCreatedAt,_tmpAction,_tmpParticipantId,_tmpSnapshotId,_tmpHyperlink,_tmpName,_tmpAlbumId,_tmpStickerId,_tmpSharedUserId,_tmpMediaWaveform,_tmpMediaMineType,_tmpQuoteMessageId,_tmpQuoteContent,_tmpCaption)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Runs on the null path, the Message path and when any read throws, so the prepared
            // statement is released in every case.
            statement.close()
        }
    }
}
