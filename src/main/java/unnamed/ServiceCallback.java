/*
 * Binder interface for reporting a version and for passing timestamped events with parameters and
 * an origin.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface ServiceCallback extends IInterface {
  int getVersion();

  void notifyEvent(long timestampMillis, Bundle eventParams, String event, String origin);
}
