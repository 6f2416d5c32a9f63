/*
 * Immutable value holding a width, a height and an integer format code, with equality and hashing
 * over all three fields so instances compare by content and can serve as map keys.
 */
package unnamed;

public final class InputConfig {
   public final int width;
   public final int height;
   public final int format;

   public InputConfig(int width, int height, int format) {
      this.width = width;
      this.height = height;
      this.format = format;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InputConfig)) {
         return false;
      } else {
         InputConfig config = (InputConfig)other;
         if (this.width != config.width) {
            return false;
         } else if (this.height != config.height) {
            return false;
         } else {
            return this.format == config.format;
         }
      }
   }

   /**
    * Computes (width*31 + height)*31 + format, consistent with equals; for width 2, height 3,
    * format 4 this is (62+3)*31+4 = 2019.
    */
   @Override
   public final int hashCode() {
      int hash = Integer.hashCode(this.width) * 31;
      int mixed = (hash + Integer.hashCode(this.height)) * 31;
      return Integer.hashCode(this.format) + mixed;
   }

   @Override
   public final String toString() {
      // The printed label reads InputConfigData rather than the class name.
      return new StringBuilder("InputConfigData(width=").append(this.width).append(", height=").append(this.height)
              .append(", format=").append(this.format).append(')').toString();
   }
}
