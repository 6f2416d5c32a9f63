package one.mixin.android.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A row of the `transcript_messages` table: one message of a transcript (a forwarded piece of
 * chat history), with its sender, content and attachment. Parcelable: the forward screen takes a
 * transcript's messages in its intent.
 */
@Parcelize
data class TranscriptMessage(
    val transcriptId: String,  // transcript_id
    val messageId: String,  // message_id
    val userId: String?,  // user_id
    val userFullName: String?,  // user_full_name
    val category: String,  // category
    val createdAt: String,  // created_at
    var content: String?,  // content
    var mediaUrl: String?,  // media_url
    val mediaName: String?,  // media_name
    val mediaSize: Long?,  // media_size
    val mediaWidth: Int?,  // media_width
    val mediaHeight: Int?,  // media_height
    val mediaMimeType: String?,  // media_mime_type
    val mediaDuration: Long?,  // media_duration
    var mediaStatus: String?,  // media_status
    val mediaWaveform: ByteArray?,  // media_waveform
    val thumbImage: String?,  // thumb_image
    val thumbUrl: String?,  // thumb_url
    var mediaKey: ByteArray?,  // media_key
    var mediaDigest: ByteArray?,  // media_digest
    var mediaCreatedAt: String?,  // media_created_at
    val stickerId: String?,  // sticker_id
    val sharedUserId: String?,  // shared_user_id
    val mentions: String?,  // mentions
    val quoteId: String?,  // quote_id
    var quoteContent: String?,  // quote_content
    val caption: String?,  // caption
) : Parcelable
