/*
 * Manages a single channel subscription to snapshot changes. The constructor adds a listener to
 * the shared SnapshotRegistry and keeps a handle so it can be disposed later. pending and tail
 * hold work in progress, and commit publishes pending as snapshot and rotates tail into head under
 * the base class lock. Clearing the subscription resets this state and commits, while reset
 * disposes the listener and clears everything.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.Channel;

public final class SingleSubscriptionSnapshotFlowManager extends SnapshotFlowManagerBase {
    public Object snapshot;

    public Object pending;

    public TrackedStateSet head;

    public TrackedStateSet tail;

    public Channel subscription;

    public final SubscriptionCallback subscriptionCallback = new SubscriptionCallback((byte) 28, this);
    public final ListenerHandle snapshotFlow;

    public SingleSubscriptionSnapshotFlowManager() {
        super((byte) 8);
        SnapshotListener listener = new SnapshotListener((byte) 7, this);
        SnapshotRegistry manager = SnapshotRegistry.DEFAULT;

        SnapshotRegistry.prepare(manager);
        synchronized (SnapshotRegistry.lock) {
            // The listener list is replaced by a new list with the listener appended, under the
            // registry lock so concurrent registrations are not lost.
            SnapshotRegistry.listeners = CollectionsKt.plus(SnapshotRegistry.listeners, listener);
            Unit unit = Unit.INSTANCE;
        }

        snapshotFlow = new ListenerHandle(listener, (byte) 2);
    }

    @Override
    public void onSubscriptionCleared(Channel mSubscribers) {
        subscription = null;
        pending = null;
        tail = null;
        // commit then publishes the cleared pending value, so snapshot and head both end up null.
        this.commit();
    }

    @Override
    public void onSubscriptionClosed(Channel subscribers) {
        this.pending = null;
        this.tail = null;
    }

    // Publishes the pending value and swaps the head and tail sets.
    @Override
    public void commit() {
        synchronized(this.lock) {
            this.snapshot = this.pending;
            if (this.tail == null) {
                this.head = null;
            } else {
                // The two sets swap roles: with head A and tail B the result is head B and tail A,
                // and with no head the tail receives a fresh set.
                TrackedStateSet previousHead = this.head;
                if (previousHead == null) {
                    // Reads the shared set so its holder class is initialized.
                    TrackedStateSet emptySet = TrackedStateSets.EMPTY;
                    previousHead = new TrackedStateSet();
                    this.head = previousHead;
                }

                this.head = this.tail;
                this.tail = previousHead;
            }

            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void reset() {
        snapshotFlow.dispose();
        this.pending = null;
        this.tail = null;
        synchronized(this.lock) {
            this.subscription = null;
            this.snapshot = null;
            this.head = null;
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public Function1 subscribe(Channel subscribers) {
        Channel subscription = this.subscription;
        // Subscribing again with the same channel is accepted without a report.
        if (subscription != null && !subscription.equals(subscribers)) {
            String message = "Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions";
             Preconditions.reportError(message);
        }

        this.subscription = subscribers;
        return subscriptionCallback;
    }
}
