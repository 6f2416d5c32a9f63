/*
 * Routes each incoming event to a message queue for its event type and creates the queue on first
 * use. Every step runs while holding lock. The same block also marks the dispatcher dirty and
 * wakes every thread waiting on that lock.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class QueueDispatcher implements ResultCallback3 {
    public final Object lock = new Object();
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final Holder2 queueFactory;
    public final MessageHandler handler;
    public final MessageQueue[] queues;
    public final Scheduler scheduler;
    public boolean dirty = false;

    public QueueDispatcher(Scheduler scheduler, MessageHandler handler) {
        this.queueFactory = new Holder2(handler);
        this.handler = handler;
        // One slot per type index from 0 to EventTypes.maxIndex.
        this.queues = new MessageQueue[EventTypes.maxIndex + 1];
        this.scheduler = scheduler;
    }

    @Override
    public final void onResult(Event event) {
        synchronized (this.lock) {
            this.dirty = true;
            byte index = event.type.index;
            MessageQueue existing = this.queues[index];
            if (existing == null) {
                // The queue name is built from the type's name with a "queue_" prefix.
                existing = new MessageQueue(this.handler, "queue_" + event.type.name());
                this.queues[index] = existing;
            }
            existing.onResult(event);
            // Throws NullPointerException if no scheduler was supplied.
            this.scheduler.getClass();
            this.lock.notifyAll();
        }
    }
}
