/*
 * Adapts a Listener3 receiver into a zero-argument Kotlin function whose invoke calls onBuyClicked
 * on that receiver and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BuyButtonAction extends FunctionReference2 implements Function0 {
    public BuyButtonAction(Object receiver) {
        super(0, receiver, Listener3.class, "onBuyClicked", "onBuyClicked()V", 0);
    }

    @Override
    public final Object invoke() {
        ((Listener3) this.receiver).onBuyClicked();
        return Unit.INSTANCE;
    }
}
