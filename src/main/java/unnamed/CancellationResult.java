/*
 * Holds two shared marker instances that are created once at class load. Both wrap a null
 * exception and equals is not overridden, so callers can tell CANCELLED from NOT_CANCELLED only by
 * identity.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationResult {

    public static CancellationResult CANCELLED;
    public static CancellationResult NOT_CANCELLED;

    public final CancellationException exception;

    public CancellationResult(CancellationException exception) {
        this.exception = exception;
    }

    static {
        // When this flag is true during class initialization, both markers stay null. The fields
        // are not final, so they can also be reassigned later.
        if (GraphState2.noDefaults) {
            CANCELLED = null;
            NOT_CANCELLED = null;
        } else {
            CANCELLED = new CancellationResult(null);
            NOT_CANCELLED = new CancellationResult(null);
        }
    }
}
