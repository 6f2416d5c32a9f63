package unnamed

/** The circles page's observers: kind 0 takes the circles into its list, kind 1 the unseen total of all conversations (null when none). */
class ConversationCircleLambda(private val fragment: ConversationCircleFragment, private val kind: Byte) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        if (kind.toInt() == 0) {
            fragment.adapter.circles = value as List<ConversationCircleItem>? ?: emptyList()
        } else {
            fragment.adapter.allUnread = (value as Number?)?.toInt() ?: 0
        }
    }
}
