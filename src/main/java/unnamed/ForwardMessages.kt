package unnamed

import one.mixin.android.vo.Message
import one.mixin.android.vo.MessageCategory

/**
 * The message as the forward screen sends it (MessageLoader): a text, under its own category,
 * with its content; null for a message that can't be forwarded this way (media, transcripts) or
 * has no content.
 */
fun Message.toForwardMessage(): ForwardMessage? {
    val messageCategory = MessageCategory.entries.firstOrNull { it.name == category } ?: return null
    if (!messageCategory.name.endsWith("_TEXT")) return null
    return ForwardMessage(messageCategory, content ?: return null, id)
}
