/*
 * Restarts one PerpsButton composition. It captures the text, both colors, side, click handler and
 * modifier of a single call. When the composer invokes it with a Composer, it replays PerpsButton
 * with those same values.
 */
package one.mixin.android.ui.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.TypeCaptureUtils;

public final class MarketPerpsButtonContent implements Function2 {
    public final long $backgroundColor;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final long $priceColor;
    public final MarketPerpsButtonSide $side;
    public final String $text;

    public MarketPerpsButtonContent(String str, long j, long j2, MarketPerpsButtonSide marketPerpsButtonSide, Function0 function0, Modifier modifier, int changed) {
        this.$text = str;
        this.$priceColor = j;
        this.$backgroundColor = j2;
        this.$side = marketPerpsButtonSide;
        this.$onClick = function0;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        MarketPerpsButtons.PerpsButton(this.$text, this.$priceColor, this.$backgroundColor, this.$side, this.$onClick, this.$modifier, composer, TypeCaptureUtils.mixBits(3073));
        return Unit.INSTANCE;
    }
}
