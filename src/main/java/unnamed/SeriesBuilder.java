/*
 * Builds two convenience entry points on createInternal, which implementers supply.
 * createWithDefaults fills in EmptyLookupMap.INSTANCE as the map, and createWithMap passes null
 * for the DispatchingFunction1 argument. Both forward the two ints and the function unchanged.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.IntrinsicMeasureScope;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface SeriesBuilder extends IntrinsicMeasureScope
{
    static MeasureResult createWithDefaults(final SeriesBuilder builder, final int n, final int n2, final Function1 function1) {
        return builder.createWithMap(n, n2, EmptyLookupMap.INSTANCE, function1);
    }

    default MeasureResult createWithMap(final int n, final int n2, final Map map, final Function1 function1) {
        return this.createInternal(n, n2, map, null, function1);
    }

    MeasureResult createInternal(final int p0, final int p1, final Map p2, final DispatchingFunction1 p3, final Function1 p4);
}
