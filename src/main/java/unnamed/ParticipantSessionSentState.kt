package unnamed

/** A row of the `participant_session` table; the write adapters bind its fields in column order. */
data class ParticipantSessionSentState(
    val conversationId: String,  // conversation_id
    val userId: String,  // user_id
    val sessionId: String,  // session_id
    val sentToServer: Int?,  // sent_to_server
)
