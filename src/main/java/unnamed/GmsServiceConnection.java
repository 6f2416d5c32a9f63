/*
 * Turns service binding callbacks into messages on the ServiceClient's handler. A connect with a
 * binder stores a service broker under serviceBrokerLock, then sends message 7 with clientId and a
 * ForwardingStateCallback. A connect with a null binder sends message 4 or 5, depending on the
 * client state. A disconnect clears the broker under the same lock and sends message 6. Apart from
 * the broker field, the follow-up work is left to whatever handles these messages.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {
    public final int clientId;
    public final ServiceClient clientManager;

    public GmsServiceConnection(ServiceClient clientManager, int clientId) {
        this.clientManager = clientManager;
        this.clientId = clientId;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        int what;
        ServiceClient client = this.clientManager;
        // For a null binder, state 3 marks disconnectPending and reports 5, and any other state
        // reports 4. Both messages carry the current connectionCounter and arg2 16.
        if(binder == null) {
            byte state;
            synchronized(client.stateLock) {
                state = client.state;
            }
            if(state == 3) {
                client.disconnectPending = true;
                what = 5;
            }
            else {
                what = 4;
            }
            Handler handler = client.handler;
            handler.sendMessage(handler.obtainMessage(what, client.connectionCounter.get(), 16));
            return;
        }
        synchronized(client.serviceBrokerLock) {
            // queryLocalInterface returns an object only for a binder in this process. A matching
            // ServiceBrokerProxy is reused, and anything else gets a new proxy around the binder.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            client.serviceBroker = localInterface == null || !(localInterface instanceof ServiceBrokerProxy) ? new ServiceBrokerProxy(binder) : ((ServiceBrokerProxy)localInterface);
        }
        ServiceClient connectedClient = this.clientManager;
        int id = this.clientId;
        // Here arg1 is this connection's clientId rather than the connectionCounter used on the
        // null-binder path, and arg2 is -1.
        ForwardingStateCallback stateCallback = new ForwardingStateCallback(connectedClient, 0, null);
        Handler handler = connectedClient.handler;
        handler.sendMessage(handler.obtainMessage(7, id, -1, stateCallback));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ServiceClient client = this.clientManager;
        synchronized(client.serviceBrokerLock) {
            // The same lock as the connect path, so the broker is never set and cleared at once.
            client.serviceBroker = null;
        }
        ServiceClient disconnectedClient = this.clientManager;
        int id = this.clientId;
        Handler handler = disconnectedClient.handler;
        // Message 6 carries clientId and arg2 1.
        handler.sendMessage(handler.obtainMessage(6, id, 1));
    }
}
