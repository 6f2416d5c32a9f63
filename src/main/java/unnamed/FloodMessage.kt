package unnamed

/** A row of the `flood_messages` table; the write adapters bind its fields in column order. */
data class FloodMessage(
    val messageId: String,  // message_id
    val data: String,  // data
    val createdAt: String,  // created_at
)
