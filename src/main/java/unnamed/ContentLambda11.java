/*
 * Captures the arguments of one SecurityOptionRow.render call so that the composer can replay it
 * later; invoking it with a composer re-runs the render with the same values. The second argument
 * is cast to Integer and null-checked, but its value is otherwise ignored.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda11 implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final ComposableLambda $extra;
    public final byte $kind;
    public final Modifier $modifier;
    public final MarketScope $state;
    public final SizeValue2 $style;
    public final TextStyle $typography;
    public final int $value;
    public final Shape $width;

    public ContentLambda11(Modifier modifier2, MarketScope marketScope, Shape shapeSpec, SizeValue2 sizeValue2, int i, int i2, TextStyle textStyleSpec, ComposableLambda colorScheme3, int i3, int i4) {
        this.$modifier = modifier2;
        this.$state = marketScope;
        this.$width = shapeSpec;
        this.$style = sizeValue2;
        this.$value = i;
        this.$$changed = i2;
        this.$typography = textStyleSpec;
        this.$extra = colorScheme3;
        this.$$changed1 = i3;
        this.$kind = (byte) i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeHost composer = (ComposeHost) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on in the saved second flag word before mixing, and the mixed result is
        // what the replayed call receives; $$changed itself is passed through untouched.
        int changedFlags = TypeCaptureUtils.mixBits(this.$$changed1 | 1);
        SecurityOptionRow.render(this.$modifier, this.$state, this.$width, this.$style, this.$value, this.$$changed, this.$typography, this.$extra, composer, changedFlags, this.$kind);
        return Unit.INSTANCE;
    }
}
