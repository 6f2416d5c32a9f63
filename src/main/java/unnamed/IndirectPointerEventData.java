/*
 * Wraps one packed long as an immutable value object. Equality, hashing and the printed form all
 * depend only on that long, so two instances with the same bits can stand in for each other, for
 * example as map keys.
 */
package unnamed;

public final class IndirectPointerEventData {

   public final long packedValue;

   public IndirectPointerEventData(long packedValue) {
      this.packedValue = packedValue;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof IndirectPointerEventData && this.packedValue == ((IndirectPointerEventData)other).packedValue) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Uses the boxed long's hash, which folds the high 32 bits into the low 32 bits, so it stays
      // consistent with equals.
      return Long.valueOf(this.packedValue).hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("IndirectPointerEventData(packedValue=");
      builder.append(this.packedValue);
      builder.append(')');
      return builder.toString();
   }
}
