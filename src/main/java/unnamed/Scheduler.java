/*
 * Base for schedulers that hand tasks to workers from createWorker, plus a clock whose source and
 * drift tolerance come from system properties. Each schedule call creates a fresh worker, so
 * separate tasks never share one.
 */
package unnamed;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {

    /**
     * True only when the property equals "true", ignoring case; otherwise now() uses wall-clock
     * milliseconds.
     */
    public static final boolean USE_NANOTIME = Boolean.getBoolean("rx2.scheduler.use-nanotime");

    public static final long DRIFT_TOLERANCE_NANOS;

    static {
        // Defaults to 15 minutes, which is 900,000,000,000 nanoseconds; a missing or unparseable
        // property falls back to 15.
        DRIFT_TOLERANCE_NANOS = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
    }


    public static long now(TimeUnit unit) {
        if (!USE_NANOTIME) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        return unit.convert(System.nanoTime(), TimeUnit.NANOSECONDS);
    }


    public final Disposable schedule(Runnable action) {
        return this.schedule(action, 0L, TimeUnit.NANOSECONDS);
    }

    public Disposable schedule(Runnable action, long delay, TimeUnit unit) {

        final Worker3 w = this.createWorker();

        final ScheduledRunnable sr = new ScheduledRunnable(action, w);

        w.schedule(sr, delay, unit);

        return sr;
    }

    public Disposable schedulePeriodically(final DelayedObserver observer, final long initialDelay, final long period, final TimeUnit unit) {
        final Worker3 worker = this.createWorker();

        final PeriodicTask periodicTask = new PeriodicTask(observer, worker, (byte) 1);

        final Disposable disposable = worker.schedulePeriodically(periodicTask, initialDelay, period, unit);

        // A rejected schedule returns EmptyDisposable.INSTANCE itself. Otherwise the caller gets
        // the PeriodicTask rather than the worker's handle.
        if (disposable == EmptyDisposable.INSTANCE) {
            return disposable;
        }

        return periodicTask;
    }

    public abstract Worker3 createWorker();
}
