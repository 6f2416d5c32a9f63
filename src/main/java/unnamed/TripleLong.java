/*
 * Immutable triple of longs whose equality compares each component with ColorUtils.areEqual and
 * whose hash combines all three components in order.
 */
package unnamed;

public final class TripleLong {
   public final long first;
   public final long second;
   public final long third;

   public TripleLong(long first, long second, long third) {
      super();
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         // Requires the exact TripleLong class, so null and other types are unequal.
         if (other != null && TripleLong.class == other.getClass()) {
            TripleLong triple = (TripleLong) other;
            int colorDefault = ColorConstants.DEFAULT;
            if (ColorUtils.areEqual(this.first, triple.first) && ColorUtils.areEqual(this.second, triple.second) && ColorUtils.areEqual(this.third, triple.third)) {
               return result;
            }

            result = false;
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      int colorDefault = ColorConstants.DEFAULT;
      ColorUtilsCompanion companion = ColorUtils.COMPANION;
      // Combines first's hash times 31 with second through HashUtils.foldLong at multiplier 31,
      // then adds third's Long hash.
      int partial = HashUtils.foldLong(Long.hashCode(this.first) * 31, 31, this.second);
      return Long.hashCode(this.third) + partial;
   }
}
