/*
 * Forwards the first item of each quiet window and drops the rest. After an item passes, a timer
 * is scheduled on the worker, and items are ignored until it fires and run clears the emitting
 * flag. The pending timer's disposable is kept in this object's own AtomicReference slot. With a
 * 100 ms timeout and items at 0, 50 and 120 ms, the items at 0 and 120 pass and the one at 50 is
 * dropped.
 */
package unnamed;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class DebounceObserver extends AtomicReference implements Observer, Disposable, Runnable {

    public final Observer downstream;
    public final short timeout;
    public final TimeUnit unit;
    public final Scheduler.Worker scheduler;
    public Disposable upstream;
    public volatile boolean emitting;
    /**
     * Set by the first terminal event so later events are not forwarded; a second error goes to
     * RxJavaPlugins instead.
     */
    public boolean done;

    public DebounceObserver(Observer actual, long timeout, TimeUnit unit, Scheduler.Worker scheduler) {

        this.downstream = actual;
        this.timeout = (short) timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        upstream.dispose();
        scheduler.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return scheduler.isDisposed();
    }

    @Override
    public final void onComplete() {
        if (!done) {
            done = true;
            downstream.onComplete();
            // Disposing the worker also stops any pending timer.
            scheduler.dispose();
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (done) {
            RxJavaPlugins.onError(e);
            return;
        }
        done = true;
        downstream.onError(e);
        scheduler.dispose();
    }

    @Override
    public final void onNext(Object t) {
        if (!emitting && !done) {
            emitting = true;
            downstream
                    .onNext(t);
            Disposable d = (Disposable) get();
            if (d != null) {
                d.dispose();
            }
            Disposable d2 = scheduler
                    .schedule(this, timeout, unit);
            DisposableHelper.replace(this, d2);
        }
    }

    @Override
    public final void run() {
        emitting = false;
    }
}
