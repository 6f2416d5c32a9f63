/*
 * Shows a web page inside a bottom-sheet dialog, with a title bar, file and camera result
 * launchers, and a JavaScript bridge for some pages. setupDialog binds the layout, configures the
 * WebView and cookies, and sizes the sheet to the visible window. A global layout listener keeps
 * the sheet sized, and the URL argument is then loaded. onCreate registers the two launchers and
 * onActivityResult answers a pending file chooser. onDestroyView removes the listener, tears down
 * the WebView and releases any pending chooser.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import androidx.core.os.BundleCompat
import one.mixin.android.R
import one.mixin.android.vo.App

class WebViewFragment : BaseBottomSheetDialogFragment() {
    @JvmField var lastUrl: String? = null
    private var pair: Pair<*, *>? = null

    /**
     * Kept so layoutListener can resize the container. It is set to null in onDestroyView, which
     * turns later listener calls into no-ops.
     */
    private var dialog: BottomSheet? = null
    /**
     * The last positive container height applied, starting at 0.
     */
    private var height: Int = 0

    /**
     * Binds the existing contentView when there is one, otherwise inflates web_container with no
     * parent. NONE adds no locking, so it is read from the main thread only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WebContainerBinding.bind(contentView ?: View.inflate(requireContext(), R.layout.web_container, null))
    }

    private val urlArg: String by lazy(FragmentArgument(this, 3))
    private val titleArg: String by lazy(FragmentArgument(this, 4))
    private val subtitleArg: String by lazy(FragmentArgument(this, 5))

    /**
     * The page's pending file-chooser callback. It is answered with a value or null and then
     * cleared in onActivityResult, resetFileCallback and onDestroyView.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var cameraUri: Uri? = null

    var fileLauncher: ActivityResultLauncher<Intent>? = null
    var cameraLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Order matters here: the binding becomes contentView, the WebView is configured before any
     * URL loads, and the dialog is sized before the listener starts tracking changes.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val root = binding.rootView
        contentView = root
        // The right icon steps back through WebView history when it can, and dismisses the sheet
        // only when no history is left.
        binding.titleView.rightIv.setOnClickListener {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                this@WebViewFragment.dismiss()
            }
        }
        binding.titleView.setTitle(titleArg, subtitleArg)
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.textZoom = 100
        // Compatibility mode lets an HTTPS page load some HTTP subresources.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setGeolocationEnabled(true)
        // Appends a fixed suffix to the WebView's default user agent.
        webView.settings.userAgentString =
            webView.settings.userAgentString + " Mixin/7.2.1 GOOGLE_PAY_SUPPORTED"
        // Each optional feature is enabled only when the installed WebView reports support, so
        // older WebViews skip it.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.PAYMENT_REQUEST)) {
            WebSettingsCompat.setPaymentRequestEnabled(webView.settings, true)
        }
        if (WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)) {
            // On every origin, before page scripts run, requestMediaKeySystemAccess is replaced by
            // a function that always rejects with NotSupportedError.
            val js = "Navigator.prototype.requestMediaKeySystemAccess = function() { return Promise.reject(new DOMException('Unsupported keySystem or supportedConfigurations.', 'NotSupportedError')); };"
            WebViewCompat.addDocumentStartJavaScript(webView, js, setOf("*"))
        }

        webView.webChromeClient = WebChromeClientImpl(1, this)
        webView.webViewClient = WebViewClientImpl(1, this)
        // The native bridge is exposed for URLs that SupportLinks accepts, and to a bot's page.
        if (SupportLinks.isSupportUrl(urlArg)) {
            // Registered under the same name that onDestroyView removes.
            webView.addJavascriptInterface(WebViewBridge(webView.context), "MixinContext")
        } else {
            // A bot's page (opened by WebActivity) reads its own app and conversation.
            BundleCompat.getParcelable(requireArguments(), "args_app", App::class.java)?.let {
                // When args_app is absent, no bridge is added. Otherwise the bridge receives
                // args_conversation_id, which may be null, and the app's appId.
                webView.addJavascriptInterface(WebViewBridge(webView.context, requireArguments().getString("args_conversation_id"), it.appId), "MixinContext")
            }
        }
        webView.setDownloadListener(WebDownloadListener(webView, this))

        // setAcceptCookie applies to the whole process, while third-party cookies are allowed only
        // for this WebView.
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(binding.webView, true)
        }

        this@WebViewFragment.dialog = (dialog as BottomSheet).apply {
            // The callback is tied to this fragment's lifecycle, so it is removed once the
            // fragment is destroyed.
            onBackPressedDispatcher.addCallback(this@WebViewFragment, onBackPressed = BackPressHandler(this@WebViewFragment, this, 15))
            containerView = binding.rootView
            val rect = Rect()
            binding.rootView.getWindowVisibleDisplayFrame(rect)
            // Takes the first positive height among the visible frame, the dialog's decor view,
            // the activity's decor view and the screen height. For example, if the frame is 0, the
            // dialog decor is 0 and the activity decor is 2000, height becomes 2000.
            height = rect.height().takeIf { h -> h > 0 }
                ?: window?.decorView?.height?.takeIf { h -> h > 0 }
                        ?: (requireActivity().window.decorView.height.takeIf { h -> h > 0 }
                        ?: this@WebViewFragment.resources.displayMetrics.heightPixels)
            setContainerHeight((height))
            // The same layoutListener instance is passed here and in onDestroyView, so the removal
            // matches this registration.
            binding.rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }

        // A WebView that already shows a page is not reloaded, and a blank URL loads nothing.
        if (binding.webView.url == null && !urlArg.isBlank()) binding.webView.loadUrl(urlArg)

    }
    /**
     * Re-measures on every global layout but resizes only when the height is positive and has
     * changed. Repeated layouts at the same height therefore do nothing.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        binding.rootView.getWindowVisibleDisplayFrame(rect)
        val h = rect.height()
        if (height != h && h > 0) {
            height = h
            dialog?.setContainerHeight((height))
        }
    }
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Launchers are registered in onCreate, before the fragment starts, as the Activity Result
        // API requires. fileLauncher's callback gets 0 and cameraLauncher's gets 1.
        fileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LauncherResultCallback(this, 0))
        cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LauncherResultCallback(this, 1))
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK answers the pending chooser with null and clears it.
        if (resultCode != Activity.RESULT_OK) {
            resetFileCallback()
            return
        }
        // Request code 3 is the camera capture
        if (requestCode == 3) {
            // Delivers a stored camera URI as a one-element array and then clears it.
            // filePathCallback is cleared in both cases.
            cameraUri?.let {
                filePathCallback?.onReceiveValue(arrayOf(it))
                cameraUri = null
            }
            filePathCallback = null
        } else {
            resetFileCallback()
        }
    }

    /**
     * Answers a pending chooser with null and drops it, and does nothing if none is pending.
     */
    private fun resetFileCallback() {
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }



    override fun onDestroyView() {
        // A dead observer throws on removal, so the listener is removed only while the observer is
        // alive.
        if (binding.rootView.viewTreeObserver.isAlive) {
            binding.rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
        dialog = null
        // The WebView is stopped, its bridge and clients are replaced, and it is cleared to
        // about:blank. destroy runs last, since the WebView is unusable after it.
        binding.webView.let {
            it.stopLoading()
            it.removeJavascriptInterface("MixinContext")
            it.webChromeClient = null
            it.webViewClient = WebViewClient()
            it.loadUrl("about:blank")
            it.clearHistory()
            it.removeAllViews()
            it.destroy()
        }
        // A chooser still pending is answered with null before the view goes away.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
        super.onDestroyView()
    }

}
