/*
 * Holds every argument of one PerpsMarginUi.TextActionRow call so that Compose can call the row
 * again with the same values when it recomposes this scope. Invoking it with a Composer replays
 * the stored title, subtitle, total, flags and action, so each instance always redraws the same
 * row.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {
   public final String $title;
   public final String $subtitle;
   public final long $totalNow;
   public final boolean $needChevron;
   public final boolean $needMiddleSpace;
   public final Function0 $action;
   public final int $$changed;
   public final byte $$default;

   public DialogContent(String title, String subtitle, long totalNow, boolean needChevron, boolean needMiddleSpace, Function0 action, int changed, int defaults) {
      this.$title = title;
      this.$subtitle = subtitle;
      this.$totalNow = totalNow;
      this.$needChevron = needChevron;
      this.$needMiddleSpace = needMiddleSpace;
      this.$action = action;
      this.$$changed = changed;
      // Only the low 8 bits of the defaults mask survive the narrowing, for example 0x103 is
      // stored as 3.
      this.$$default = (byte) defaults;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      ((Integer) p2).getClass();
      // Sets the lowest bit of the stored change mask before converting it, for example 6 becomes
      // 7.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      PerpsMarginUi.TextActionRow(this.$title, this.$subtitle, this.$totalNow, this.$needChevron, this.$needMiddleSpace, this.$action, composer, flags, this.$$default);
      return Unit.INSTANCE;
   }
}
