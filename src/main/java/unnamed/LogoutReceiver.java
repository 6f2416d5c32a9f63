/*
 * Reacts to any broadcast by shutting down every ServiceLocator in ServiceLocator.INSTANCES while
 * holding ServiceLocator.LOCK. It then unregisters itself from the stored context, so each
 * registration handles at most one broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class LogoutReceiver extends BroadcastReceiver {
    public final Context appContext;
    public static final AtomicReference registeredReceiver = new AtomicReference();

    public LogoutReceiver(Context appContext) {
        this.appContext = appContext;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        synchronized (ServiceLocator.LOCK) {
            for (ServiceLocator locator : ServiceLocator.INSTANCES.values()) {
                locator.shutdown();
            }
        }
        // Unregistering happens after the lock is released, and only once every locator's shutdown
        // has returned.
        this.appContext.unregisterReceiver(this);
    }
}
