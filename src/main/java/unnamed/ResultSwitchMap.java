/*
 * Builds a lookup from Result ordinals to case numbers at class load: FAILURE maps to 1, NOT_FOUND
 * to 2, and every other constant to 0.
 */
package unnamed;

import one.mixin.android.util.backup.Result;

public abstract class ResultSwitchMap {
   public static final int[] $SwitchMap$one$mixin$android$util$backup$Result;

   static {
      int[] is = new int[Result.values().length];
      // Each try catches NoSuchFieldError, so if a constant is absent at runtime its slot stays 0
      // and initialization still finishes.
      try {
         is[Result.FAILURE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         is[Result.NOT_FOUND.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$one$mixin$android$util$backup$Result = is;
   }
}
