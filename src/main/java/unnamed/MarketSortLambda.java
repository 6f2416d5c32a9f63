/*
 * A Function2 that replays one of two composable calls with captured arguments. Kind 0 calls
 * BadgeComposable.sortHeader, and kind 1 or any other kind calls MarketContent.valueRow. The
 * fields are shared between the two shapes, so what each one holds depends on kind. invoke takes
 * the Composer and an Integer and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.ui.home.web3.market.MarketSortColumn;

public final class MarketSortLambda implements Function2 {
    public final LambdaFunction callback;
    /**
     * Only the lowest eight bits of the passed int are kept; for example 0x101 becomes 1.
     */
    public final byte defaultBits;
    public final byte kind;
    public final Object primary;
    public final Object extra;
    public final Object state;
    public final Object value;
    public final String title;
    public final int changedBits;

    public MarketSortLambda(String title, MarketSortColumn sortColumn, MarketSortState sortState, Modifier modifier, MarketScope scope, Function1 callback, int changedBits, int defaultBits) {
        // For kind 0, primary is the sort column, state the sort state, extra the modifier, value
        // the scope and callback the Function1.
        this.kind = 0;
        this.title = title;
        this.primary = sortColumn;
        this.state = sortState;
        this.extra = modifier;
        this.value = scope;
        this.callback = callback;
        this.changedBits = changedBits;
        this.defaultBits = (byte) defaultBits;
    }

    /**
     * For kind 1, primary is the Integer, state the ComposableLambda, extra the Color2, value the
     * String and callback the Function0.
     */
    public MarketSortLambda(Integer num, ComposableLambda colorScheme3, String str, Color2 color2, String str2, Function0 function0, int i, int i2) {
        this.kind = 1;
        this.primary = num;
        this.state = colorScheme3;
        this.title = str;
        this.extra = color2;
        this.value = str2;
        this.callback = function0;
        this.changedBits = i;
        this.defaultBits = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        // changedBits is ORed with 1 before mixBits, so 4 becomes 5.
        int l = TypeCaptureUtils.mixBits(this.changedBits | 1);
        switch (b) {
            case 0:
                ((Integer) obj2).getClass();
                // The cast on obj2 above fails unless the second argument is a non-null Integer.
                // The Composer is passed as the first argument.
                BadgeComposable.sortHeader(this.title, (MarketSortColumn) this.primary, (MarketSortState) this.state, (Modifier) this.extra, (MarketScope) this.value, (Function1) this.callback, (Composer) obj, l, this.defaultBits);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                MarketContent.valueRow((Integer) this.primary, (ComposableLambda) this.state, this.title, (Color2) this.extra, (String) this.value, (Function0) this.callback, (Composer) obj, l, this.defaultBits);
                return Unit.INSTANCE;
        }
    }
}
