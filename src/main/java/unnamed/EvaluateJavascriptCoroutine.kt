/*
 * Runs the given script in the bridge's WebView, doing nothing when the script is null.
 */
package unnamed

import android.webkit.WebView

suspend fun EvaluateJavascriptCoroutine(
    signBridge: SignBridge,
    html: String?
) {
    val html = html ?: return
    val view: WebView = signBridge.webView
    view.evaluateJavascript(
        html,
        StringCallback2(),
    )
}
