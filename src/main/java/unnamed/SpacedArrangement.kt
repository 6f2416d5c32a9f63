package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Foundation's spaced arrangement (Arrangement.SpacedAligned, whose constructor is private) as
 * compiled callers build it: `space` dp between children, mirrored in RTL when `rtlMirror`, and the
 * remaining room given to `alignment` (free size, direction -> offset of the group). Built from
 * the public spacedBy, whose alignment lambda is exactly `alignment.align(0, size, direction)`.
 */
class SpacedArrangement(
    private val space: Float,
    rtlMirror: Boolean,
    alignment: Function2<Int, LayoutDirection, Int>?,
) : Arrangement.HorizontalOrVertical {
    private val horizontal: Arrangement.Horizontal = when {
        alignment == null -> Arrangement.spacedBy(space.dp)
        rtlMirror -> Arrangement.spacedBy(space.dp, Alignment.Horizontal { size, room, dir -> alignment(room - size, dir) })
        else -> Arrangement.Absolute.spacedBy(space.dp, Alignment.Horizontal { size, room, dir -> alignment(room - size, dir) })
    }
    private val vertical: Arrangement.Vertical =
        if (alignment == null) Arrangement.spacedBy(space.dp)
        else Arrangement.spacedBy(space.dp, Alignment.Vertical { size, room -> alignment(room - size, LayoutDirection.Ltr) })

    override val spacing: Dp get() = space.dp

    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
        with(horizontal) { arrange(totalSize, sizes, layoutDirection, outPositions) }

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) =
        with(vertical) { arrange(totalSize, sizes, outPositions) }
}
