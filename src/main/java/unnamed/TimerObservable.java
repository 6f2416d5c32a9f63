/*
 * Sets up a timer for a subscriber. Subscribing hands a TimerObserver to the observer first, then
 * passes it with delayTime in milliseconds to the scheduler's d and stores the returned handle in
 * that TimerObserver.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimerObservable extends jw6 {
    public final long delayTime;
    public final TimeUnit unit;
    public final akg scheduler;

    public TimerObservable(long j, akg scheduler) {
        this.delayTime = j;
        this.unit = TimeUnit.MILLISECONDS;
        this.scheduler = scheduler;
    }

    @Override
    public final void e(iii observer) {
        TimerObserver timerObserver = new TimerObserver(observer);
        observer.onSubscribe(timerObserver);
        fj5 schedule = this.scheduler.d(timerObserver, this.delayTime, this.unit);
        // Store the scheduled task; if the observer was disposed meanwhile, cancel it
        while (!timerObserver.compareAndSet(null, schedule)) {
            // If the swap failed but null is still read, the loop retries. If the value is
            // DISPOSED, the new handle is disposed. Any other value ends the loop and is left
            // unchanged.
            if (timerObserver.get() == null) {
                continue;
            }
            if (timerObserver.get() == lj5.DISPOSED) {
                schedule.dispose();
            }
            break;
        }
    }
}
