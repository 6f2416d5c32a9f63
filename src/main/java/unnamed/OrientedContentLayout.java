/*
 * Layout modifier node that loosens the incoming constraints before it measures its child, then
 * fits the child's size back into the original range. OrientedPlacement, given this node, the
 * fitted size, the placeable and the scope, handles placement, and SeriesBuilder.createSeries
 * reports the result.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;

import kotlin.jvm.functions.Function2;

/** Measures its child keeping the incoming minimum size only along {@link #axis}. */
public final class OrientedContentLayout extends ModifierNode implements LayoutNodeModifier {
    public Axis axis;
    public Function2 alignment;

    @Override
    public final MeasureResult measure(SeriesBuilder scope, Measurable measurable, long constraints) {
        int constraintMinWidth;
        // Min width is kept only for Vertical and min height only for Horizontal; any other axis
        // drops both. Example: for width 100..300, height 50..200 and Vertical, the child is
        // measured with width 100..300 and height 0..200, and a 120x30 child gives 120x50 after
        // coercion.
        if (this.axis == Axis.Vertical) {
            constraintMinWidth = Constraints2.minWidth(constraints);
        } else {
            constraintMinWidth = 0;
        }
        int constraintMinHeight = 0;
        if (this.axis == Axis.Horizontal) {
            constraintMinHeight = Constraints2.minHeight(constraints);
        }
        MeasuredPlaceable placeable = measurable.measure(ConstraintFactory.of(constraintMinWidth, Constraints2.maxWidth(constraints), constraintMinHeight, Constraints2.maxHeight(constraints)));
        int resultWidth = IntRanges.coerceIn(placeable.width, Constraints2.minWidth(constraints), Constraints2.maxWidth(constraints));
        int resultHeight = IntRanges.coerceIn(placeable.height, Constraints2.minHeight(constraints), Constraints2.maxHeight(constraints));
        OrientedPlacement layoutRunnable = new OrientedPlacement(this, resultWidth, placeable, resultHeight, scope);
        return SeriesBuilder.createSeries(scope, resultWidth, resultHeight, layoutRunnable);
    }
}
