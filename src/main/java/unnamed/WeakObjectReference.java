/*
 * A WeakReference subclass that only forwards its referent, so get returns null once the referent
 * has been collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakObjectReference extends WeakReference {
  public WeakObjectReference(Object holdee) {
    super(holdee);
  }
}
