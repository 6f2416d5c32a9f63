/*
 * A modifier element holding one value: createDefault builds a node carrying it, onMessage
 * overwrites the node's value, and equality compares the values.
 */
package unnamed

class ValueModifierElement(val value: SizeValue2) : BaseMessageHandler() {

    override fun createDefault(): ElementNode {
        return ValueModifierNode().apply {
            this.value = this@ValueModifierElement.value
        }
    }

    override fun onMessage(node: ElementNode) {
        (node as ValueModifierNode).value = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val element = other as? ValueModifierElement ?: return false
        return value == element.value
    }

    /**
     * The hash uses only the value's size, so equal values must have equal sizes for the hash to
     * agree with equals.
     */
    override fun hashCode(): Int {
        return value.size.hashCode()
    }
}
