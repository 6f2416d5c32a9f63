/*
 * Carries the seven settings of a clickable modifier node and hands them to a ModifierNodeImpl,
 * either by building a new one in createDefault or by updating an existing one in onMessage. Both
 * paths pass the same values, so a node built from an element and one updated from it end up
 * configured the same way. equals and hashCode cover every field, so two elements made from equal
 * settings compare equal. The one exception is onClick, which is compared by identity.
 */
package unnamed

@Suppress("unused")
private class ClickNodeElement(
    private val enabled: InteractionHolder?,
    private val transition: Resolver?,
    private val showEffects: Boolean,
    private val shadowElevation: Boolean,
    private val renderEffect: String?,
    private val x1: ModifierInset?,
    private val onClick: () -> Unit
) : BaseMessageHandler<ModifierNode>() {

    override fun onMessage(node: ModifierNode) {
        // The cast throws ClassCastException if the node passed in is any ModifierNode other than
        // a ModifierNodeImpl.
        node as ModifierNodeImpl
        node.update(
            enabled = enabled,
            transition = transition,
            showEffects = showEffects,
            shadowElevation = shadowElevation,
            renderEffect = renderEffect,
            x1 = x1,
            onClick = onClick
        )
    }

    override fun createDefault(): ModifierNode {
        return ModifierNodeImpl(
            enabled = enabled,
            transition = transition,
            showEffects = showEffects,
            shadowElevation = shadowElevation,
            renderEffect = renderEffect,
            x1 = x1,
            onClick = onClick
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickNodeElement) return false

        if (enabled != other.enabled) return false
        if (transition != other.transition) return false
        if (showEffects != other.showEffects) return false
        if (shadowElevation != other.shadowElevation) return false
        if (renderEffect != other.renderEffect) return false
        if (x1 != other.x1) return false
        // The lambda is compared by reference, so a newly created lambda with the same body makes
        // the two elements unequal.
        if (onClick !== other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enabled?.hashCode() ?: 0
        result = 31 * result + (transition?.hashCode() ?: 0)
        result = 31 * result + showEffects.hashCode()
        result = 31 * result + shadowElevation.hashCode()
        result = 31 * result + (renderEffect?.hashCode() ?: 0)
        // x1 contributes its value field rather than its hashCode, and a null x1 contributes 0.
        result = 31 * result + (x1?.value ?: 0)
        result = 31 * result + onClick.hashCode()
        return result
    }
}
