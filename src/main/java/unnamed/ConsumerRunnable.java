/*
 * Forwards a connection event to the listener held in the dispatcher's registry, cast to
 * ConnectionEventListener. Mode 0 reports the connection as acquired, and any other mode reports
 * it released. Both calls unpack the Pair as an Integer first and a QueueKey second and pass the
 * stored payload along. A Pair holding other types makes run throw ClassCastException.
 */
package unnamed;

import android.util.Pair;

public final class ConsumerRunnable implements Runnable {
    public final EventDispatcher target;
    public final Pair arguments;
    public final EventPayload listener;
    public final byte mode;

    public ConsumerRunnable(final EventDispatcher target, final Pair arguments, final EventPayload listener, final byte mode) {
        this.mode = mode;
        this.target = target;
        this.arguments = arguments;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ConnectionEventListener eventListener = (ConnectionEventListener) this.target.registry.eventListener;
                int intValue = (Integer) this.arguments.first;
                QueueKey second = (QueueKey) this.arguments.second;
                eventListener.onConnectionAcquired(intValue, second, this.listener);
                return;
            }
            default:
                ((ConnectionEventListener) this.target.registry.eventListener).onConnectionReleased((Integer) this.arguments.first, (QueueKey) this.arguments.second, this.listener);
                return;
        }
    }
}
