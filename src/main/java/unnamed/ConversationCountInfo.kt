/*
 * Plain holder pairing a conversation id with a count and a creation time string.
 */
package unnamed

class ConversationCountInfo(
    val conversationId: String,
    val count: Int,
    val createdAt: String
)
