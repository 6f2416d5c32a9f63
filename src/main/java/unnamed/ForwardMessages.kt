package unnamed

import one.mixin.android.vo.Message
import one.mixin.android.vo.MessageCategory

/**
 * The message as the forward screen sends it (MessageLoader): its category, content and id, as the
 * media pager's forward gives them (a text with its content; an image, video, file or audio is sent
 * as a copy of its row, its content possibly absent: an upload not done); null for a transcript
 * (its stored messages are not copied), a kind with no category here, or a text with no content.
 */
fun Message.toForwardMessage(): ForwardMessage? {
    val messageCategory = MessageCategory.entries.firstOrNull { it.name == category } ?: return null
    if (messageCategory == MessageCategory.PLAIN_TRANSCRIPT) return null
    return ForwardMessage(messageCategory, content ?: if (messageCategory.name.endsWith("_TEXT")) return null else "", id)
}
