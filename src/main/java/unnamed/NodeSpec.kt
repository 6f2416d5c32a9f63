/*
 * Builds and updates a SelectionNode from an owner, sequence and config: createDefault creates the
 * node with its pointer input and listeners, and onMessage copies the three values onto an
 * existing node. Equality compares owner and config by identity and sequence by value.
 */
package unnamed

class NodeSpec(
    val owner: SelectionController,
    val sequence: Long,
    val config: FieldSupplier
) : BaseMessageHandler() {

    override fun createDefault(): ModifierNode {

        val node = SelectionNode()

        node.apply {
            owner = this@NodeSpec.owner
            sequence = this@NodeSpec.sequence
            config = this@NodeSpec.config
        }

        val handler = PointerHandler(3, node)

        val pointerNode = PointerInputNode(
            null,
            null,
            null,
            handler
        )

        // The pointer node is attached and also kept on the node, so onMessage can cancel its job
        // later.
        node.apply {
            attachPointerNode(pointerNode)
            pointerInputNode = pointerNode
        }

        val owner = node.owner

        node.selectionListener = SelectionTracker(NodeCallback(node, 2), NodeCallback(node, 3), owner)
        node.dragListener = DragSelectionListener(NodeCallback(node, 0), owner, NodeCallback(node, 1))

        return node
    }

    override fun onMessage(node: ModifierNode) {

        val n = node as SelectionNode
        // This is checked before the copy below overwrites n.owner, because the listeners are
        // built around the owner and are rebuilt only when it changes.
        val ownerChanged = owner !== n.owner

        n.apply {
            owner = this@NodeSpec.owner
            sequence = this@NodeSpec.sequence
            config = this@NodeSpec.config
        }

        if (ownerChanged) {
            val owner = n.owner
            n.selectionListener = SelectionTracker(NodeCallback(n, 2), NodeCallback(n, 3), owner)
            n.dragListener = DragSelectionListener(NodeCallback(n, 0), owner, NodeCallback(n, 1))
        }

        // Every update cancels the pointer job, even when no value changed.
        n.pointerInputNode.cancelPointerJob()
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is NodeSpec && owner === other.owner ->
            sequence == other.sequence && config === other.config
        else -> false
    }

    override fun hashCode() = (31 * (owner.hashCode() + 31 * sequence.hashCode()) + config.hashCode())
}
