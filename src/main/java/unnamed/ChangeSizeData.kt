/*
 * Holds an alignment, a size function and an animation spec, with equality over those three.
 * hashCode and toString also include a fixed clip value of true, so every instance reports
 * clipping.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Alignment as Alignment2
import androidx.compose.ui.unit.IntSize

class ChangeSizeData(
    val alignment: Alignment2,
    val size: Function1<Any?, Any?>,
    val animationSpec: FiniteAnimationSpec<IntSize>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeSizeData) return false
        val that = other as ChangeSizeData
        if (this.alignment.equals(that.alignment) && this.size == that.size && this.animationSpec.equals(that.animationSpec)) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // The constant true term adds the same amount to every hash, so equal instances still hash
        // equally.
        return (((this.alignment.hashCode() * 31 + this.size.hashCode()) * 31) + this.animationSpec.hashCode()) * 31 + true.hashCode()
    }

    override fun toString(): String {
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=true)"
    }
}
