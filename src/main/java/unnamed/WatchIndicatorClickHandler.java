/*
 * Zero-argument function reference bound to a Listener3 receiver; invoke calls the listener and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WatchIndicatorClickHandler extends FunctionReference2 implements Function0 {
    public WatchIndicatorClickHandler(Object receiver) {
        // Arity 0; the superclass keeps receiver for the cast in invoke.
        super(0, receiver, Listener3.class, "onWatchIndicatorClicked", "onWatchIndicatorClicked()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((Listener3) this.receiver).onVolume();
        return Unit.INSTANCE;
    }
}
