/*
 * Creates its state accessor on the first getState call through a Kotlin lazy in PUBLICATION mode.
 * In that mode concurrent first calls may each run the initializer, but only one result is kept
 * and returned.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LazyStateBinding extends BaseFragment2 implements StateOwner {
    public final Lazy stateLazy;

    public LazyStateBinding(StateContainer initializer, ChannelLimit dispatcher) {
        super(initializer, dispatcher);
        this.stateLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializerLambda((byte) 24, this));
    }

    @Override
    public final StateAccessor getState() {
        return (LazyStateAccessor) this.stateLazy.getValue();
    }
}
