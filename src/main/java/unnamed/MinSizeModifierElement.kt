/*
 * A modifier element that creates a MinSizeModifierNode from its minimum size and, on each update,
 * coerces that size with the layout node's density, pushes it into the node with a looked-up local
 * value, records it in the node's state and invalidates the node; equality and hash use minSize
 * alone.
 */
package unnamed

internal class MinSizeModifierElement(val minSize: DpSizeValue) : BaseMessageHandler() {

    override fun createDefault(): ElementNode {
        return MinSizeModifierNode(minSize)
    }

    override fun onMessage(node: ElementNode) {
        val minSizeNode = node as MinSizeModifierNode
        val coercedSize = SizeUtils.coerceSize(
            minSize,
            ComposeLayoutUtils.requireLayoutNode(minSizeNode).density
        )
        minSizeNode.updateMinSize(
            coercedSize,
            ModifierLocalLookup.lookup(minSizeNode, ModifierKeys.localKey) as LocalValue
        )
        // The node's state must be set by the time of an update; otherwise the update fails with
        // this message.
        val state = minSizeNode.minSizeState ?: throw StringFormat.errorOf("Min size state is not set.")
        state.update(
            min = coercedSize
        )
        NodeInvalidator.invalidateNode(minSizeNode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinSizeModifierElement) return false

        return minSize == other.minSize
    }

    override fun hashCode(): Int {
        return minSize.hashCode()
    }
}
