/*
 * Kotlin Function1 callback that stores an ioe and a tz8 built from it into OffsetState. Mode 0
 * fills the first slot and firstSize; every other mode fills the second slot and secondSize. A
 * null argument stores null together with a tz8 built from start 0 and end 0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetUpdater implements Function1 {
  public final OffsetState state;
  public final OffsetHelper helper;
  public final byte mode;

  public OffsetUpdater(OffsetState state, OffsetHelper helper, byte mode) {
    this.mode = mode;
    this.state = state;
    this.helper = helper;
  }

  @Override
  public final Object invoke(Object placeable) {
    switch (mode) {
      case 0:
        {
          int start = 0;
          int end = 0;
          if (placeable != null) {
            // Fails with NullPointerException if helper is null, but only when placeable is
            // non-null.
            helper.getClass();
            start = ((ioe) placeable).Y();
            end = ((ioe) placeable).X();
          }
          // The two ints come from Y() and X() and are packed into one long, which is then wrapped
          // in tz8.
          long range = tz8.a(start, end);
          this.state.firstSize = new tz8(range);
          this.state.first = (ioe) placeable;
          return Unit.INSTANCE;
        }
      default:
        {
          int start = 0;
          int end = 0;
          if (placeable != null) {
            helper.getClass();
            start = ((ioe) placeable).Y();
            end = ((ioe) placeable).X();
          }
          long range = tz8.a(start, end);
          this.state.secondSize = new tz8(range);
          this.state.second = (ioe) placeable;
          return Unit.INSTANCE;
        }
    }
  }
}
