/*
 * Exposes one Kotlin lazy value, which a LayoutNodeFactory builds on first access.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CachedValues {
   public static final Lazy cachedValue;

   static {
      LazyKt.lazy(new LayoutNodeFactory((byte)26));
      cachedValue = LazyKt.lazy(new LayoutNodeFactory((byte)27));
   }
}
