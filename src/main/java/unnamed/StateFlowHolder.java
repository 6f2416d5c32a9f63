/*
 * Holds a value in a Compose mutable state that starts as null, and serves it only for the
 * BindingResult it was created with, matched by reference.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class StateFlowHolder extends KeyedResultBase {
    public final BindingResult binding;
    public final MutableState state;

    public StateFlowHolder(BindingResult binding) {
        this.binding = binding;
        this.state = StateFactory.createState((Object) null);
    }

    @Override
    public final boolean matches(BindingResult bindingResult) {
        return bindingResult == this.binding;
    }

    @Override
    public final Object resolve(BindingResult bindingResult) {
        // Any other binding makes Preconditions.check run with "Check failed." before the state
        // value is returned.
        if (bindingResult != this.binding) {
            Preconditions.check("Check failed.");
        }
        return this.state.getValue();
    }
}
