package unnamed

import one.mixin.android.vo.Message

/**
 * A message row as the conversation's holders read it: the stored [message] with its sender's and
 * its participant's names (the columns the tree's message queries alias userFullName,
 * participantUserId, participantFullName, actionName).
 */
data class MessageItem(
    val message: Message,
    val userFullName: String?,
    val participantFullName: String?,
) {
    val userId: String get() = message.userId
    val content: String? get() = message.content
    val actionName: String? get() = message.action
    val participantUserId: String? get() = message.participantId
    val mediaUrl: String? get() = message.mediaUrl
    val mediaMimeType: String? get() = message.mediaMimeType
    val thumbUrl: String? get() = message.thumbUrl
    val isLive: Boolean? get() = message.category.endsWith("_LIVE")
}
