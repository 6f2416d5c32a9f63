/*
 * Builds a table indexed by AuthStep ordinal that maps DONE to 1 and ERROR to 2, leaving every
 * other step at 0, for use by switch statements over AuthStep.
 */
package unnamed;

import one.mixin.android.ui.auth.compose.AuthStep;

public abstract class AuthStepSwitchMap {
   public static final int[] $SwitchMap$one$mixin$android$ui$auth$compose$AuthStep;

   static {
      int[] map = new int[AuthStep.values().length];
      // A NoSuchFieldError for a missing constant is swallowed so that the remaining entries are
      // still filled.
      try {
         map[AuthStep.DONE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         map[AuthStep.ERROR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$one$mixin$android$ui$auth$compose$AuthStep = map;
   }
}
