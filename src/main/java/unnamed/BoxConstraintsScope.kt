/*
 * Holds the density and constraints used to measure a constraints-aware box, and exposes the
 * maximum size in Dp and an align modifier for its children. Equality and hash use both fields, so
 * two scopes with equal density and constraints compare equal.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class BoxWithConstraintsScopeImpl(
  val density: Density,
  val constraints: Constraints
) : ConstraintsBoxScope {
  fun Modifier.align(alignment: Alignment): Modifier = this.then(AlignmentElement(alignment, false))

  /**
   * The pixel bound is converted through density: at density 2, a 300 px bound gives 150 dp. An
   * unbounded width returns Dp.Infinity instead of converting the infinite pixel value.
   */
  val maxWidth: Dp
    get() = if (constraints.hasBoundedWidth) with(density) { constraints.maxWidth.toDp() } else Dp.Infinity
  val maxHeight: Dp
    get() = if (constraints.hasBoundedHeight) with(density) { constraints.maxHeight.toDp() } else Dp.Infinity
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BoxWithConstraintsScopeImpl) return false
    return density == other.density &&
      constraints == other.constraints
  }
  override fun hashCode(): Int {
    var result = density.hashCode()
    result = 31 * result + constraints.hashCode()
    return result
  }
  override fun toString(): String =
    "BoxWithConstraintsScopeImpl(density=$density, constraints=$constraints)"
}
