/*
 * A Runnable that calls the callback's onStatus with -1 inside a trace section and ends the
 * section whether the callback returns or throws.
 */
package unnamed;

import android.os.Trace;

public final class TraceRunnable implements Runnable {
    public final StatusCallback callback;

    /**
     * Only the callback is kept; the notifier argument is not stored.
     */
    public TraceRunnable(StatusNotifier notifier, StatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The section is opened before the try, so every path out of the callback reaches an
        // endSection call.
        androidx.tracing.Trace.beginSection("");
        try {
            this.callback.onStatus(-1);
        } catch (Throwable th) {
            try {
                Trace.endSection();
            } catch (Throwable th2) {
                // An error from endSection is attached to the callback's error as suppressed, and
                // the callback's error is rethrown.
                th.addSuppressed(th2);
            }
            throw th;
        }
        Trace.endSection();
    }
}
