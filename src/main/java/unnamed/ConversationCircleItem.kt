package unnamed

/** A circle as home's circle list shows it: its `circles` row, how many conversations it holds and their unseen messages (of those its chat list shows: not a group the account left). */
data class ConversationCircleItem(
    val circleId: String,
    val name: String,
    val createdAt: String,
    val orderedAt: String?,
    val count: Int,
    val unseenMessageCount: Int,
)
