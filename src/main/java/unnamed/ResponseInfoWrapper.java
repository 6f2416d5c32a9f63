/*
 * Adapts the platform's response info to Cronet's abstract class. Each getter forwards to the
 * wrapped object at call time, so the wrapper holds no values of its own. wrap is a static factory
 * equal to the constructor.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.chromium.net.UrlResponseInfo;

/** Cronet's UrlResponseInfo view of the platform (android.net.http) response info. */
public final class ResponseInfoWrapper extends UrlResponseInfo {
    /**
     * The platform response info that every getter below reads from.
     */
    public final android.net.http.UrlResponseInfo info;

    public ResponseInfoWrapper(android.net.http.UrlResponseInfo info) {
        this.info = info;
    }

    public static ResponseInfoWrapper wrap(android.net.http.UrlResponseInfo info) {
        return new ResponseInfoWrapper(info);
    }

    @Override
    public String getUrl() {
        return info.getUrl();
    }

    @Override
    public List<String> getUrlChain() {
        return info.getUrlChain();
    }

    @Override
    public int getHttpStatusCode() {
        return info.getHttpStatusCode();
    }

    @Override
    public String getHttpStatusText() {
        return info.getHttpStatusText();
    }

    @Override
    public List<Map.Entry<String, String>> getAllHeadersAsList() {
        // Returns one entry per header line, so a repeated header name appears more than once.
        return info.getHeaders().getAsList();
    }

    @Override
    public Map<String, List<String>> getAllHeaders() {
        // Groups every value under its header name, so a repeated header shows up as one key with
        // several values.
        return info.getHeaders().getAsMap();
    }

    @Override
    public boolean wasCached() {
        return info.wasCached();
    }

    @Override
    public String getNegotiatedProtocol() {
        return info.getNegotiatedProtocol();
    }

    // The platform response info does not report a proxy server.
    @Override
    public String getProxyServer() {
        return null;
    }

    @Override
    public long getReceivedByteCount() {
        return info.getReceivedByteCount();
    }
}
