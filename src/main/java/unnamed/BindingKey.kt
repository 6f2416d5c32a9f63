/*
 * Message handler whose default node is its source's node; equality is by identity while the hash
 * follows that node, so equal keys always hash alike.
 */
package unnamed

class BindingKey(
    private val source: BindingSource,
) : BaseMessageHandler() {
    override fun createDefault(): ModifierNode = source.node

    override fun equals(other: Any?): Boolean = (this === other)

    /**
     * Throws ClassCastException for any node that is not a MessageEvent.
     */
    override fun onMessage(node: ModifierNode) {
        node as MessageEvent
    }

    override fun hashCode(): Int = source.node.hashCode()
}
