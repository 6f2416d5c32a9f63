/*
 * Supplies a LayoutPolicy for a vertical arrangement and horizontal alignment pair. The default
 * pair always gets the one shared DEFAULT instance, and any other pair gets an instance remembered
 * in the composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

abstract class ComposeCache {
    companion object {
        @JvmField
        val DEFAULT: LayoutPolicy = LayoutPolicy(ArrangementTop.Default, ComposeEnumHelper.VERTICAL_TOP)

        // Returns the shared default policy for the default arguments, otherwise a remembered one
        @Composable
        @JvmStatic
        fun rememberCached(arrangement: VerticalArrangement, alignment: HorizontalAlignment): LayoutPolicy {
            // This check must use the same two values DEFAULT is built from, or the default pair
            // would get a fresh policy instead of the shared one.
            return if (arrangement == ArrangementTop.Default && alignment == ComposeEnumHelper.VERTICAL_TOP) {
                DEFAULT
            } else {
                // Keyed on both arguments, so a new policy is built only when either one changes
                // between recompositions.
                remember(arrangement, alignment) {
                    LayoutPolicy(arrangement, alignment)
                }
            }
        }
    }
}
