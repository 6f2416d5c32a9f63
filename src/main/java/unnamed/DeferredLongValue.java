/*
 * Wraps a Kotlin no-argument function and runs it when runOnce is called, in a mode fixed by the
 * constructor used. In mode 0 the function runs only for its effect and runOnce returns -1. Mode 1
 * converts the function's result to a long.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredLongValue extends LongValueBase {
  // 0: the action's result is ignored; 1: the action yields the returned value.
  public final byte mode;
  public final Function0 action;
  public DeferredLongValue(String key, boolean flag, Function0 action) {
    super(key, flag);
    this.mode = 0;
    this.action = action;
  }

  public DeferredLongValue(String key, Function0 action) {
    super(key, true);
    this.mode = 1;
    this.action = action;
  }

  @Override
  public final long runOnce() {
    byte mode = this.mode;
    Function0 action = this.action;
    switch (mode) {
      case 0:
        {
          action.invoke();
          return -1L;
        }
      default:
        // The result must be a Number, or the cast throws ClassCastException.
        return ((Number) action.invoke()).longValue();
    }
  }
}
