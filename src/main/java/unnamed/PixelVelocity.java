/*
 * Velocity in pixels per second with two float components packed into one long, x in the high 32
 * bits and y in the low 32. The static methods work on the raw long: they unpack each half with
 * Float.intBitsToFloat, compute per component and repack with floatToRawIntBits. Instances only
 * wrap a long for equality, hashing and text.
 */
package unnamed;

public final class PixelVelocity {
   public final long packedValue;

   public PixelVelocity(long packedValue) {
      this.packedValue = packedValue;
   }

   // mask bit 1 keeps the packed x, mask bit 2 keeps the packed y
   public static long copy(long packed, float x, float y, int mask) {
      // The shift copies x's sign bit into the upper half, but the int cast keeps only x's 32
      // bits, so no harm follows.
      float newX = (mask & 1) != 0 ? Float.intBitsToFloat((int)(packed >> 32)) : x;
      float newY = (mask & 2) != 0 ? Float.intBitsToFloat((int)(packed & 4294967295L)) : y;
      // The mask removes y's sign extension. Without it, y = -1f (0xBF800000) widens to
      // 0xFFFFFFFFBF800000, and the OR would set every bit of x.
      return (long)Float.floatToRawIntBits(newX) << 32 | (long)Float.floatToRawIntBits(newY) & 4294967295L;
   }

   public static final float getX(long packed) {
      return Float.intBitsToFloat((int)(packed >> 32));
   }

   public static final float getY(long packed) {
      return Float.intBitsToFloat((int)(packed & 4294967295L));
   }

   public static final long minus(long packed, long other) {
      // Subtracts per component, so (5, 3) minus (2, 1) gives (3, 2).
      return (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(packed >> 32)) - Float.intBitsToFloat((int)(other >> 32))) << 32 | (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(packed & 4294967295L)) - Float.intBitsToFloat((int)(other & 4294967295L))) & 4294967295L;
   }

   public static final long plus(long packed, long other) {
      // Adds per component; adding other first changes nothing, because each float sum is the same
      // in either order.
      return (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(other >> 32)) + Float.intBitsToFloat((int)(packed >> 32))) << 32 | (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(other & 4294967295L)) + Float.intBitsToFloat((int)(packed & 4294967295L))) & 4294967295L;
   }

   public static final long times(long packed, float factor) {
      // Scales both components by the factor, so (2, 3) times 0.5 gives (1, 1.5).
      return (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(packed >> 32)) * factor) << 32 | (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(packed & 4294967295L)) * factor) & 4294967295L;
   }

   public static String toString(long packed) {
      return StringFormat.concat("(", getX(packed), ", ", getY(packed), ") px/sec");
   }

   @Override
   public final boolean equals(Object other) {
      // Compares raw bits, so 0.0 and -0.0 differ, while two NaNs with identical bits are equal.
      if(other instanceof PixelVelocity && this.packedValue == ((PixelVelocity)other).packedValue) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public final String toString() {
      return toString(this.packedValue);
   }
}
