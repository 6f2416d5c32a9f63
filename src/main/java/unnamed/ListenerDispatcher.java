/*
 * Fans each lifecycle event out to every entry in a shared copy-on-write list: each method pairs
 * an entry's handler with a runnable holding this dispatcher, the entry's callback and any
 * payload, and passes both to LocalizedFormatter.postOrRun. A byte tag separates events that share
 * a runnable class.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Posts each event to every registered listener through that listener's own handler.
 */
public final class ListenerDispatcher {

    /**
     * Loops over this list work on a snapshot, so entries added or removed mid-dispatch don't
     * affect a running loop and no ConcurrentModificationException arises.
     */
    public final CopyOnWriteArrayList<ListenerEntry> listeners;
    public final int priority;
    public final DispatchTarget target;

    public ListenerDispatcher(CopyOnWriteArrayList<ListenerEntry> listeners, int priority, DispatchTarget target) {
        this.listeners = listeners;
        this.priority = priority;
        this.target = target;
    }

    public final void dispatchResult(DispatchResult result) {
        for (ListenerEntry listener : listeners) {
            DispatchCallback cb = listener.callback;
            LocalizedFormatter.postOrRun(listener.handler, new CallbackRunnable(this, cb, result, (byte)21));
        }
    }

    public final void dispatchStart() {
        for (ListenerEntry listener : listeners) {
            DispatchCallback cb = listener.callback;
            LocalizedFormatter.postOrRun(listener.handler, new StateCallbackRunnable(this, cb, (byte)1));
        }
    }

    public final void dispatchProgress(int progress) {
        for (ListenerEntry listener : listeners) {
            DispatchCallback cb = listener.callback;
            LocalizedFormatter.postOrRun(listener.handler, new IntCallbackRunnable(this, cb, progress, (byte)1));
        }
    }

    public final void dispatchError(Exception e) {
        for (ListenerEntry listener : listeners) {
            DispatchCallback cb = listener.callback;
            // Same runnable class as dispatchResult; only the tag, 20 here and 21 there, differs.
            LocalizedFormatter.postOrRun(listener.handler, new CallbackRunnable(this, cb, e, (byte)20));
        }
    }

    public final void dispatchStop() {
        for (ListenerEntry listener : listeners) {
            DispatchCallback cb = listener.callback;
            // Tag 0 here against 1 in dispatchStart is the only difference from that method.
            LocalizedFormatter.postOrRun(listener.handler, new StateCallbackRunnable(this, cb, (byte)0));
        }
    }
}
