package unnamed;

import java.util.concurrent.Executor;

/**
 * A resolver object for resolving the completion of an operation.
 *
 * @param <T> The type of the value used to complete the operation.
 */
public final class FutureCompleter<T> {

    /**
     * Attempts to mark the operation associated with this completer as successful.
     *
     * @param value The value to associate as the result of the operation.
     * @return True if the result was successfully set.
     */
    public final boolean set(T value) {
        this.completed = true;
        Completion completer = this.completer;
        boolean result = completer != null && completer.future.set(value);
        if (result) {
            this.tag = null;
            this.completer = null;
            this.future = null;
        }
        return result;
    }

    /**
     * Attempts to mark the operation associated with this completer as canceled. This will cause the associated future to be canceled.
     */
    public final void cancel() {
        this.completed = true;
        Completion completer = this.completer;
        if (completer != null && completer.future.cancel(true)) {
            this.tag = null;
            this.completer = null;
            this.future = null;
        }
    }

    /**
     * Attempts to mark the operation associated with this completer as failed.
     *
     * @param t The failure cause
     * @return True if the failure cause was successfully set.
     */
    public final boolean setException(Throwable t) {
        this.completed = true;
        Completion completer = this.completer;
        boolean result = completer != null && completer.future.setException(t);
        if (result) {
            this.tag = null;
            this.completer = null;
            this.future = null;
        }
        return result;
    }

    public final void addListener(Runnable listener, Executor executor) {
        ListenableFutureSetter future = this.future;
        if (future != null) {
            future.addListener(listener, executor);
        }
    }

    @Override
    public final void finalize() {
        Completion localCompleter = this.completer;
        if (localCompleter != null && !localCompleter.future.isDone()) {
            Throwable ex = new CompleterException(
                    new StringBuilder("The completer object was garbage collected - this future would otherwise never complete. The tag was: "
                            ).append(this.tag).toString(), (byte) 3);
            localCompleter.fail(ex);
        }
        if (!this.completed) {
            ListenableFutureSetter future = this.future;
            if (future != null) {
                future.set(null);
            }
        }
    }

    public Object tag; // Description for debugging
    public boolean completed; // Set to true by the set/cancel/setException methods.
    public ListenableFutureSetter future; // Resolved with null when the completer is collected before any result was attempted
    public Completion completer;
}
