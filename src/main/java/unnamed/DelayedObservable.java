/*
 * Emits to an observer on a fixed-rate schedule in milliseconds, after an initial delay, through
 * the given scheduler.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DelayedObservable extends PermissionRequest3 {
    public final long delay;
    public final long period;
    public final TimeUnit unit;
    public final TaskScheduler scheduler;

    public DelayedObservable(final long delay, final long period, TaskScheduler scheduler0) {
        this.delay     = delay;
        this.period    = period;
        this.unit      = TimeUnit.MILLISECONDS;
        this.scheduler = scheduler0;
    }

    @Override
    public final void subscribeActual(EventObserver observer) {
        DelayedObserver observer0 = new DelayedObserver(observer);
        // onSubscribe runs before scheduling so the observer can dispose at once; setOnce then
        // ties the task's disposable to the observer.
        observer.onSubscribe(observer0);
        TaskScheduler scheduler0 = this.scheduler;
        // A BaseConstantHolder scheduler is bypassed: a new QueueWorker runs the periodic task,
        // and disposing the observer disposes that worker.
        if (scheduler0 instanceof BaseConstantHolder) {
            TaskWorker worker = new QueueWorker();
            DisposableRefs.setOnce(observer0, worker);
            long period = this.period;
            TimeUnit unit = this.unit;
            worker.schedulePeriodically(observer0, delay, period, unit);
            return;
        }
        long period = this.period;
        TimeUnit unit = this.unit;
        DisposableRefs.setOnce(observer0,
                scheduler0.schedulePeriodicallyDirect(observer0, delay, period, unit));
    }
}
