/*
 * Compose modifier element that creates a SharedTransitionScopeRootNode holding the given scope.
 * When an update brings a different scope, it first passes the node and that scope's s to eyc.e,
 * then stores the new scope on the node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal data class SharedTransitionScopeRootModifierElement(
    val sharedTransitionScope: ikh
) : ModifierNodeElement<SharedTransitionScopeRootNode>() {
    override fun create() = SharedTransitionScopeRootNode().apply {
        this.sharedTransitionScope = this@SharedTransitionScopeRootModifierElement.sharedTransitionScope
    }

    override fun update(node: SharedTransitionScopeRootNode) {
        val value = node.sharedTransitionScope
        if (sharedTransitionScope != value) {
            eyc.e(node, sharedTransitionScope.s)
        }

        node.sharedTransitionScope = sharedTransitionScope
    }
}
