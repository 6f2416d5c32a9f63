/*
 * Subscribes an observer to the upstream source. When the scheduler is a BaseConstantHolder, the
 * observer is attached directly. Otherwise it goes through a WorkerObserver built from a new
 * worker and the stored flags.
 */
package unnamed;

public final class ActionSubscriber extends DelegatingWrapper {
    public final Scheduler source;
    public final int flags;

    public ActionSubscriber(PermissionRequest3 upstream, Scheduler scheduler, int flags) {
        super(upstream);
        this.source = scheduler;
        this.flags = flags;
    }

    @Override
    public final void subscribeActual(EventObserver observer) {
        Scheduler scheduler = this.source;
        boolean direct = scheduler instanceof BaseConstantHolder;
        PermissionRequest3 upstream = this.upstream;
        if (direct) {
            upstream.subscribe(observer);
            return;
        }
        // Each subscription gets its own worker.
        Worker3 worker = scheduler.createWorker();
        upstream.subscribe(new WorkerObserver(observer, worker, this.flags));
    }
}
