/*
 * Wraps a source and, on each subscription, puts either a throttle or a debounce observer between
 * the source and the caller's observer. Which one is chosen by the constructor used: mode 0
 * throttles and always measures in milliseconds, while mode 1 debounces in the given unit. Each
 * subscription gets its own scheduler worker and a serializing observer around the downstream one.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DelayedEmitter extends DelegatingWrapper {
    public final byte mode;
    public final Scheduler provider;
    public final TimeUnit unit;
    /**
     * Stored as a short, so durations above 32767 wrap; for example, 40000 becomes −25536.
     */
    public final short timeoutMs;

    public DelayedEmitter(PermissionRequest3 permissionRequest, long timeoutMs, Scheduler provider) {
        super(permissionRequest);
        this.mode = 0;
        this.timeoutMs = (short) (int) timeoutMs;
        this.unit = TimeUnit.MILLISECONDS;
        this.provider = provider;
    }

    public DelayedEmitter(PermissionRequest3 permissionRequest, long timeoutMs, TimeUnit unit, Scheduler provider) {
        super(permissionRequest);
        this.mode = 1;
        this.timeoutMs = (short) (int) timeoutMs;
        this.unit = unit;
        this.provider = provider;
    }

    @Override
    public final void subscribeActual(EventObserver observer) {
        byte mode = this.mode;
        Scheduler scheduler = this.provider;
        short timeout = this.timeoutMs;
        PermissionRequest3 source = this.source;
        // Any mode other than 0 goes to the debounce branch.
        switch (mode) {
            case 0:
                // createWorker is called on every subscribe, so separate subscribers never share a
                // worker.
                source.subscribe(new ThrottleObserver(new SerializedObserver(observer), timeout, this.unit, scheduler.createWorker()));
                return;
            default:
                source.subscribe(new DebounceObserver(new SerializedObserver(observer), timeout, this.unit, scheduler.createWorker()));
                return;
        }
    }
}
