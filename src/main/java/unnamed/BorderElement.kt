/*
 * Modifier element that carries a brush and a thickness: create builds a BorderNode with both
 * values, update copies them onto an existing node, and equality compares the brush by instance
 * identity and the thickness by value.
 */
package unnamed

class BorderElement(
    val brush: Axis,
    val thickness: Float
) : NodeAdapter() {

    override fun create() = BorderNode().apply {
        brush = this@BorderElement.brush
        thickness = this@BorderElement.thickness
    }

    /**
     * The cast throws ClassCastException if the node passed in is not a BorderNode.
     */
    override fun update(node: ModifierNode) {
        (node as BorderNode).apply {
            brush = this@BorderElement.brush
            thickness = this@BorderElement.thickness
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderElement) return false
        return brush === other.brush &&
                thickness == other.thickness
    }

    override fun hashCode(): Int {
        var result = brush.hashCode()
        result = 31 * result + thickness.hashCode()
        return result
    }
}
