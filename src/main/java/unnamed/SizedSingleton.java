/*
 * Shared instance of this PathSegment2 subclass, built with the value 3.
 */
package unnamed;

public final class SizedSingleton extends PathSegment2 {
   public static final SizedSingleton INSTANCE = new SizedSingleton(3);

   public SizedSingleton(int value) {
      super(value);
   }
}
