package unnamed

/** A row of the `resend_session_messages` table; the write adapters bind its fields in column order. */
data class ResendSessionMessage(
    val messageId: String,  // message_id
    val userId: String,  // user_id
    val sessionId: String,  // session_id
    val status: Int,  // status
    val createdAt: String,  // created_at
)
