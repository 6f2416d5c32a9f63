/*
 * Wraps an integer starting value in an IntStateInit held by a new mutable Compose state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class StateFlowHolder2 implements StateSource {
    public final MutableState flow;

    public StateFlowHolder2(int i) {
        this.flow = StateFactory.mutableStateOf(new IntStateInit(i));
    }
}
