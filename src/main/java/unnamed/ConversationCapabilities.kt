/*
 * Holds a conversation id with an optional app id and capability list.
 */
package unnamed

class ConversationCapabilities(
    val conversationId: String,
    val appId: String?,
    val capabilities: List<String>?
)
