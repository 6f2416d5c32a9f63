/*
 * Runnable that captures an analytics context, an event, a duration and a flag; when run, it
 * prepares the event and then dispatches it with the captured duration and flag.
 */
package unnamed;

public final class DeferredCall3
implements Runnable {
    public final byte action;
    public final TrackedEvent event;
    public final long duration;
    public final boolean active;
    public final AnalyticsContext context;

    public DeferredCall3(AnalyticsContext analyticsContext, TrackedEvent trackedEvent, long l, boolean bl, byte action) {
        this.action = action;
        this.event = trackedEvent;
        this.duration = l;
        this.active = bl;
        this.context = analyticsContext;
    }

    @Override
    public final void run() {
        byte action = this.action;
        long duration = this.duration;
        boolean active = this.active;
        TrackedEvent scheduler = this.event;
        AnalyticsContext context = this.context;
        // Action 0 and every other value take the same steps, and in both branches prepare is
        // called before dispatch for the same event.
        switch (action) {
            default: {
                context.prepare(scheduler);
                context.dispatch(scheduler, duration, active);
                return;
            }
            case 0: {
                context.prepare(scheduler);
                context.dispatch(scheduler, duration, active);
            }
        }
    }
}
