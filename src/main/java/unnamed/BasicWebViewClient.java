/*
 * Plain WebViewClient with no overrides, so WebView's default handling applies.
 */
package unnamed;

import android.webkit.WebViewClient;

public final class BasicWebViewClient extends WebViewClient {
    public BasicWebViewClient() {
    }

    /**
     * The int argument is ignored.
     */
    public BasicWebViewClient(int i) {
    }
}
