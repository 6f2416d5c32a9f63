package unnamed;

public abstract class CachedValues {
   public static final AnalyticsTracker cachedValue;

   static {
      // The first lazy is built and then discarded; only the second is kept.
      LazyFactory2.lazy(new LayoutNodeFactory((byte)26));
      cachedValue = LazyFactory2.lazy(new LayoutNodeFactory((byte)27));
   }
}
