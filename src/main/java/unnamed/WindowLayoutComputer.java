package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.WindowMetrics;

import androidx.annotation.NonNull;

/**
 * A component that can compute a {@link LayoutInfo} for a
 * given {@link WindowMetrics}.
 */
public interface WindowLayoutComputer {

    /**
     * Works from the metrics alone; the caller supplies density rather than a Context.
     */
    @NonNull
    LayoutInfo computeMetricsLayout(@NonNull WindowMetrics metrics, float density);

    @NonNull
    LayoutInfo computeContextLayout(@NonNull Context context, @NonNull LayoutConfig config);

    @NonNull
    LayoutInfo computeActivityLayout(@NonNull Activity activity, @NonNull LayoutConfig config);
}
