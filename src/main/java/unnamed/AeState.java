/*
 * Lists five states, with ordinals following declaration order from UNKNOWN to LOCKED.
 */
package unnamed;

public enum AeState {
    UNKNOWN,
    INACTIVE,
    METERING,
    CONVERGED,
    LOCKED;

    private AeState() {
    }
}
