/*
 * Layout policy that gets its intrinsic sizes from its single measure method rather than from
 * separate intrinsic logic. Each default method wraps every child measurable in an
 * IntrinsicMeasurableWrapper tagged Min or Max and Width or Height. It then adapts the intrinsic
 * scope together with its layout direction, calls measure with constraints built from the given
 * size, and returns only the matching dimension of the result. An empty child list still reaches
 * measure, as an empty wrapped list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface IntrinsicMeasurePolicy {
    kbb measure(SeriesBuilder seriesBuilder, List list, long j);

    default int maxIntrinsicWidth(androidx.compose.ui.layout.IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        // Builds a new list sized to the input, so the caller's list is left unchanged while
        // measure sees only wrapped children.
        List wrapped = new ArrayList(list.size());
        int nPosition = list.size();
        for (int i2 = 0; i2 < nPosition; i2++) {
            // Each element must be an fbb; any other type fails the cast.
            fbb measurable = (fbb) list.get(i2);
            wrapped.add(new IntrinsicMeasurableWrapper(measurable, MinMax2.Max, IntrinsicDimension.Width, (byte) 0));
        }
        // The given size goes into the fourth ConstraintsBuilder slot with the value 7, and only
        // the width of the measured result is used.
        return measure(new IntrinsicScopeAdapter(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()), wrapped, ConstraintsBuilder.build(0, 0, 0, i, 7)).getWidth();
    }

    default int minIntrinsicWidth(androidx.compose.ui.layout.IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        List wrapped = new ArrayList(list.size());
        int nPosition = list.size();
        for (int i2 = 0; i2 < nPosition; i2++) {
            fbb measurable = (fbb) list.get(i2);
            wrapped.add(new IntrinsicMeasurableWrapper(measurable, MinMax2.Min, IntrinsicDimension.Width, (byte) 0));
        }
        // Differs from maxIntrinsicWidth only in the Min tag given to each wrapper.
        return measure(new IntrinsicScopeAdapter(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()), wrapped, ConstraintsBuilder.build(0, 0, 0, i, 7)).getWidth();
    }

    default int maxIntrinsicHeight(androidx.compose.ui.layout.IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        List wrapped = new ArrayList(list.size());
        int nPosition = list.size();
        for (int i2 = 0; i2 < nPosition; i2++) {
            fbb measurable = (fbb) list.get(i2);
            wrapped.add(new IntrinsicMeasurableWrapper(measurable, MinMax2.Max, IntrinsicDimension.Height, (byte) 0));
        }
        // Height queries place the size in the second ConstraintsBuilder slot with the value 13
        // instead, and read back the height.
        return measure(new IntrinsicScopeAdapter(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()), wrapped, ConstraintsBuilder.build(0, i, 0, 0, 13)).getHeight();
    }

    default int minIntrinsicHeight(androidx.compose.ui.layout.IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        List wrapped = new ArrayList(list.size());
        int nPosition = list.size();
        for (int i2 = 0; i2 < nPosition; i2++) {
            fbb measurable = (fbb) list.get(i2);
            wrapped.add(new IntrinsicMeasurableWrapper(measurable, MinMax2.Min, IntrinsicDimension.Height, (byte) 0));
        }
        return measure(new IntrinsicScopeAdapter(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()), wrapped, ConstraintsBuilder.build(0, i, 0, 0, 13)).getHeight();
    }
}
