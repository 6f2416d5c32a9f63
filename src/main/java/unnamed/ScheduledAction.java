/*
 * Function2 that holds the arguments of a status card draw so the draw can be called again later
 * with a Composer. invoke hands every stored field to StatusCardKt.drawStatusCard and returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScheduledAction implements Function2 {
   public final String tag;
   public final boolean enabled;
   public final StatusSource source;
   public final Function0 onDone;
   public final boolean visible;
   public final boolean active;
   public final WalletInfoViewModel config;
   public final boolean flag;
   public final int mode;
   public final short level;

   public ScheduledAction(String tag, boolean enabled, StatusSource source, Function0 onDone, boolean visible, boolean active, WalletInfoViewModel config, boolean flag, int mode, int level) {
      this.tag = tag;
      this.enabled = enabled;
      this.source = source;
      this.onDone = onDone;
      this.visible = visible;
      this.active = active;
      this.config = config;
      this.flag = flag;
      this.mode = mode;
      // level is narrowed to short, so values outside -32768 to 32767 wrap; for example, 40000
      // becomes -25536.
      this.level = (short)level;
   }

   // Re-runs the status card with the captured arguments.
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int flags = this.mode;
      // The low bit of mode is always set before mixing, so mode 6 becomes 7, and the mixBits
      // result is passed on as the flags.
      flags = TypeCaptureUtils.mixBits(flags | 1);
      StatusCardKt.drawStatusCard(this.tag, this.enabled, this.source, this.onDone, this.visible, this.active, this.config, this.flag, composer, flags, this.level);
      return Unit.INSTANCE;
   }
}
