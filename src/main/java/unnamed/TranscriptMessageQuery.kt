/*
 * Runs a supplied SQL statement with the transcript id bound to its first parameter and maps every
 * result row to a TranscriptMessage, in the order the statement yields them. Column indices are
 * looked up by name once, before any row is read, and reused for each row. Each nullable column is
 * tested with isNull first, so SQL NULL becomes Kotlin null, while a few columns are read directly
 * as required values. use closes the statement when mapping finishes or throws, and a result with
 * no rows gives an empty list.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import one.mixin.android.vo.TranscriptMessage

class TranscriptMessageQuery(
    private val query: String,
    private val transcriptId: String,
) {
    suspend fun load(db: SQLiteConnection): List<TranscriptMessage> {
        // The use block's last expression, the filled list, becomes the return value.
        return db.prepare(query).use { statement ->
            statement.bindText(1, transcriptId)
            // getColumnIndexOrThrow fails up front if the result lacks any of these names, so a
            // query that omits a column breaks before the first row rather than partway through
            // the loop. The names must match the query's result column names or aliases exactly.
            val columnTranscriptId = getColumnIndexOrThrow(statement, "transcript_id")
            val columnMessageId = getColumnIndexOrThrow(statement, "message_id")
            val columnUserId = getColumnIndexOrThrow(statement, "user_id")
            val columnUserFullName = getColumnIndexOrThrow(statement, "user_full_name")
            val columnCategory = getColumnIndexOrThrow(statement, "category")
            val columnCreatedAt = getColumnIndexOrThrow(statement, "created_at")
            val columnContent = getColumnIndexOrThrow(statement, "content")
            val columnMediaUrl = getColumnIndexOrThrow(statement, "media_url")
            val columnMediaName = getColumnIndexOrThrow(statement, "media_name")
            val columnMediaSize = getColumnIndexOrThrow(statement, "media_size")
            val columnMediaWidth = getColumnIndexOrThrow(statement, "media_width")
            val columnMediaHeight = getColumnIndexOrThrow(statement, "media_height")
            val columnMediaMimeType = getColumnIndexOrThrow(statement, "media_mime_type")
            val columnMediaDuration = getColumnIndexOrThrow(statement, "media_duration")
            val columnMediaStatus = getColumnIndexOrThrow(statement, "media_status")
            val columnMediaWaveform = getColumnIndexOrThrow(statement, "media_waveform")
            val columnThumbImage = getColumnIndexOrThrow(statement, "thumb_image")
            val columnThumbUrl = getColumnIndexOrThrow(statement, "thumb_url")
            val columnMediaKey = getColumnIndexOrThrow(statement, "media_key")
            val columnMediaDigest = getColumnIndexOrThrow(statement, "media_digest")
            val columnMediaCreatedAt = getColumnIndexOrThrow(statement, "media_created_at")
            val columnStickerId = getColumnIndexOrThrow(statement, "sticker_id")
            val columnSharedUserId = getColumnIndexOrThrow(statement, "shared_user_id")
            val columnMentions = getColumnIndexOrThrow(statement, "mentions")
            val columnQuoteId = getColumnIndexOrThrow(statement, "quote_id")
            val columnQuoteContent = getColumnIndexOrThrow(statement, "quote_content")
            val columnCaption = getColumnIndexOrThrow(statement, "caption")
            // Collects rows in step order and stays empty when the statement yields no row.
            val result = ArrayList<TranscriptMessage>()
            // Each step moves to the next row and returns false after the last one, which ends the
            // loop.
            while (statement.step()) {
                val _item: TranscriptMessage
                val _tmpTranscriptId: String
                // transcript_id and message_id are read with no NULL check, so the mapping relies
                // on the query never returning NULL for them.
                _tmpTranscriptId = statement.getText(columnTranscriptId)
                val _tmpMessageId: String
                _tmpMessageId = statement.getText(columnMessageId)
                // Every nullable text column follows this shape: isNull chooses between null and
                // getText, which keeps NULL distinct from an empty string.
                val _tmpUserId: String?
                if (statement.isNull(columnUserId)) {
                    _tmpUserId = null
                } else {
                    _tmpUserId = statement.getText(columnUserId)
                }
                val _tmpUserFullName: String?
                if (statement.isNull(columnUserFullName)) {
                    _tmpUserFullName = null
                } else {
                    _tmpUserFullName = statement.getText(columnUserFullName)
                }
                // category and created_at are likewise read as required text, and created_at stays
                // a string that is not parsed here.
                val _tmpCategory: String
                _tmpCategory = statement.getText(columnCategory)
                val _tmpCreatedAt: String
                _tmpCreatedAt = statement.getText(columnCreatedAt)
                val _tmpContent: String?
                if (statement.isNull(columnContent)) {
                    _tmpContent = null
                } else {
                    _tmpContent = statement.getText(columnContent)
                }
                val _tmpMediaUrl: String?
                if (statement.isNull(columnMediaUrl)) {
                    _tmpMediaUrl = null
                } else {
                    _tmpMediaUrl = statement.getText(columnMediaUrl)
                }
                val _tmpMediaName: String?
                if (statement.isNull(columnMediaName)) {
                    _tmpMediaName = null
                } else {
                    _tmpMediaName = statement.getText(columnMediaName)
                }
                // Nullable integer columns go through a _tmp holder, and media_size keeps the full
                // 64-bit value from getLong.
                val _tmpMediaSize: Long?
                val _tmp: Long?
                if (statement.isNull(columnMediaSize)) {
                    _tmp = null
                } else {
                    _tmp = statement.getLong(columnMediaSize)
                }
                // Copying _tmp into the field changes nothing; the staged value passes through as
                // is.
                _tmpMediaSize = _tmp
                val _tmpMediaWidth: Int?
                val _tmp_1: Int?
                if (statement.isNull(columnMediaWidth)) {
                    _tmp_1 = null
                } else {
                    // Width and height are narrowed from Long with toInt, which keeps only the low
                    // 32 bits, so a stored 4294967297 would arrive as 1.
                    _tmp_1 = statement.getLong(columnMediaWidth).toInt()
                }
                _tmpMediaWidth = _tmp_1
                val _tmpMediaHeight: Int?
                val _tmp_2: Int?
                if (statement.isNull(columnMediaHeight)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = statement.getLong(columnMediaHeight).toInt()
                }
                _tmpMediaHeight = _tmp_2
                val _tmpMediaMimeType: String?
                if (statement.isNull(columnMediaMimeType)) {
                    _tmpMediaMimeType = null
                } else {
                    _tmpMediaMimeType = statement.getText(columnMediaMimeType)
                }
                // media_duration, like media_size, stays a Long with no narrowing.
                val _tmpMediaDuration: Long?
                val _tmp_3: Long?
                if (statement.isNull(columnMediaDuration)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = statement.getLong(columnMediaDuration)
                }
                _tmpMediaDuration = _tmp_3
                val _tmpMediaStatus: String?
                if (statement.isNull(columnMediaStatus)) {
                    _tmpMediaStatus = null
                } else {
                    _tmpMediaStatus = statement.getText(columnMediaStatus)
                }
                // The waveform is a blob and comes back as raw bytes, not text.
                val _tmpMediaWaveform: ByteArray?
                if (statement.isNull(columnMediaWaveform)) {
                    _tmpMediaWaveform = null
                } else {
                    _tmpMediaWaveform = statement.getBlob(columnMediaWaveform)
                }
                // thumb_image is read as text, unlike the blob columns around it.
                val _tmpThumbImage: String?
                if (statement.isNull(columnThumbImage)) {
                    _tmpThumbImage = null
                } else {
                    _tmpThumbImage = statement.getText(columnThumbImage)
                }
                val _tmpThumbUrl: String?
                if (statement.isNull(columnThumbUrl)) {
                    _tmpThumbUrl = null
                } else {
                    _tmpThumbUrl = statement.getText(columnThumbUrl)
                }
                // media_key and media_digest are blobs read with getBlob, and a NULL blob becomes
                // null rather than an empty array.
                val _tmpMediaKey: ByteArray?
                if (statement.isNull(columnMediaKey)) {
                    _tmpMediaKey = null
                } else {
                    _tmpMediaKey = statement.getBlob(columnMediaKey)
                }
                val _tmpMediaDigest: ByteArray?
                if (statement.isNull(columnMediaDigest)) {
                    _tmpMediaDigest = null
                } else {
                    _tmpMediaDigest = statement.getBlob(columnMediaDigest)
                }
                // media_created_at is kept as text, separate from the message's own created_at.
                val _tmpMediaCreatedAt: String?
                if (statement.isNull(columnMediaCreatedAt)) {
                    _tmpMediaCreatedAt = null
                } else {
                    _tmpMediaCreatedAt = statement.getText(columnMediaCreatedAt)
                }
                // Sticker id, shared user id and mentions are passed on as raw strings, and
                // mentions is not parsed or split here.
                val _tmpStickerId: String?
                if (statement.isNull(columnStickerId)) {
                    _tmpStickerId = null
                } else {
                    _tmpStickerId = statement.getText(columnStickerId)
                }
                val _tmpSharedUserId: String?
                if (statement.isNull(columnSharedUserId)) {
                    _tmpSharedUserId = null
                } else {
                    _tmpSharedUserId = statement.getText(columnSharedUserId)
                }
                val _tmpMentions: String?
                if (statement.isNull(columnMentions)) {
                    _tmpMentions = null
                } else {
                    _tmpMentions = statement.getText(columnMentions)
                }
                // Quote id and quote content are independent nullable columns, so either can be
                // null without the other.
                val _tmpQuoteId: String?
                if (statement.isNull(columnQuoteId)) {
                    _tmpQuoteId = null
                } else {
                    _tmpQuoteId = statement.getText(columnQuoteId)
                }
                val _tmpQuoteContent: String?
                if (statement.isNull(columnQuoteContent)) {
                    _tmpQuoteContent = null
                } else {
                    _tmpQuoteContent = statement.getText(columnQuoteContent)
                }
                // caption is the last column read and the last constructor argument.
                val _tmpCaption: String?
                if (statement.isNull(columnCaption)) {
                    _tmpCaption = null
                } else {
                    _tmpCaption = statement.getText(columnCaption)
                }
                // Arguments are positional, so their order must match TranscriptMessage's
                // constructor exactly. With many adjacent String? and ByteArray? parameters, a
                // swapped pair would still compile and store values in the wrong fields.
                _item = TranscriptMessage(_tmpTranscriptId, _tmpMessageId, _tmpUserId,
                    _tmpUserFullName, _tmpCategory, _tmpCreatedAt, _tmpContent, _tmpMediaUrl,
                    _tmpMediaName, _tmpMediaSize, _tmpMediaWidth, _tmpMediaHeight, _tmpMediaMimeType,
                    _tmpMediaDuration, _tmpMediaStatus, _tmpMediaWaveform, _tmpThumbImage,
                    _tmpThumbUrl, _tmpMediaKey, _tmpMediaDigest, _tmpMediaCreatedAt, _tmpStickerId,
                    _tmpSharedUserId, _tmpMentions, _tmpQuoteId, _tmpQuoteContent, _tmpCaption)
                // Rows are appended in the order the statement returned them, so any ordering in
                // the query carries through to the list.
                result.add(_item)
            }
            result
        }
    }
}
