/*
 * Pairs a conversation id with an integer message count.
 */
package unnamed

data class ConversationMessageCount(
    val conversationId: String,
    val count: Int,
)
