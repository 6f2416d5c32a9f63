/*
 * Holds the Throwable that a future failed with; the constructor reads FutureSettings.enabled
 * before storing it.
 */
package unnamed;

public final class FutureFailure {
    public final Throwable cause;

    public FutureFailure(Throwable th) {
        // The read initializes the settings class.
        boolean enabled = FutureSettings.enabled;
        this.cause = th;
    }

    static {
        new FutureFailure(new CodedThrowable("Failure occurred while trying to finish a future.", (byte) 8));
    }

}
