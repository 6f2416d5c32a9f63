package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-renders with the captured arguments each time it is invoked.
 */
public final class ActionInvoker4 implements Function2 {
  public final int configHeight;
  public final int configWidth;
  public final int gravity;
  public final Function0 onSelectAnswer;
  public final Function0 onClose;
  public final Function0 onRelease;

  // The last argument is not kept; invoke always passes the flags for value 1.
  public ActionInvoker4(int configHeight, int configWidth, int gravity, Function0 onSelectAnswer, Function0 onClose, Function0 onRelease, int changed) {
    this.configHeight = configHeight;
    this.configWidth = configWidth;
    this.gravity = gravity;
    this.onSelectAnswer = onSelectAnswer;
    this.onClose = onClose;
    this.onRelease = onRelease;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // p1 must be a Composer and p2 an Integer. p2 is unboxed but its value is ignored.
    Composer composer = (Composer) p1;
    ((Integer) p2).intValue();
    Equality.render(this.configHeight, this.configWidth, this.gravity, this.onSelectAnswer, this.onClose, this.onRelease, composer, ChangedFlags.update(1));
    return Unit.INSTANCE;
  }
}
