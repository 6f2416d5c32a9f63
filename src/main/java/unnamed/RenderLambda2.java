/*
 * Replayable Compose call that captures every argument for SurfaceHelpers.ThemedSurface. Each time
 * it is invoked with a Composer, it calls ThemedSurface again with those values and recomputed
 * change flags.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RenderLambda2 implements Function2 {
   public final Modifier controller;
   public final boolean enabled;
   public final long endOffset;
   public final int flags;
   public final Function2 leading;
   public final long leadingOffset;
   public final short mask;
   public final Shape mods;
   public final Function0 provider;
   public final long startOffset;
   public final PaddingValues theme;
   public final long trailingOffset;

   public RenderLambda2(Function0 provider, Modifier controller, boolean enabled, Shape mods, PaddingValues theme, long leadingOffset, long endOffset, long trailingOffset, long startOffset, Function2 leading, int flags, int mask) {
      this.provider = provider;
      this.controller = controller;
      this.enabled = enabled;
      this.mods = mods;
      this.theme = theme;
      this.leadingOffset = leadingOffset;
      this.endOffset = endOffset;
      this.trailingOffset = trailingOffset;
      this.startOffset = startOffset;
      this.leading = leading;
      this.flags = flags;
      // The cast keeps only the low 16 bits of mask, so 0x10003 is stored as 3.
      this.mask = (short)mask;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // The first argument must be a Composer or the cast throws; the Integer second argument is
      // only checked for null and its value is never read.
      Composer composer = (Composer)first;
      ((Integer)second).getClass();
      // Bit 1 is forced on before mixBits, so flags 6 enters as 7, while the captured flags field
      // itself never changes.
      int changedFlags = TypeCaptureUtils.mixBits(this.flags | 1);
      SurfaceHelpers.ThemedSurface(this.provider, this.controller, this.enabled, this.mods, this.theme, this.leadingOffset, this.endOffset, this.trailingOffset, this.startOffset, this.leading, composer, changedFlags, this.mask);
      return Unit.INSTANCE;
   }
}
