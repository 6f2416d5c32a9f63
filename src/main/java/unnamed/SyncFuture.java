/*
 * A Future whose Integer result is set once through setResult, which also releases a one-shot
 * latch. The constructor links this future into the request's future field. Each get first hands
 * the request to the callback and then waits on the latch; the timed get returns whatever result
 * is present when the wait ends, which is null if it timed out first.
 */
package unnamed;

import unnamed.sync.PendingRequest;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class SyncFuture implements Future {
    public final CountDownLatch latch = new CountDownLatch(1);
    public volatile Integer result = null;
    public final ResultCallback3 executor;
    public final PendingRequest request;

    public SyncFuture(ResultCallback3 resultCallback3, PendingRequest request) {
        this.executor = resultCallback3;
        this.request = request;
        request.future = this;
    }

    public final void setResult(int result) {
        // The result is written before countDown, so a thread released from await sees it; later
        // calls overwrite the value but the latch stays open.
        this.result = Integer.valueOf(result);
        this.latch.countDown();
    }

    @Override
    public final boolean cancel(boolean z) {
        // Cancellation is not supported: cancel always returns false and isCancelled always
        // reports false.
        return false;
    }

    @Override
    public final boolean isDone() {
        return this.latch.getCount() == 0;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final Object get() throws InterruptedException {
        // The callback is invoked on every get call, not only the first.
        this.executor.onResult(this.request);
        this.latch.await();
        return this.result;
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException {
        this.executor.onResult(this.request);
        this.latch.await(timeout, unit);
        return this.result;
    }
}
