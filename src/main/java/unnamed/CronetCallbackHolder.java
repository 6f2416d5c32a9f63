package unnamed;

import org.chromium.net.UrlRequest;

/** The Cronet callback of a request and the request it reports on. */
public final class CronetCallbackHolder {
    public final UrlRequest.Callback callback;
    public final UrlRequest urlRequest;

    public CronetCallbackHolder(UrlRequest.Callback callback, UrlRequest urlRequest) {
        this.callback = callback;
        this.urlRequest = urlRequest;
    }
}
