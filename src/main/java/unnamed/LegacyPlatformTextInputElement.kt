/*
 * Builds and updates a LegacyPlatformTextInputNode from an adapter, a state and a selection
 * manager. On update, an attached node is first detached from its old adapter by stopping input
 * and unregistering. The new adapter is then assigned and, if the node is attached, bound to it.
 * Equality compares the adapter with equals but the state and the selection manager by identity.
 */
package unnamed

private class LegacyPlatformTextInputElement(
    val serviceAdapter: TextFieldFocusHandler,
    val legacyState: PlaybackController,
    val selectionManager: TextFieldSelectionManager
) : BaseMessageHandler<LegacyPlatformTextInputNode>() {
    override fun createDefault(): LegacyPlatformTextInputNode =
        LegacyPlatformTextInputNode(serviceAdapter, legacyState, selectionManager)

    override fun onMessage(node: LegacyPlatformTextInputNode) {
        if (node.isAttached) {
            (node.serviceAdapter as InputSession).stopInput()
            node.serviceAdapter.unregisterModifier(node)
        }
        node.serviceAdapter = serviceAdapter
        if (node.isAttached) {
            // An adapter holds at most one node, so binding fails if the new adapter already has
            // one.
            check(serviceAdapter.modifierNode == null) { "Expected textInputModifierNode to be null" }
            serviceAdapter.modifierNode = node
        }
        node.legacyTextFieldState = legacyState
        node.textFieldSelectionManager = selectionManager
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyPlatformTextInputElement) return false

        return serviceAdapter == other.serviceAdapter &&
                legacyState === other.legacyState &&
                selectionManager === other.selectionManager
    }

    override fun hashCode(): Int {
        var result = serviceAdapter.hashCode()
        result = 31 * result + legacyState.hashCode()
        result = 31 * result + selectionManager.hashCode()
        return result
    }

    override fun toString(): String =
        "LegacyAdaptingPlatformTextInputModifier(serviceAdapter=$serviceAdapter," +
                " legacyTextFieldState=$legacyState," +
                " textFieldSelectionManager=$selectionManager)"
}
