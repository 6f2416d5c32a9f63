/*
 * Accepts only the modes 0, 1 and 2; every other integer, including negatives, is rejected.
 */
package unnamed;

public final class ModeValidator {
   public static final ModeValidator INSTANCE = new ModeValidator();

   public static final boolean isValidMode(int mode) {
      boolean valid;
      switch(mode) {
      case 0:
      case 1:
      case 2:
         valid = true;
         break;
      default:
         valid = false;
      }

      return valid;
   }
}
