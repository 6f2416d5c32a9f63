/*
 * Modifier element carrying an offset function with RTL awareness fixed on. createDefault builds a
 * new node; onMessage updates an existing node and requests relayout only when the function
 * instance differs. Equality compares the function by identity.
 */
package unnamed

import kotlin.Function1

class OffsetPxModifier(
    val offset: Function1<*, *>,
    x: DispatchFunction2
) : BaseMessageHandler() {
    override fun createDefault(): ModifierNode {
        return OffsetPxModifierNode().apply {
            this.offset = this@OffsetPxModifier.offset
            this.rtlAware = true
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? OffsetPxModifier
        return otherModifier?.let { this.offset === it.offset } == true
    }

    override fun onMessage(node: ModifierNode) {
        node as OffsetPxModifierNode
        if (node.offset !== this.offset || !node.rtlAware) {
            ComposeLayoutUtils.requireLayoutNode(node).requestRelayout(false)
        }
        node.offset = this.offset
        node.rtlAware = true
    }

    override fun hashCode(): Int {
        // 1231 is Java's hash for Boolean true, standing for the constant rtlAware flag.
        return offset.hashCode() * 31 + 1231
    }

    override fun toString(): String {
        return "OffsetPxModifier(offset=$offset, rtlAware=true)"
    }
}
