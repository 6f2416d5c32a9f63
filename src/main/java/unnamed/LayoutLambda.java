/*
 * Wraps a deferred call to LayoutContent.draw as a two-argument composable function: it stores the
 * drawing parameters when constructed and passes them on together with the Composer when the
 * runtime invokes it.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LayoutLambda implements Function2 {
   public final boolean enabled;
   public final Function0 onClick;
   public final Modifier stateHolder;
   public final BufferHolder settings;
   public final ThemeValues theme;
   public final ComposableLambda options;
   public final byte flags;

   public LayoutLambda(boolean enabled, Function0 onClick, Modifier stateHolder, BufferHolder settings, ThemeValues theme, ComposableLambda options, int changed, int flags) {
      this.enabled = enabled;
      this.onClick = onClick;
      this.stateHolder = stateHolder;
      this.settings = settings;
      this.theme = theme;
      this.options = options;
      // Narrowed to a byte, so only the low 8 bits of the passed value are kept and later handed
      // to draw.
      this.flags = (byte)flags;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Composer composer = (Composer)first;
      ((Integer)second).getClass();
      // The flags passed to draw come from mixing a fixed constant rather than from the incoming
      // argument.
      int updatedFlags = TypeCaptureUtils.mixBits(1572913);
      LayoutContent.draw(this.enabled, this.onClick, this.stateHolder, this.settings, this.theme, this.options, composer, updatedFlags, this.flags);
      return Unit.INSTANCE;
   }
}
