/*
 * Passes a byte prefix and an int value straight to ScrollInterpolator.
 */
package unnamed;

public final class BytePrefixedValue extends ScrollInterpolator {
   public BytePrefixedValue(byte prefix, int value) {
      super(prefix, value);
   }
}
