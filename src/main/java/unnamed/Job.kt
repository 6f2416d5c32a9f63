package unnamed

/**
 * A queued outgoing job (`jobs` row): an action such as an acknowledgement or a session message,
 * its priority, the blaze message it sends, and how often it ran.
 */
data class Job(
    val jobId: String,
    val action: String,
    val createdAt: String,
    val orderId: Int?,
    val priority: Int,
    val userId: String?,
    val blazeMessage: String?,
    val conversationId: String?,
    val resendMessageId: String?,
    val runCount: Int,
)
