/*
 * Function2 that Compose calls with a composer and change flags; each call renders
 * ComposeUiHelpers.StateTextField again with the captured session, name, timestamp, target and
 * kind.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeferredCall implements Function2 {
   public final MutableState session;
   public final String name;
   public final long timestamp;
   public final SheetData target;
   public final short mode;
   public final byte kind;

   public DeferredCall(MutableState session, String name, long timestamp, SheetData target, int mode, int kind) {
      this.session = session;
      this.name = name;
      this.timestamp = timestamp;
      this.target = target;
      // mode and kind are narrowed to short and byte on storage, so values outside those ranges
      // wrap around.
      this.mode = (short)mode;
      this.kind = (byte)kind;
   }

   public final Object invoke(Object composer, Object changed) {
      ComposeScope scope = (ComposeScope)composer;
      ((Integer)changed).getClass();
      // The incoming changed value is only unboxed as a null check; the flags passed on come from
      // mode with bit 0 forced on, run through mixBits.
      int flags = TypeCaptureUtils.mixBits(this.mode | 1);
      ComposeUiHelpers.StateTextField(this.session, this.name, this.timestamp, this.target, scope, flags, this.kind);
      return Unit.INSTANCE;
   }
}
