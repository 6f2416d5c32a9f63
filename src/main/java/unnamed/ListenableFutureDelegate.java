/*
 * Wraps a ListenableFuture and forwards cancel, state queries, listeners, get and toString to it
 * unchanged. This lets it be used wherever a FluentFutureBase is required.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ListenableFutureDelegate extends FluentFutureBase {
    public final ListenableFuture delegate;

    public ListenableFutureDelegate(ListenableFuture delegate) {
        // Fails fast with NullPointerException on a null delegate.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean bl) {
        return this.delegate.cancel(bl);
    }

    @Override // java.util.concurrent.Future
    public final Object get() {
        // This get declares no checked exceptions, so the delegate's InterruptedException or
        // ExecutionException is rethrown unchanged through the generic cast below.
        try {
            return this.delegate.get();
        } catch (Throwable object) {
            throw rethrowUnchecked(object);
        }
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override // java.util.concurrent.Future
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is erased, so any Throwable is thrown as is. The declared return type only
        // lets callers write throw.
        throw (T) th;
    }
}
