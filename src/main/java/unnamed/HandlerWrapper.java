/*
 * Wraps an Android Handler. Every obtainMessage overload takes an lwi holder from a static pool
 * shared by all instances and stores the Handler's Message in its field a. The remaining methods
 * delegate straight to the Handler.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerWrapper {
    public final Handler handler;
    /**
     * The capacity of 50 is only an initial sizing hint, not a limit. Every access synchronizes on
     * this list itself.
     */
    public static final ArrayList messagePool = new ArrayList(50);

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public final lwi obtainMessage(int i) {
        lwi obtainPooledMessage = obtainPooledMessage();
        obtainPooledMessage.a = handler.obtainMessage(i);
        return obtainPooledMessage;
    }

    public final lwi obtainMessage(int i, int i2, int i4) {
        lwi obtainPooledMessage = obtainPooledMessage();
        obtainPooledMessage.a = handler.obtainMessage(i, i2, i4);
        return obtainPooledMessage;
    }

    public final lwi obtainMessage(int i, int i2, int i4, Object obj) {
        lwi obtainPooledMessage = obtainPooledMessage();
        obtainPooledMessage.a = handler.obtainMessage(i, i2, i4, obj);
        return obtainPooledMessage;
    }

    public final lwi obtainMessage(int what, Object obj) {
        lwi obtainPooledMessage = obtainPooledMessage();
        obtainPooledMessage.a = handler.obtainMessage(what, obj);
        return obtainPooledMessage;
    }

    public final void post(Runnable runnable) {
        handler.post(runnable);
    }

    public final void postDelayed(Runnable r, long j) {
        handler.postDelayed(r, j);
    }

    public final void removeCallbacksAndMessages() {
        // A null token makes the Handler drop all pending callbacks and messages, not just those
        // with a particular token.
        handler.removeCallbacksAndMessages(null);
    }

    public final void removeMessages(int what) {
        // Passes the result of what != 0 to dqo.j before any messages are removed.
        dqo.j(what != 0);
        handler.removeMessages(what);
    }

    public final void sendEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public final void sendEmptyMessageDelayed(int i, int i2) {
        // The int delay is widened to the long milliseconds the Handler expects.
        handler.sendEmptyMessageDelayed(i, i2);
    }

    // Reuses a pooled message holder when one is available.
    public static lwi obtainPooledMessage() {
        ArrayList arrayList = messagePool;
        synchronized (arrayList) {
            // An empty pool allocates a fresh holder instead of waiting.
            if (arrayList.isEmpty()) {
                return new lwi();
            }
            // Taking from the end avoids shifting the remaining elements and hands out the most
            // recently pooled holder first.
            int size = arrayList.size() - 1;
            Object remove = arrayList.remove(size);
            return (lwi) remove;
        }
    }
}
