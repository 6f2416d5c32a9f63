/*
 * Wraps a Retrofit call as a disposable: dispose sets a volatile flag and cancels the call, and
 * isDisposed reports that flag to any thread.
 */
package unnamed;

public final class CancellableDisposable implements DisposableResource {
    public final retrofit2.Call job;
    public volatile boolean disposed;

    public CancellableDisposable(retrofit2.Call job) {
        this.job = job;
    }

    @Override
    public void dispose() {
        disposed = true;
        job.cancel();
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
