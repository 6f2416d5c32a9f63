/*
 * Wraps a handler as a no-argument function that calls its Listener3 method onReferralClicked and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReferralClickAdapter extends FunctionReference2 implements Function0 {
    public ReferralClickAdapter(Object handler) {
        super(0, handler, Listener3.class, "onReferralClicked", "onReferralClicked()V", 0);
    }

    @Override
    public final Object invoke() {
        ((Listener3) this.receiver).onReferralClicked();
        return Unit.INSTANCE;
    }
}
