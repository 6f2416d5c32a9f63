package unnamed

import androidx.activity.OnBackPressedCallback

/**
 * Back press in a web sheet (kind 15): the page goes back while it has history, else the sheet
 * is dismissed, as its close button does.
 */
class BackPressHandler(
    val fragment: WebViewFragment,
    val dialog: BottomSheet,
    val kind: Int,
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        val webView = WebContainerBinding.bind(fragment.contentView!!).webView
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            fragment.dismiss()
        }
    }
}
