/*
 * Each call runs its SQL through performBlocking on the given database: writes use a writable
 * connection inside a transaction, and the read uses a read-only one without a transaction. The
 * insert adapter maps a message's fields onto the 27 columns of one INSERT OR REPLACE. The two
 * updates change media columns of the one row picked by both transcript id and message id.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import one.mixin.android.vo.TranscriptMessage

/**
 * Room's implementation of the `transcript_messages` DAO (the messages of each transcript, named
 * [TrackedListener] in the code): a received transcript's messages are stored with [insertList]
 * ([InsertTranscriptMessages], INSERT OR REPLACE) and read back, oldest first, with
 * [getTranscriptMessages]; a message's media file, once downloaded, with [updateMedia].
 */
class TranscriptMessageDaoImpl(private val __db: RoomDatabase) : TrackedListener {
    val `__insertAdapterOfTranscriptMessage`: EntityInsertAdapter<TranscriptMessage> =
        object : EntityInsertAdapter<TranscriptMessage>() {
            // Each bind index below must match this column order, with 27 columns and 27 markers;
            // a row clashing with a stored key is replaced, not rejected.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `transcript_messages` (`transcript_id`,`message_id`,`user_id`,`user_full_name`,`category`,`created_at`,`content`,`media_url`,`media_name`,`media_size`,`media_width`,`media_height`,`media_mime_type`,`media_duration`,`media_status`,`media_waveform`,`thumb_image`,`thumb_url`,`media_key`,`media_digest`,`media_created_at`,`sticker_id`,`shared_user_id`,`mentions`,`quote_id`,`quote_content`,`caption`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: TranscriptMessage) {
                // Null-aware binders: a null value is bound as SQL NULL, and any other value with
                // the typed call.
                fun text(i: Int, v: String?) = if (v == null) statement.bindNull(i) else statement.bindText(i, v)
                fun long(i: Int, v: Long?) = if (v == null) statement.bindNull(i) else statement.bindLong(i, v)
                fun blob(i: Int, v: ByteArray?) = if (v == null) statement.bindNull(i) else statement.bindBlob(i, v)
                // The ids, category and created_at are bound directly, without a null check.
                statement.bindText(1, entity.transcriptId)
                statement.bindText(2, entity.messageId)
                text(3, entity.userId)
                text(4, entity.userFullName)
                statement.bindText(5, entity.category)
                statement.bindText(6, entity.createdAt)
                text(7, entity.content)
                text(8, entity.mediaUrl)
                text(9, entity.mediaName)
                long(10, entity.mediaSize)
                // Width and height are Ints, widened to Long for bindLong; a null stays NULL.
                long(11, entity.mediaWidth?.toLong())
                long(12, entity.mediaHeight?.toLong())
                text(13, entity.mediaMimeType)
                long(14, entity.mediaDuration)
                text(15, entity.mediaStatus)
                // Waveform, key and digest go in as raw byte blobs.
                blob(16, entity.mediaWaveform)
                text(17, entity.thumbImage)
                text(18, entity.thumbUrl)
                blob(19, entity.mediaKey)
                blob(20, entity.mediaDigest)
                text(21, entity.mediaCreatedAt)
                text(22, entity.stickerId)
                text(23, entity.sharedUserId)
                text(24, entity.mentions)
                text(25, entity.quoteId)
                text(26, entity.quoteContent)
                text(27, entity.caption)
            }
        }

    fun insertList(vararg messages: TranscriptMessage) {
        performBlocking(__db, false, true, InsertTranscriptMessages(this, messages))
    }

    fun getTranscriptMessages(transcriptId: String): List<TranscriptMessage> =
        performBlocking(__db, true, false) {
            // Ordered by created_at, with rowid breaking ties, so messages stamped alike come back
            // in the order their rows were stored.
            it.loadTranscriptMessages("SELECT * FROM transcript_messages WHERE transcript_id = ? ORDER BY created_at ASC, rowid ASC", transcriptId)
        }

    /** The media_status of a transcript's message (by its transcript id and message id). */
    fun updateMediaStatus(mediaStatus: String, transcriptId: String, messageId: String) {
        // Both ids must match; when no row does, the update changes nothing and raises no error.
        performBlocking(__db, false, true, RunArgsStatementBlock("UPDATE transcript_messages SET media_status = ? WHERE transcript_id = ? AND message_id = ?", mediaStatus, transcriptId, messageId))
    }

    /** A transcript's message's media file: its path, size and media_status. */
    fun updateMedia(mediaUrl: String, mediaSize: Long, mediaStatus: String, transcriptId: String, messageId: String) {
        // The arguments follow the order of the ? marks: the three new values, then the two ids.
        performBlocking(__db, false, true, RunArgsStatementBlock(
            "UPDATE transcript_messages SET media_url = ?, media_size = ?, media_status = ? WHERE transcript_id = ? AND message_id = ?",
            mediaUrl, mediaSize, mediaStatus, transcriptId, messageId,
        ))
    }
}
