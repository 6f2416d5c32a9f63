/*
 * Implements WindowInsets as a pair of operands, minuend and subtrahend, that equality, hashing
 * and the text form all use. Each side is computed only from the subtrahend, and the result is
 * never negative.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets as Insets2
import androidx.compose.ui.unit.LayoutDirection as LayoutDirection2
import unnamed.Insets2 as FixedInsets

class ClampedDifference(
    val minuend: FixedInsets,
    val subtrahend: Insets2,
) : Insets2 {
    // Each side is the zero offset minus the subtracted side, clamped at zero.
    override fun getTop(density: Density2): Int {
        // roundToPx(0.0f) is 0, so a subtrahend top of 24 px gives -24, clamped to 0, and one of
        // -8 px gives 8.
        val value = density.roundToPx(0.0f) - subtrahend.getTop(density)
        return maxOf(value, 0)
    }

    /**
     * Left and right forward the layout direction to the subtrahend's own side lookup.
     */
    override fun getLeft(density: Density2, layoutDirection: LayoutDirection2): Int {
        val value = density.roundToPx(0.0f) - subtrahend.getLeft(density, layoutDirection)
        return maxOf(value, 0)
    }

    override fun getBottom(density: Density2): Int {
        val value = density.roundToPx(0.0f) - subtrahend.getBottom(density)
        return maxOf(value, 0)
    }

    override fun getRight(density: Density2, layoutDirection: LayoutDirection2): Int {
        val value = density.roundToPx(0.0f) - subtrahend.getRight(density, layoutDirection)
        return maxOf(value, 0)
    }

    /**
     * Two instances are equal only when both operands are equal, which keeps equals consistent
     * with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ClampedDifference &&
            other.minuend == minuend &&
            other.subtrahend == subtrahend
    }

    override fun hashCode(): Int {
        // Combines the operand hashes with the 31 multiplier so equal instances hash alike.
        return minuend.hashCode() * 31 + subtrahend.hashCode()
    }

    override fun toString(): String {
        return "($minuend - $subtrahend)"
    }
}
