/*
 * Carries a message's ids, optional text, sender name and mentions, with its type overriding
 * TypedMessage's.
 */
package unnamed

public class MessageContent(
    public val messageId: String,
    public val userId: String,
    public val content: String?,
    public val userFullName: String?,
    public val mentions: String?,
    override val type: String,
) : TypedMessage
