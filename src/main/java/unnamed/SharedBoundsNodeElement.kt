/*
 * Modifier element that creates a SharedBoundsNode for a shared-element state. When a reused node
 * gets a different state object, the old state is marked inactive. The new state is marked active
 * only if the node is attached, and only an attached node is told of the change.
 */
package unnamed

class SharedBoundsNodeElement(
    val sharedElementState: ScreenEntry
) : BaseMessageHandler() {

    override fun createDefault(): ModifierNode {
        return SharedBoundsNode(sharedElementState)
    }

    override fun onMessage(node: ModifierNode) {
        val boundsNode = node as SharedBoundsNode
        val previousState = boundsNode.state

        if (sharedElementState !== previousState) {
            // Deactivate the previous state
            previousState.active.value = false

            boundsNode.state = sharedElementState
            sharedElementState.active.value = boundsNode.isAttached

            if (boundsNode.isAttached) {
                boundsNode.onStateChanged()
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedBoundsNodeElement) return false
        // Identity comparison, matching the !== check in onMessage, so equal-valued but distinct
        // states count as different elements.
        return sharedElementState === other.sharedElementState
    }

    override fun hashCode(): Int {
        return sharedElementState.hashCode()
    }

    override fun toString(): String {
        return "SharedBoundsNodeElement(sharedElementState=$sharedElementState)"
    }
}
