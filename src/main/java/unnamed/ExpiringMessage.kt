package unnamed

/** A row of `expired_messages`: a message that expires expireIn seconds after it is read; expireAt is set once it is. */
data class ExpiringMessage(
    val messageId: String,
    val expireIn: Long,
    val expireAt: Long?,
)
