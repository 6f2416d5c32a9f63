/*
 * Compose measure policy that sizes a hosted Android View by calling View.measure. Intrinsic
 * queries leave one axis unspecified and bound the other by the given size and the view's layout
 * params, so the min and max queries return the same number. measure copies nonzero minimum
 * constraints onto the first child, measures the view against the constraint ranges and reports
 * the measured size with a PlacementBlock. A view with no children simply takes the minimum
 * constraints.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.IntrinsicMeasureScope;

import java.util.List;

public final class ViewMeasurePolicy implements IntrinsicMeasurePolicy {

    public final ComposeHostView view;

    public final Alignment alignment;

    public ViewMeasurePolicy(ComposeHostView view, Alignment alignment) {
        this.view = view;
        this.alignment = alignment;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope measureScope, List measurables, int height) {
        // A spec of 0 means UNSPECIFIED with size 0, so the width is free while the height spec is
        // built from the given height and the layout height.
        view.measure(0, ConstraintUtils.toMeasureSpec(0, height, view.getLayoutParams().height));
        return view.getMeasuredWidth();
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope measureScope, List measurables, int height) {
        view.measure(0, ConstraintUtils.toMeasureSpec(0, height, view.getLayoutParams().height));
        return view.getMeasuredWidth();
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope measureScope, List measurables, int width) {
        // Same as the width queries with the axes swapped.
        view.measure(ConstraintUtils.toMeasureSpec(0, width, view.getLayoutParams().width), 0);
        return view.getMeasuredHeight();
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope measureScope, List measurables, int width) {
        view.measure(ConstraintUtils.toMeasureSpec(0, width, view.getLayoutParams().width), 0);
        return view.getMeasuredHeight();
    }

    @Override
    public final MeasureResult measure(SeriesBuilder measureScope, List measurables, long constraints) {
        if (view.getChildCount() == 0) {
            // With no child there is nothing to measure, so constraints with a 0x0 minimum produce
            // a 0x0 result.
            return SeriesBuilder.createSeries(measureScope, Constraints2.minWidth(constraints), Constraints2.minHeight(constraints), new EmptyPlacement((byte) 0));
        } else {
            // A zero minimum is skipped so the child's own minimum is not reset; with minWidth 48,
            // the child is asked to be at least 48 wide.
            if (Constraints2.minWidth(constraints) != 0) {
                view.getChildAt(0).setMinimumWidth(Constraints2.minWidth(constraints));
            }
            if (Constraints2.minHeight(constraints) != 0) {
                view.getChildAt(0).setMinimumHeight(Constraints2.minHeight(constraints));
            }

            // Both axes use the full min-to-max range of the constraints together with the
            // matching layout param.
            view.measure(ConstraintUtils.toMeasureSpec(Constraints2.minWidth(constraints), Constraints2.maxWidth(constraints), view.getLayoutParams().width), ConstraintUtils.toMeasureSpec(Constraints2.minHeight(constraints), Constraints2.maxHeight(constraints), view.getLayoutParams().height));
            return SeriesBuilder.createSeries(measureScope, view.getMeasuredWidth(), view.getMeasuredHeight(), new PlacementBlock(view, alignment, (byte) 2));
        }
    }
}
