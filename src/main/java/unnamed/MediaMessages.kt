package unnamed

import com.google.gson.JsonParser
import java.io.File
import one.mixin.android.vo.MessageCategory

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
