/*
 * Function object that records the arguments of one of two composable calls and replays them when
 * invoked with a Composer and a change mask. The constructor chosen fixes which call is made, and
 * the shared Object fields are cast back to the types that call expects. Each invocation sets bit
 * 1 in the stored change value, passes it through TypeCaptureUtils.mixBits, forwards the stored
 * defaults, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingLambda2 implements Function2 {
   // Selects which composable call invoke() forwards to.
   public final byte variant;
   public final String firstText;
   public final String secondText;
   public final Object primaryArg;
   public final boolean flag;
   public final Object secondaryArg;
   public final Object tertiaryArg;
   public final int changed;
   public final byte defaults;

   /**
    * Variant 0 keeps the content function in tertiaryArg and the second Function1 in secondaryArg,
    * the layout invoke reads back for InputRow.
    */
   public DelegatingLambda2(String firstText, String secondText, Function1 primaryArg, Function2 content, Function1 secondaryArg, boolean flag, int changed, int defaults) {
      this.variant = 0;
      this.firstText = firstText;
      this.secondText = secondText;
      this.primaryArg = primaryArg;
      this.tertiaryArg = content;
      this.secondaryArg = secondaryArg;
      this.flag = flag;
      this.changed = changed;
      this.defaults = (byte) defaults;
   }

   /**
    * Variant 1 keeps the amount in primaryArg, the modifier in secondaryArg and the alignment in
    * tertiaryArg, matching the casts in the AmountRow branch.
    */
   public DelegatingLambda2(String firstText, String secondText, BigDecimal amount, boolean flag, Modifier modifier, androidx.compose.ui.Alignment.Horizontal alignment, int changed, int defaults) {
      this.variant = 1;
      this.firstText = firstText;
      this.secondText = secondText;
      this.primaryArg = amount;
      this.flag = flag;
      this.secondaryArg = modifier;
      this.tertiaryArg = alignment;
      this.changed = changed;
      this.defaults = (byte) defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Every variant other than 0 takes the AmountRow path, so the casts hold only for objects
      // built by the second constructor.
      switch (this.variant) {
         case 0: {
            Function1 primary = (Function1) this.primaryArg;
            Function2 content = (Function2) this.tertiaryArg;
            Function1 secondary = (Function1) this.secondaryArg;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            // Example: a stored changed of 0 becomes 1 before mixBits, and 4 becomes 5.
            int updatedChanged = TypeCaptureUtils.mixBits(this.changed | 1);
            InputRowKt.InputRow(this.firstText, this.secondText, primary, content, secondary, this.flag, composer, updatedChanged, this.defaults);
            return Unit.INSTANCE;
         }
         default: {
            BigDecimal amount = (BigDecimal) this.primaryArg;
            Modifier modifier = (Modifier) this.secondaryArg;
            androidx.compose.ui.Alignment.Horizontal alignment = (androidx.compose.ui.Alignment.Horizontal) this.tertiaryArg;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            int updatedChanged = TypeCaptureUtils.mixBits(this.changed | 1);
            AmountRowKt.AmountRow(this.firstText, this.secondText, amount, this.flag, modifier, alignment, composer, updatedChanged, this.defaults);
            return Unit.INSTANCE;
         }
      }
   }
}
