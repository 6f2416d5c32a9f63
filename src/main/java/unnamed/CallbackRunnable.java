/*
 * Runs one deferred media browser request for a client identified by its Messenger binder; kind,
 * fixed by which constructor was used, picks an item lookup or a search. run finds the client in
 * the host's connections map by that binder. An unregistered client only produces a warning.
 * Otherwise the pending callback gets a -1 result while the host's currentConnection points at
 * that client.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;

public final class CallbackRunnable implements Runnable {
    // 0 for an item lookup, 1 for a search
    public final byte kind;
    public final ServiceBinderHost holder;
    public final CallbacksHandle wrapper;
    public final String id;
    public final PendingResult callback;

    public CallbackRunnable(ServiceBinderHost holder, CallbacksHandle wrapper, String id, PendingResult callback) {
        this.kind = 0;
        this.holder = holder;
        this.wrapper = wrapper;
        this.id = id;
        this.callback = callback;
    }

    public CallbackRunnable(ServiceBinderHost holder, CallbacksHandle wrapper, String id, Bundle bundle, PendingResult callback) {
        this.kind = 1;
        this.holder = holder;
        this.wrapper = wrapper;
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Clients are keyed by their Messenger's binder, so repeated requests from one
                // client resolve to the same connection entry.
                IBinder token = ((Messenger) this.wrapper.messenger).getBinder();
                MediaBrowserHost impl = (MediaBrowserHost) this.holder.service;
                ClientConnection client = (ClientConnection) impl.connections.get(token);
                if (client == null) {
                    LogHelper.warn(
                            "getMediaItem for callback that isn't registered id=", this.id, "MBServiceCompat");
                } else {
                    // currentConnection is set only for the duration of sendResult and cleared
                    // right after, so code running inside sendResult sees this client as the
                    // current one.
                    impl.currentConnection = client;
                    this.callback.sendResult(-1, null);
                    impl.currentConnection = null;
                }
                break;
            }
            // Any kind other than 0 takes the search path, which differs from the lookup path only
            // in its log message.
            default: {
                IBinder token = ((Messenger) this.wrapper.messenger).getBinder();
                MediaBrowserHost impl = (MediaBrowserHost) this.holder.service;
                ClientConnection client = (ClientConnection) impl.connections.get(token);
                if (client == null) {
                    LogHelper.warn(
                            "search for callback that isn't registered query=", this.id, "MBServiceCompat");
                } else {
                    impl.currentConnection = client;
                    this.callback.sendResult(-1, null);
                    impl.currentConnection = null;
                }
                break;
            }
        }
    }
}
