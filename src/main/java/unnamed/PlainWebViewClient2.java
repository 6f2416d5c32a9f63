package unnamed;

import android.webkit.WebViewClient;

public final class PlainWebViewClient2 extends WebViewClient
{
    public PlainWebViewClient2() {
    }

    public PlainWebViewClient2(final int unused) {
    }
}
