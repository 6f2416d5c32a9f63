/*
 * Starts printing a page once the WebView finishes loading it. A print adapter named after the
 * file's name is asked to lay out with the stored attributes. The listener that is given the file,
 * the callback and the adapter receives the layout result.
 */
package unnamed;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;

public final class PrintWebViewClient extends WebViewClient {
    public final File file;
    public final PrintAttributes attributes;
    public final PrintCallback callback;

    public PrintWebViewClient(File file, PrintAttributes attributes, PrintCallback callback) {
        super();
        this.file = file;
        this.attributes = attributes;
        this.callback = callback;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        webView.getClass();
        url.getClass();
        File file = this.file;
        PrintDocumentAdapter adapter = webView.createPrintDocumentAdapter(file.getName());
        adapter.getClass();
        android.print.b listener = new android.print.b(file, this.callback, adapter);
        // No previous attributes, cancellation signal or extras are passed, so the layout uses
        // only the stored attributes.
        adapter.onLayout(null, this.attributes, null, listener, null);
    }
}
