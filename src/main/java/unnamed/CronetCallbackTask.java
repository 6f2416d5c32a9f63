/*
 * Deferred task that delivers one URL request callback. Kind 0 reports a finished read with a
 * ByteBuffer payload, and any other kind reports a redirect with a String URL payload. Both
 * branches wrap the UrlResponseInfo with ResponseInfoWrapper.wrap and call the callback held in
 * the CronetCallbackHolder, passing that holder's urlRequest.
 */
package unnamed;

import android.net.http.UrlResponseInfo;

import java.nio.ByteBuffer;

public final class CronetCallbackTask implements CallbackTask {
    public final byte kind;
    public final CronetCallbackHolder callback;
    public final UrlResponseInfo responseInfo;
    /**
     * Typed as Comparable because both payload kinds, ByteBuffer and String, implement it.
     */
    public final Comparable payload;

    public CronetCallbackTask(CronetCallbackHolder callback, UrlResponseInfo responseInfo, Comparable payload, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.responseInfo = responseInfo;
        this.payload = payload;
    }

    @Override
    public final Object execute() throws Exception {
        Comparable payload = this.payload;
        CronetCallbackHolder callback = this.callback;
        UrlResponseInfo responseInfo = this.responseInfo;
        switch (kind) {
            case 0:
                // The payload type must match kind: a String payload here throws
                // ClassCastException.
                ByteBuffer buffer = (ByteBuffer) payload;
                ResponseInfoWrapper wrapper = ResponseInfoWrapper.wrap(responseInfo);
                callback.callback.onReadCompleted(callback.urlRequest, wrapper, buffer);
                return null;
            default:
                String url = (String) payload;
                ResponseInfoWrapper wrapper2 = ResponseInfoWrapper.wrap(responseInfo);
                callback.callback.onRedirectReceived(callback.urlRequest, wrapper2, url);
                return null;
        }
    }
}
