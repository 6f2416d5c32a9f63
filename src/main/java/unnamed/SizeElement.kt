/*
 * Compose modifier element that builds and updates a SizeNode1 from two Dp values. equals and
 * hashCode cover both values, so an element with unchanged values compares equal to the previous
 * one.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp

internal class SizeElement internal constructor(
    val width: Dp,
    val height: Dp
) : ModifierNodeElement<SizeNode1>() {
    override fun create(): SizeNode1 {
        val node = SizeNode1()
        node.minWidth = width
        node.maxWidth = height
        return node
    }

    /**
     * update writes the same fields as create, so a reused node ends in the same state as a new
     * one.
     */
    override fun update(node: SizeNode1) {
        node.minWidth = width
        node.maxWidth = height
    }

    override fun equals(other: Any?) = this === other || (
        other is SizeElement
            && width == other.width
            && height == other.height)

    override fun hashCode(): Int = width.hashCode() * 31 + height.hashCode()
}
