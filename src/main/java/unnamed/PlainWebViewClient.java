/*
 * WebViewClient with no overrides; the int constructor argument is ignored.
 */
package unnamed;

import android.webkit.WebViewClient;

public final class PlainWebViewClient extends WebViewClient {
    public PlainWebViewClient() {}

    public PlainWebViewClient(int unused) {}
}
