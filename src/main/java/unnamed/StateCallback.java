/*
 * Function whose behaviour depends on kind. Kind 0 takes a StateValue, stores it in the holder's
 * current state and then passes it to the callback, skipping either step when its target is null.
 * Any other kind adds the callback to the holder's listeners and returns a Disposable built from
 * the holder and the callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateCallback implements Function1 {
    public final byte kind;
    public final StateHolder stateHolder;
    public final Function1 callback;

    public StateCallback(StateHolder stateHolder0, Function1 callback, byte kind) {
        this.kind = kind;
        stateHolder = stateHolder0;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        if (this.kind != 0) {
            // registers the callback and returns a handle that removes it again
            this.stateHolder.listeners.add(this.callback);
            return new Disposable(this.stateHolder, this.callback, (byte) 15);
        }
        StateValue state = (StateValue) arg;
        StateHolder stateHolder = this.stateHolder;
        if (stateHolder != null) {
            stateHolder.current.setValue(state);
        }
        Function1 callback = this.callback;
        if (callback != null) {
            callback.invoke(state);
        }
        return Unit.INSTANCE;
    }
}
