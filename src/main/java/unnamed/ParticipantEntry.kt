package unnamed

/** A member of a conversation (`participants` row): who, in which role, since when. */
data class ParticipantEntry(
    val conversationId: String,
    val userId: String,
    val role: String,
    val createdAt: String,
)
