/*
 * Wraps a tp1 as a cross-axis alignment whose offset comes only from the available space and the
 * child size, ignoring layout direction, the placeable and the alignment line. Equality, hash and
 * text all follow the wrapped value, so two wrappers of equal tp1 values are interchangeable.
 */
package unnamed

final class VerticalCrossAxisAlignment(val vertical: tp1) : n7p() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VerticalCrossAxisAlignment) {
            return false
        }
        if (vertical != other.vertical) {
            return false
        }
        return true
    }

    override fun f(
        size: Int,
        space: Int,
        layoutDirection: nx9,
        placeable: ioe,
        alignmentLinePosition: Int,
    ): Int {
        // The argument order is space first, then size.
        return vertical.a(space, size)
    }

    override fun hashCode(): Int {
        return vertical.hashCode()
    }

    override fun toString(): String {
        return "VerticalCrossAxisAlignment(vertical=$vertical)"
    }
}
