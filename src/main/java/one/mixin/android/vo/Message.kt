package one.mixin.android.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A row of the `messages` table; the write adapters bind its fields in column order. */
@Parcelize
data class Message(
    val id: String,  // id
    val conversationId: String,  // conversation_id
    val userId: String,  // user_id
    val category: String,  // category
    val content: String?,  // content
    val mediaUrl: String?,  // media_url
    val mediaMimeType: String?,  // media_mime_type
    val mediaSize: Long?,  // media_size
    val mediaDuration: String?,  // media_duration
    val mediaWidth: Int?,  // media_width
    val mediaHeight: Int?,  // media_height
    val mediaHash: String?,  // media_hash
    val thumbImage: String?,  // thumb_image
    val thumbUrl: String?,  // thumb_url
    val mediaKey: ByteArray?,  // media_key
    val mediaDigest: ByteArray?,  // media_digest
    val mediaStatus: String?,  // media_status
    val status: String,  // status
    val createdAt: String,  // created_at
    val action: String?,  // action
    val participantId: String?,  // participant_id
    val snapshotId: String?,  // snapshot_id
    val hyperlink: String?,  // hyperlink
    val name: String?,  // name
    val albumId: String?,  // album_id
    val stickerId: String?,  // sticker_id
    val sharedUserId: String?,  // shared_user_id
    val mediaWaveform: ByteArray?,  // media_waveform
    val mediaMineType: String?,  // media_mine_type
    val quoteMessageId: String?,  // quote_message_id
    val quoteContent: String?,  // quote_content
    val caption: String?,  // caption
) : Parcelable, java.io.Serializable
