/*
 * Modifier element that carries a callback which itself takes a function. createDefault builds a
 * BlockNode holding that callback, and onMessage passes it to an existing node, which is cast to
 * BlockNode.
 */
package unnamed

internal class BlockNodeElement(
    block: (() -> Unit) -> Unit
) : BaseMessageHandler() {
    val block: (() -> Unit) -> Unit = block

    public override fun createDefault(): ModifierNode {
        return unnamed.BlockNode().apply {
            this.block = this@BlockNodeElement.block
        }
    }

    public override fun onMessage(node: ModifierNode) {
        (node as unnamed.BlockNode).block = block
    }

    /**
     * Two elements are equal only if they hold the same function object, so a new lambda instance
     * counts as different even when its code is the same.
     */
    public override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is unnamed.BlockNodeElement) {
            false
        } else {
            block === other.block
        }
    }

    public override fun hashCode(): Int {
        return block.hashCode()
    }
}
