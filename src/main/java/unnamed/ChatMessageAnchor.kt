/*
 * Holds a row id, creation-time string and message id together.
 */
package unnamed

data class ChatMessageAnchor(
    val rowId: Long,
    val createdAt: String,
    val messageId: String,
)
