/*
 * Runs doWork and passes any Exception it throws to onError, which by default fails the
 * TaskCompletionSource given at construction.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class CallbackTask2 implements Runnable {
    public final TaskCompletionSource completer;

    public abstract void doWork();

    public void onError(Exception e) {
        // With the no-argument constructor there is no completer, so the exception is dropped
        // unless a subclass overrides onError.
        if (completer != null) {
            completer.trySetException(e);
        }

    }

    @Override
    public final void run() {
        try {
            doWork();
        } catch (Exception e) {
            onError(e);
        }

    }

    public CallbackTask2() {
        super();
        this.completer = null;
    }

    public CallbackTask2(TaskCompletionSource completer) {
        super();
        this.completer = completer;
    }
}
