/*
 * Creates CleanupNode instances with no child. On each message it releases the node's child if one
 * is present and then clears it.
 */
package unnamed

internal class CleanupNodeElement : BaseMessageHandler() {
    override fun createDefault(): CleanupNode = CleanupNode().apply { child = null }

    override fun onMessage(node: ElementNode) {
        val cleanupNode = node as CleanupNode
        cleanupNode.child?.let { cleanupNode.release(it) }
        cleanupNode.child = null
        cleanupNode.child = null
    }

    /**
     * All instances compare equal, so the hash is a constant.
     */
    override fun hashCode(): Int = 0

    override fun equals(other: Any?): Boolean {
        return other === this || other is CleanupNodeElement
    }
}
