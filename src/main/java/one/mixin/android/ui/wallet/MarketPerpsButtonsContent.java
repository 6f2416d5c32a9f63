/*
 * Fills the perps button Box with two PerpsButton calls: long aligned to the start and short
 * aligned to the end. It receives the Box constraints scope, the Composer and change flags. It
 * holds the colors and click handlers chosen by PerpsButtonsRow.
 */
package one.mixin.android.ui.wallet;

import unnamed.ComposerHelper;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.BoxConstraintsScope;
import unnamed.ComposeEnumHelper;
import unnamed.LayoutModifiers;
import unnamed.StringResources;
import unnamed.TriFunction;

public final class MarketPerpsButtonsContent implements TriFunction {
    public final long $longBackground;
    public final long $longColor;
    public final Function0 $onLongClick;
    public final Function0 $onShortClick;
    public final long $shortBackground;
    public final long $shortColor;

    public MarketPerpsButtonsContent(long j, long j2, Function0 function0, long j3, long j4, Function0 function02) {
        this.$longColor = j;
        this.$longBackground = j2;
        this.$onLongClick = function0;
        this.$shortColor = j3;
        this.$shortBackground = j4;
        this.$onShortClick = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxConstraintsScope boxConstraintsScope = (BoxConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        boxConstraintsScope.getClass();
        int i = intValue;
        // The scope is tested for change only when the caller has not already supplied flags for
        // it.
        if ((intValue & 6) == 0) {
            i = (composer.changed(boxConstraintsScope) ? 4 : 2) | intValue;
        }
        // Unless the composer reports it can skip with nothing changed, both buttons are emitted.
        // Otherwise the group is skipped and the previous buttons remain.
        if (ComposerHelper.shouldExecute(composer, i & 1, (i & 19) != 18)) {
            // f is half of maxWidth plus 16. For example, a maxWidth of 360 gives f = (360 + 16) /
            // 2 = 188. Both buttons use f as horizontal padding.
            float f = (boxConstraintsScope.maxWidth() + 16.0f) / 2.0f;
            long j = this.$longColor;
            long j2 = this.$longBackground;
            Function0 function0 = this.$onLongClick;
            // The long button is aligned CENTER_START in the box, with its text from a string
            // resource and the long colors and handler.
            MarketPerpsButtons.PerpsButton(StringResources.string(2132017681, composer), j, j2, MarketPerpsButtonSide.LONG, function0, LayoutModifiers.paddingHorizontalAll(boxConstraintsScope.applyModifier(Modifier.Companion, ComposeEnumHelper.CENTER_START), f), composer, 3072);
            // The short button mirrors it at CENTER_END, with the short colors and handler.
            MarketPerpsButtons.PerpsButton(StringResources.string(2132018134, composer), this.$shortColor, this.$shortBackground, MarketPerpsButtonSide.SHORT, this.$onShortClick, LayoutModifiers.paddingHorizontalAll(boxConstraintsScope.applyModifier(Modifier.Companion, ComposeEnumHelper.CENTER_END), f), composer, 3072);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
