/*
 * Tracks one subscriber of a ValueProcessor, using the AtomicLong value as the count of requested
 * items still outstanding. emitValue hands each value to test, which turns it into onNext, onError
 * or onComplete on the downstream subscriber. While busy is set, values are buffered in
 * pendingQueue instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class ValueSubscription extends AtomicLong implements Subscription, ValuePredicate {
    public final Subscriber downstream;
    public final ValueProcessor parent;
    public volatile boolean cancelled;
    public long lastIndex;
    public boolean emitting;
    public boolean delivering;
    public Holder pendingQueue;
    public boolean busy;

    public ValueSubscription(Subscriber actual, ValueProcessor parent) {
        this.downstream = actual;
        this.parent = parent;
    }

    /**
     * Once delivering is set, later calls skip the lock and go straight to test.
     */
    public final void emitValue(long index, Object value) {
        if (this.cancelled) {
            return;
        }
        if (!this.delivering) {
            synchronized (this) {
                if (this.cancelled) {
                    return;
                }
                // A value whose index equals lastIndex is dropped.
                if (this.lastIndex == index) {
                    return;
                }
                if (this.busy) {
                    Holder queue = this.pendingQueue;
                    if (queue == null) {
                        queue = new Holder((byte) 3);
                        this.pendingQueue = queue;
                    }
                    queue.append(value);
                    return;
                }
                // The flags are set only after the locked checks pass. Cancellation is checked
                // again inside the lock because it can change after the unsynchronized check.
                this.emitting = true;
            }
            this.delivering = true;
        }
        test(value);
    }

    @Override // unnamed.Subscription
    public final void cancel() {
        // Removal from the parent happens only on the first cancel call.
        if (!this.cancelled) {
            this.cancelled = true;
            this.parent.remove(this);
        }
    }

    @Override // unnamed.Subscription
    public final void request(long n) {
        if (SubscriptionChecks.validate(n)) {
            // Only amounts that pass validate are added to the outstanding count, through addCap.
            Cancellable.addCap(this, n);
        }
    }

    /**
     * Returns true once the subscription is finished, whether by cancel, error, completion or
     * backpressure failure, and false after a normal onNext.
     */
    @Override // unnamed.ValuePredicate
    public final boolean test(Object o) {
        Subscriber subscriber = this.downstream;
        if (this.cancelled) {
            return true;
        }
        NotificationValue complete = NotificationValue.COMPLETE;
        if (o != complete) {
            if (o instanceof ErrorNotification) {
                subscriber.onError(((ErrorNotification) o).error);
                return true;
            }
            long r = get();
            if (r != 0) {
                subscriber.onNext(o);
                // Long.MAX_VALUE stands for unbounded demand and is never decremented. Otherwise
                // each delivered item takes one off the count, so 3 becomes 2.
                if (r != Long.MAX_VALUE) {
                    decrementAndGet();
                }
                return false;
            }
            // With zero outstanding requests, the subscription cancels itself before it signals a
            // BackpressureException.
            cancel();
            subscriber.onError(new BackpressureException("Could not deliver value due to lack of requests"));
            return true;
        }
        subscriber.onComplete();
        return true;
    }
}
