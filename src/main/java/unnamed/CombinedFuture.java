/*
 * Combines a list of futures into one future whose value is the list of their results in input
 * order. The constructor fills the result list with nulls and attaches a TaskRunner2 with each
 * input's index, so each input reports into its own slot as it finishes. Meanwhile remaining
 * counts the inputs that are still pending. Completion, cancellation and waiting all go through
 * pending, which wraps a MultiTypeHandler built over this object. get also blocks on the inputs
 * themselves before reading pending.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class CombinedFuture implements ListenableFuture {
    public ArrayList futures;
    /**
     * When true, get stops waiting on the other inputs at the first one that fails.
     */
    public final boolean failOnError;
    public ArrayList results;
    public final AtomicInteger remaining;
    public FutureCompleter resultFuture;
    public final PendingFuture pending;

    public CombinedFuture(ArrayList arrayList, boolean failOnError, Executors2 executor) {
        this.futures = arrayList;
        this.results = new ArrayList(arrayList.size());
        this.failOnError = failOnError;
        this.remaining = new AtomicInteger(this.futures.size());
        this.pending = FutureAdapters.wrap(new MultiTypeHandler((byte) 15, this));
        addListener(new MultiTaskRunnable2((byte) 26, this), Executors2.directExecutor());
        // An empty input list completes at once with an empty list. resultFuture is not assigned
        // in this constructor, so it must already be set by the time pending has been built.
        if (this.futures.isEmpty()) {
            this.resultFuture.set(new ArrayList(this.results));
            return;
        }
        // The nulls give every index a slot, so results can be written by position in whatever
        // order the inputs finish.
        for (int i = 0; i < this.futures.size(); i++) {
            this.results.add(null);
        }
        ArrayList futures = this.futures;
        for (int i2 = 0; i2 < futures.size(); i2++) {
            ListenableFuture listenableFuture = (ListenableFuture) futures.get(i2);
            listenableFuture.addListener(new TaskRunner2(this, i2, listenableFuture), executor);
        }
    }

    @Override // unnamed.ListenableFuture
    public final void addListener(Runnable listener, Executor executor) {
        this.pending.delegate.addListener(listener, executor);
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean mayInterruptIfRunning) {
        ArrayList arrayList = this.futures;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((ListenableFuture) it.next()).cancel(mayInterruptIfRunning);
            }
        }
        // Each input is cancelled first, and the returned value is only pending's outcome.
        return this.pending.cancel(mayInterruptIfRunning);
    }

    @Override // java.util.concurrent.Future
    public final Object get() throws InterruptedException, ExecutionException {
        ArrayList arrayList = this.futures;
        if (arrayList != null && !isDone()) {
            Iterator it = arrayList.iterator();
            // Waits on the inputs in list order. A failed input counts as done unless failOnError
            // cuts the wait short, while Errors and interrupts propagate at once.
            outer:
            while (it.hasNext()) {
                ListenableFuture listenableFuture = (ListenableFuture) it.next();
                while (!listenableFuture.isDone()) {
                    try {
                        listenableFuture.get();
                    } catch (Error e) {
                        throw e;
                    } catch (InterruptedException e2) {
                        throw e2;
                    } catch (Throwable unused) {
                        if (this.failOnError) {
                            break outer;
                        }
                    }
                }
            }
        }
        return this.pending.delegate.get();
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return this.pending.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.pending.delegate.isDone();
    }

    @Override // java.util.concurrent.Future
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.pending.delegate.get(timeout, unit);
    }
}
