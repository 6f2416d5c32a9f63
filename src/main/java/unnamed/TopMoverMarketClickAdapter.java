/*
 * A function reference that lets a listener's onTopMoverMarketClicked be passed as a one-argument
 * function. Invoke casts its argument to BadgeItem, forwards it to the bound listener and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TopMoverMarketClickAdapter extends FunctionReference2 implements Function1 {
    public TopMoverMarketClickAdapter(Object obj) {
        super(1, obj, Listener3.class, "onTopMoverMarketClicked", "onTopMoverMarketClicked(Lone/mixin/android/api/response/perps/PerpsMarket;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BadgeItem market = (BadgeItem) obj;
        ((Listener3) this.receiver).onTopMoverMarketClicked(market);
        return Unit.INSTANCE;
    }
}
