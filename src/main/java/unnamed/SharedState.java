/*
 * Exposes one shared DEFAULT instance and a NO_OP_CALLBACK; each instance owns an AtomicReference
 * that starts out null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SharedState {
    public static final SharedState DEFAULT = new SharedState();
    public static final StateCallback NO_OP_CALLBACK = new StateCallback();
    public final AtomicReference reference = new AtomicReference<>();

    public SharedState() {
    }
}
