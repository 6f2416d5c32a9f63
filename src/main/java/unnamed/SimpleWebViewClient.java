/*
 * A WebViewClient subclass that overrides nothing, so the platform's default handling applies; the
 * int constructor argument is ignored.
 */
package unnamed;

import android.webkit.WebViewClient;

public final class SimpleWebViewClient extends WebViewClient {
   public SimpleWebViewClient() {
   }

   public SimpleWebViewClient(int unused) {
   }
}
