package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

/**
 * The alignment lambda of Foundation's `Arrangement.spacedBy(space)` (Arrangement$spacedBy$1):
 * the free room of a spaced arrangement goes after the children (Alignment.Start). `kind` is the
 * compiled lambda's case; every caller passes this one's (with SpacedArrangement, rtlMirror true).
 */
class AlignmentLambda(val kind: Byte) : Function2<Int, LayoutDirection, Int> {
    override fun invoke(size: Int, layoutDirection: LayoutDirection): Int =
        Alignment.Start.align(0, size, layoutDirection)
}
