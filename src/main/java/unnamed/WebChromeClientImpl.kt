package unnamed

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * The web sheet's chrome client (kind 1): a page's file input opens the system chooser through
 * the sheet's file launcher; the chosen files answer the page (LauncherResultCallback).
 */
class WebChromeClientImpl(
    val kind: Int,
    val fragment: WebViewFragment,
) : WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        val launcher = fragment.fileLauncher ?: return false
        val intent = fileChooserParams?.createIntent() ?: return false
        // A request still open is answered first, so each one is answered once.
        fragment.filePathCallback?.onReceiveValue(null)
        fragment.filePathCallback = filePathCallback
        launcher.launch(intent)
        return true
    }
}
