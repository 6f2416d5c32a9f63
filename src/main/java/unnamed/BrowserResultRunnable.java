/*
 * Defers a media-browser request so it runs later on whatever thread executes it: kind 0 serves an
 * item lookup by media id and kind 1 a search by query. Both kinds find the caller's registered
 * connection through the binder of its Messenger. An unknown caller is only logged, while a known
 * one becomes the service's current connection for exactly the span of sending the result.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;

public final class BrowserResultRunnable implements Runnable {

    public final byte kind;
    public final ServiceDelegate service;
    public final MediaHelper connection;
    public final String parameter;
    public final ResultSink result;

    public BrowserResultRunnable(ServiceDelegate service, MediaHelper connection, String mediaId, ResultSink result) {
        this.kind = 0;
        this.service = service;
        this.connection = connection;
        this.parameter = mediaId;
        this.result = result;
    }

    public BrowserResultRunnable(ServiceDelegate service, MediaHelper connection, String query, Bundle extras, ResultSink result) {
        this.kind = 1;
        this.service = service;
        this.connection = connection;
        this.parameter = query;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ServiceDelegate service = this.service;
                final MediaHelper connectionRecord = this.connection;
                final String mediaId = this.parameter;
                final ResultSink result = this.result;
                // The connections map is keyed by the client's binder, so the lookup uses the
                // Messenger's IBinder rather than the Messenger itself.
                final IBinder token = ((Messenger) connectionRecord.messenger).getBinder();
                final BinderDeathRecipient browserHolder = (BinderDeathRecipient) ((MediaSession2) service.target).connections.get(token);
                // A null lookup means no connection is registered for this binder, so the request
                // is logged under the MBServiceCompat tag and the result is never sent.
                if (browserHolder == null) {
                    BuilderFinisher.logMessage("getMediaItem for callback that isn't registered id=", mediaId, "MBServiceCompat");
                } else {
                    final MediaSession2 mediaSession2 = (MediaSession2) service.target;
                    // The current connection is set before sending and cleared right after, so
                    // code reached during send sees which client the result belongs to, and later
                    // requests do not inherit it.
                    mediaSession2.currentConnection = browserHolder;
                    result.send(-1, null);
                    mediaSession2.currentConnection = null;
                }
                break;
            default:
                ServiceDelegate service2 = this.service;
                final MediaHelper connectionRecord2 = this.connection;
                final String query = this.parameter;
                final ResultSink result2 = this.result;
                final IBinder token2 = ((Messenger) connectionRecord2.messenger).getBinder();
                final BinderDeathRecipient browserHolder2 = (BinderDeathRecipient) ((MediaSession2) service2.target).connections.get(token2);
                // Same lookup and bracketing as kind 0, with the query in the log message.
                if (browserHolder2 == null) {
                    BuilderFinisher.logMessage("search for callback that isn't registered query=", query, "MBServiceCompat");
                } else {
                    final MediaSession2 mediaSession22 = (MediaSession2) service2.target;
                    mediaSession22.currentConnection = browserHolder2;
                    result2.send(-1, null);
                    mediaSession22.currentConnection = null;
                }
                break;
        }
    }
}
