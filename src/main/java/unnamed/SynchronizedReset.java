/*
 * Owns an int-keyed map and empties it while holding this object's monitor, so callers that lock
 * this instance never see a partly cleared map.
 */
package unnamed;

import kotlin.Unit;

public final class SynchronizedReset {
  public final androidx.collection.MutableIntObjectMap delegate = new androidx.collection.MutableIntObjectMap();

  public final void reset() {
    synchronized (this) {
      this.delegate.clear();
      Unit unit = Unit.INSTANCE;
    }
  }
}
