/*
 * Packs a callback and the market item it acts on into a no-argument function that can be stored
 * and run later.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import one.mixin.android.vo.market.MarketItem;

public final class MarketItemClickAction implements Function0 {
    public final byte variant;
    public final MarketItem item;
    public final Function1 onClick;

    public MarketItemClickAction(Function1 function1, MarketItem marketItem, byte b) {
        this.variant = b;
        this.onClick = function1;
        this.item = marketItem;
    }

    @Override
    public final Object invoke() {
        byte b = this.variant;
        MarketItem marketItem = this.item;
        Function1 function1 = this.onClick;
        // Every variant, including values above 3, does the same thing: pass the stored item to
        // onClick and return Unit, so the byte changes nothing in behavior here.
        switch (b) {
            case 0:
                function1.invoke(marketItem);
                return Unit.INSTANCE;
            case 1:
                function1.invoke(marketItem);
                return Unit.INSTANCE;
            case 2:
                function1.invoke(marketItem);
                return Unit.INSTANCE;
            case 3:
                function1.invoke(marketItem);
                return Unit.INSTANCE;
            default:
                function1.invoke(marketItem);
                return Unit.INSTANCE;
        }
    }
}
