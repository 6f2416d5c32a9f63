package unnamed;

import android.content.Context;
import android.view.WindowMetrics;

import kotlin.jvm.functions.Function1;

public final class WindowMetricsMapper implements Function1 {
  public final nzh calculator;
  public final Context context;

  public WindowMetricsMapper(nzh calculator, Context context) {
    this.calculator = calculator;
    this.context = context;
  }

  @Override
  public final Object invoke(Object p0) {
    WindowMetrics metrics = (WindowMetrics) p0;
    // Fails with NullPointerException on null metrics before calculator.b is reached.
    metrics.getClass();
    return this.calculator.b(this.context, metrics);
  }
}
