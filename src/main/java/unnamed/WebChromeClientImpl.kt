package unnamed

import android.Manifest
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * The web sheet's chrome client (kind 1): a page's file input opens the system chooser through
 * the sheet's file launcher; the chosen files answer the page (LauncherResultCallback). A page's
 * camera or microphone request asks the user for the permissions, WebPermissionHandler answers
 * the page; a request for any other resource is denied.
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

    override fun onPermissionRequest(request: PermissionRequest) {
        val permissions = request.resources.map {
            when (it) {
                PermissionRequest.RESOURCE_AUDIO_CAPTURE -> Manifest.permission.RECORD_AUDIO
                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> Manifest.permission.CAMERA
                else -> return request.deny()
            }
        }
        RxPermissions(fragment.requireActivity()).request(*permissions.toTypedArray())
            .subscribe({ WebPermissionHandler(fragment, request, 0).invoke(it) }, { WebPermissionHandler(fragment, request, 1).invoke(it) })
    }
}
