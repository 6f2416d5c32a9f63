/*
 * Builds and updates an ItemNode from an asset, kind and index. createDefault makes a fresh node
 * with cached start and end set to -1. onMessage writes the values onto an existing node only when
 * one differs, then recomputes the resolved size from the layout node's density, marks the node
 * dirty and invalidates it.
 */
package unnamed

private class ItemElement(
    private val asset: DpSizeValue,
    kind: Int,
    private val index: Int
) : BaseMessageHandler() {
    /**
     * Narrowed to a Byte, so kinds outside -128..127 wrap, and equality and hashing use the
     * narrowed value.
     */
    private val kind: Byte = kind.toByte()

    override fun createDefault(): Modifier2 {
        val node = ItemNode()
        node.asset = asset
        node.kind = kind
        node.index = index
        node.cachedStart = -1
        node.cachedEnd = -1
        return node
    }

    override fun equals(other: Any?): Boolean {
        return this === other ||
            (other is ItemElement && asset == other.asset && kind == other.kind && index == other.index)
    }

    override fun hashCode() = (asset.hashCode() * 31 + kind) * 31 + index

    override fun onMessage(node: Modifier2) {
        node as ItemNode
        if (asset != node.asset || kind != node.kind || index != node.index) {
            node.asset = asset
            node.kind = kind
            node.index = index
            node.resolvedSize = SizeUtils.resolve(asset, NodeLookup.requireLayoutNode(node).density)
            node.dirty = true
            NodeInvalidator.invalidate(node)
        }
    }
}
