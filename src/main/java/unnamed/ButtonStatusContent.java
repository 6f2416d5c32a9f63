/*
 * Composable content lambda whose kind byte picks one of two layouts, both reading the shared
 * MutableState and the enabled flag captured at construction. Each layout first asks
 * ComposerHelper.shouldExecute whether to run and otherwise skips to the group end. Distinct
 * replace-group keys keep each branch's composition slots separate.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ButtonStatusContent implements TriFunction {
   public ButtonStatusContent(boolean enabled, MutableState isWaitingState, byte kind) {
      this.kind = kind;
      this.enabled = enabled;
      this.isWaitingState = isWaitingState;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      byte kind = this.kind;
      n3i state = this.isWaitingState;
      boolean enabled = this.enabled;
      sac modifier = sac.b;
      switch(kind) {
      case 0: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // The flag is true unless the bits under 0x11 equal 16; together with bit 0, it lets
         // ComposerHelper.shouldExecute choose between running and skipping.
         if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 0x11) != 16)) {
            // When enabled, only an e6f.b element sized 24 with color ze3.e is shown; otherwise a
            // text label is shown.
            if (enabled) {
               composer.startReplaceGroup(-1216739944);
               e6f.b(wrh.k(modifier, 24.0F), ze3.e, 2.0F, 0L, 0, composer, 438, 24);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(-1216452512);
               String text = sfp.b(2132017779, composer);
               long fontSize = kph.f(16);
               long color;
               // For kind 0 the state holds a String: blank text colors the label with the theme's
               // primary color, and other text uses ze3.e.
               if (StringsKt.isBlank((String)state.getValue())) {
                  composer.startReplaceGroup(1761881907);
                  color = ((ColorScheme2)composer.consume(ThemeDefaults.defaultTheme)).primary;
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(1761882606);
                  composer.endReplaceGroup();
                  color = ze3.e;
               }

               g0j.b(text, null, color, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
               composer.endReplaceGroup();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 0x11) != 16)) {
            // For other kinds the state holds a Boolean. The icon shows only when it matches
            // enabled; otherwise an rdp.c element with the same 20 size modifier is emitted.
            if (((Boolean)state.getValue()).booleanValue() == enabled) {
               composer.startReplaceGroup(-1059340830);
               uqd painter = qcn.d(2131231709, 0, composer);
               long tint = ((ColorScheme2)composer.consume(ThemeDefaults.defaultTheme)).secondary;
               ig8.a(painter, null, wrh.k(modifier, 20.0F), tint, composer, 440, 0);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(-1058948866);
               rdp.c(composer, wrh.k(modifier, 20.0F));
               composer.endReplaceGroup();
            }

            rdp.c(composer, wrh.o(modifier, 8.0F));
            // The label's string resource is chosen by enabled, and the label is tinted with the
            // theme's secondary color.
            g0j.b(sfp.b(enabled ? 2132019648 : 2132019630, composer), null, ((ColorScheme2)composer.consume(ThemeDefaults.defaultTheme)).secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }

   public final byte kind;
   public final boolean enabled;
   public final MutableState isWaitingState;
}
