/*
 * Adapts SplitRule.checkParentMetrics to Kotlin's Function1. A WindowMetrics argument, checked
 * against the stored context, yields the rule's result. Any other argument type throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.WindowMetrics;

import kotlin.jvm.functions.Function1;

public final class WindowMetricsMapper implements Function1 {
  public final androidx.window.embedding.SplitRule calculator;
  public final Context context;

  public WindowMetricsMapper(androidx.window.embedding.SplitRule calculator, Context context) {
    this.calculator = calculator;
    this.context = context;
  }

  @Override
  public final Object invoke(Object p0) {
    WindowMetrics metrics = (WindowMetrics) p0;
    // Fails with NullPointerException on null metrics before calculator is reached.
    metrics.getClass();
    return this.calculator.checkParentMetrics$window_release(this.context, metrics);
  }
}
