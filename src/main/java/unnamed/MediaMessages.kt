package unnamed

import com.google.gson.JsonParser
import java.io.File
import one.mixin.android.vo.Message
import one.mixin.android.vo.MessageCategory
import one.mixin.android.vo.TranscriptMessage

/** Image types the app shows and saves. */
fun String.isImageSupport(): Boolean =
    this in setOf("image/jpeg", "image/jpg", "image/png", "image/gif", "image/webp", "image/bmp", "image/heic", "image/heif")

/** Video types the app plays and saves. */
fun String.isVideoSupport(): Boolean =
    this in setOf("video/mp4", "video/3gpp", "video/webm", "video/quicktime", "video/x-matroska")

/** The file of the message's media: its media_url as a path (a file: URI's path), or null when it has none. */
fun MessageItem.absolutePath(): String? {
    val url = mediaUrl ?: return null
    return if (url.startsWith("file://")) android.net.Uri.parse(url).path else if (url.contains("://")) null else File(url).absolutePath
}

/** The URL a live message plays (its content's "url"), or null for other messages. */
fun messageUrl(message: MessageItem): String? {
    if (message.isLive != true) return null
    val content = message.content ?: return null
    return runCatching { JsonParser.parseString(content).asJsonObject.get("url")?.asString }.getOrNull()
}

/** The message as the forward screen takes it: its category, content and id. */
fun mini2Message(message: MessageItem): ForwardMessage =
    ForwardMessage(MessageCategory.valueOf(message.message.category), message.content ?: "", message.message.id)

/**
 * A transcript's message as a message row, for the transcript pager's menu: its own fields, the
 * transcript as its conversation; a transcript keeps no status, so it reads as read.
 */
fun TranscriptMessage.toMessageItem(): MessageItem = MessageItem(
    Message(
        id = messageId, conversationId = transcriptId, userId = userId ?: "", category = category, content = content,
        mediaUrl = mediaUrl, mediaMimeType = mediaMimeType, mediaSize = mediaSize, mediaDuration = mediaDuration?.toString(),
        mediaWidth = mediaWidth, mediaHeight = mediaHeight, mediaHash = null, thumbImage = thumbImage, thumbUrl = thumbUrl,
        mediaKey = mediaKey, mediaDigest = mediaDigest, mediaStatus = mediaStatus, status = "READ", createdAt = createdAt,
        action = null, participantId = null, snapshotId = null, hyperlink = null, name = mediaName, albumId = null,
        stickerId = stickerId, sharedUserId = sharedUserId, mediaWaveform = mediaWaveform, mediaMineType = null,
        quoteMessageId = quoteId, quoteContent = quoteContent, caption = caption,
    ),
    userFullName,
    null,
)
