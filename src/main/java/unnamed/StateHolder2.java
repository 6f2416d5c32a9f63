/*
 * Holds the StateStore passed at construction in the final field source.
 */
package unnamed;

import unnamed.crypto.StateStore;

public final class StateHolder2 {
    public final StateStore source;

    public StateHolder2(StateStore source) {
        this.source = source;
    }
}
