/*
 * Builds HandlerCallbackHolder objects. Each gets its own SynchronizedObjectPool of the given size
 * and the given factory, and all of them share one options object created once when the class
 * loads.
 */
package unnamed;

public abstract class RequestFactory {
   public static final ComposeEnumHelper defaultOptions;

   static {
      defaultOptions = new ComposeEnumHelper((byte)26);
   }

   public static HandlerCallbackHolder create(int size, StringBuilderFactory factory) {
      SynchronizedObjectPool pool = new SynchronizedObjectPool(size);
      ComposeEnumHelper options = defaultOptions;
      return new HandlerCallbackHolder(pool, factory, options, (byte)0);
   }
}
