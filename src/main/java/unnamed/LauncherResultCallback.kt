package unnamed

import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The web sheet's activity results: kind 0 the file chooser (the picked files answer the page's
 * pending request, or null when nothing was picked), kind 1 the camera (handled as request 3 by
 * the sheet's onActivityResult).
 */
class LauncherResultCallback(
    val fragment: WebViewFragment,
    val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (kind == 1) {
            fragment.onActivityResult(3, result.resultCode, result.data)
            return
        }
        fragment.filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
        fragment.filePathCallback = null
    }
}
