/*
 * Wraps a callback so that invoking it first records a tracking event and then runs the wrapped
 * action. Both kind branches do the same thing, so kind does not change behaviour.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PerpsHomeCardAction implements Function0 {
    public final byte kind;
    public final Function0 action;

    public PerpsHomeCardAction(Function0 action, byte kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Analytics.track("perps_home_card", null);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                Analytics.track("perps_home_card", null);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
