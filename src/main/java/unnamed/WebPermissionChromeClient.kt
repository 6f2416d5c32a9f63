/*
 * Chrome client for a SignBridge host that turns WebView requests for media, files, fullscreen
 * video and geolocation into permission bottom sheets or host UI changes. Page titles and icons
 * are written into the host's web binding. The first title of a page opened with args_save_name is
 * stored in the recent-search list in preferences. grantedOrigin lets repeated media requests from
 * one origin be granted without a sheet. The host also holds the custom view, its callback and the
 * saved system UI flags, so onShowCustomView and onHideCustomView must pair up.
 */
package unnamed

import android.Manifest
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import one.mixin.android.vo.RecentSearchType

class WebPermissionChromeClient(
    val host: SignBridge,
) : WebChromeClient() {
    /**
     * Cleared after the first title so only that title is ever saved to recent searches.
     */
    var firstTitle = true
    /**
     * Compared with the request origin to skip the prompt, and cleared whenever a request asks for
     * anything besides audio or video.
     */
    var grantedOrigin: String? = null

    override fun onPermissionRequest(request: PermissionRequest?) {
        // A null request is ignored.
        request ?: return
        val permissions = mutableListOf<String>()
        // Audio maps to RECORD_AUDIO and video to CAMERA. Any other resource denies the whole
        // request at once, even if earlier entries were media; for example, audio followed by MIDI
        // is denied.
        for (r in request.resources) {
            if (r == PermissionRequest.RESOURCE_AUDIO_CAPTURE) {
                permissions.add(Manifest.permission.RECORD_AUDIO)
            } else if (r == PermissionRequest.RESOURCE_VIDEO_CAPTURE) {
                permissions.add(Manifest.permission.CAMERA)
            }
            if (r != PermissionRequest.RESOURCE_VIDEO_CAPTURE && r != PermissionRequest.RESOURCE_AUDIO_CAPTURE) {
                request.deny()
                grantedOrigin = null
                return
            }
        }
        // A matching origin gets every requested resource granted with no sheet shown.
        if (grantedOrigin == request.origin.toString()) {
            request.grant(request.resources)
        } else {
            // The sheet shows the title currently in the host's title view, plus the app's label
            // and name.
            val title = (host.binding.titleView as TextView).text.toString()
            val name = host.app?.label
            val number = host.app?.name
            // Sheet codes are 2 for RECORD_AUDIO and 1 for CAMERA, so video then audio becomes [1,
            // 2].
            val p = permissions.map { if (it == Manifest.permission.RECORD_AUDIO) 2 else 1 }.toIntArray()
            val pb = RowBindingProvider().apply {
                arguments = Bundle().apply {
                    putIntArray("args_permission", p)
                    putString("args_title", title)
                    putString("args_name", name)
                    putString("args_number", number)
                }
                // Both callbacks receive this client and the pending request, so the sheet's
                // answer can grant or deny it later.
                allowCallback = SwapPermissionRequest(this@WebPermissionChromeClient, request, 8)
                denyCallback = MultiPermissionCallback(host, permissions, this@WebPermissionChromeClient, request, 3)
            }
            // showNow adds the sheet synchronously under a fixed tag.
            pb.showNow(host.childFragmentManager, "PermissionBottomSheetDialogFragment")
        }
    }

    override fun onReceivedTitle(
        view: WebView?,
        title: String?,
    ) {
        super.onReceivedTitle(view, title)
        // Title updates are dropped once the host is closed.
        if (host.isClosed()) return
        // A title already held in titleFlow takes precedence over the page's own title.
        host.webBinding?.let { wb ->
            (wb.titleView as TextView).text = host.titleFlow.value ?: title
        }
        if (firstTitle) {
            firstTitle = false
            // Saving happens only when the host was opened with args_save_name set to true.
            if (host.requireArguments().getBoolean("args_save_name", false)) {
                // The saved link's url comes from host.currentTitle().
                val url = host.currentTitle()
                val pref = PreferenceStore.getPreferences(host.requireContext())
                val item =
                    SearchItem(
                        RecentSearchType.LINK,
                        url = url,
                        title = title,
                    )
                val recentSearchList = mutableListOf<SearchItem>()
                val recent = pref.getString("pref_recent_search", null)
                if (recent.isNullOrBlank()) {
                    recentSearchList.add(item)
                } else {
                    // Any entry equal to the new item is removed and the item is put first, so
                    // revisiting a link moves it to the top instead of duplicating it.
                    val items = JsonParser.registry.fromJson(Array<SearchItem>::class.java, recent).toMutableList()
                    items.remove(item)
                    items.add(0, item)
                    recentSearchList.addAll(items)
                }
                // At most four entries are kept; four stored links plus a new one leave the new
                // one and the three most recent.
                val content = JsonParser.registry.toJson(recentSearchList.take(4))
                pref
                    .edit()
                    .putString("pref_recent_search", content)
                    .apply()

                val conversationEvent = RecentSearchEvent()
                // The event lets subscribers reload the recent-search list.
                ConversationEvents.publisher.onNext(conversationEvent)
            }
        }
    }

    override fun onReceivedIcon(
        view: WebView?,
        icon: Bitmap?,
    ) {
        super.onReceivedIcon(view, icon)
        // Page icons are ignored once the host is closed or while titleFlow supplies its own
        // title.
        if (host.isClosed() || host.titleFlow.value != null) return
        icon?.let { bitmap ->
            host.webBinding?.let { wb ->
                wb.iconView.isVisible = true
                wb.iconView.setImageBitmap(bitmap)
            }
            // The bitmap is stored on the host even when no web binding exists.
            host.pendingIcon = bitmap
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        callback: ValueCallback<Array<Uri>>?,
        parameters: FileChooserParams?,
    ): Boolean {
        // Returning false tells WebView this client will not invoke the callback.
        if (host.isNewerUrl()) {
            return false
        }
        // Any chooser still pending is answered with null before the new callback replaces it.
        host.filePathCallback?.onReceiveValue(null)
        host.filePathCallback = callback
        val intent = parameters?.createIntent()

        // Capture requests for video or image first show a permission sheet, code 1 or 0, and
        // return true; the result arrives through PermissionCallback.
        if (parameters?.isCaptureEnabled == true) {
            if (intent?.type == "video/*") {
                val title = (host.binding.titleView as TextView).text.toString()
                val name = host.app?.label
                val number = host.app?.name
                val pb =
                    RowBindingProvider().apply {
                        arguments = Bundle().apply {
                            putIntArray("args_permission", intArrayOf(1))
                            putString("args_title", title)
                            putString("args_name", name)
                            putString("args_number", number)
                        }
                        allowCallback = PermissionCallback(host, 10)
                        denyCallback = PermissionCallback(host, 11)
                    }
                pb.showNow(host.childFragmentManager, "PermissionBottomSheetDialogFragment")
                return true
            } else if (intent?.type == "image/*") {
                val title = (host.binding.titleView as TextView).text.toString()
                val name = host.app?.name
                val number = host.app?.number
                val pb =
                    RowBindingProvider().apply {
                        arguments = Bundle().apply {
                            putIntArray("args_permission", intArrayOf(0))
                            putString("args_title", title)
                            putString("args_name", name)
                            putString("args_number", number)
                        }
                        allowCallback = PermissionCallback(host, 12)
                        denyCallback = PermissionCallback(host, 13)
                    }
                pb.showNow(host.childFragmentManager, "PermissionBottomSheetDialogFragment")
                return true
            }
        }
        // Other requests open the media picker, filtered to video or image by the intent type, or
        // unfiltered when the type is anything else or absent.
        host.pickMedia.launch(
            when (intent?.type) {
                "video/*" -> {
                    createScaleBuilder(VideoMediaType, 14)
                }

                "image/*" -> {
                    createScaleBuilder(ImageMediaType, 14)
                }

                else -> {
                    createScaleBuilder(null, 15)
                }
            },
            null,
        )
        // True because the stored callback will be answered by the picker flow.
        return true
    }

    override fun onShowCustomView(
        view: View,
        callback: CustomViewCallback?,
    ) {
        // Only one custom view may be shown. If one already exists or the host refuses, the stored
        // callback is told its view is hidden and nothing changes.
        if (host.customView != null || !host.canShowCustomView()) {
            host.customViewCallback?.onCustomViewHidden()
            return
        }
        host.customView = view
        host.customViewCallback = callback
        // Saved so onHideCustomView can restore the pre-fullscreen system UI flags.
        host.savedSystemUiVisibility = host.requireActivity().window.decorView.systemUiVisibility
        (host.binding.customViewContainer as FrameLayout).addView(view)
        // The custom view replaces the page content and web controls on screen.
        host.binding.customViewContainer.isVisible = true
        host.binding.contentLayout.isGone = true
        host.binding.webControl.isGone = true

        // Immersive fullscreen: status and navigation bars are hidden and layout extends beneath
        // them.
        host.requireActivity().window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE
        )
        host.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onShowCustomView(
        view: View,
        requestedOrientation: Int,
        callback: CustomViewCallback?,
    ) {
        // The requested orientation is ignored; landscape is always used.
        onShowCustomView(view, callback)
    }

    override fun onHideCustomView() {
        // Does nothing when no custom view is shown.
        if (host.customView == null) {
            return
        }
        host.webBinding?.let { wb ->
            wb.customViewContainer.isGone = true
            wb.contentLayout.isVisible = true
            // Web controls return only if no overlay is visible and the host has not locked them.
            wb.webControl.isVisible = !wb.overlayView.isVisible && !host.controlsLocked
            (wb.customViewContainer as FrameLayout).removeView(host.customView)
        }
        host.customView = null
        host.requireActivity().window.decorView.systemUiVisibility = host.savedSystemUiVisibility
        // Orientation is set to portrait, not to whatever it was before fullscreen.
        host.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The callback is notified and then cleared so a later hide cannot notify it twice.
        host.customViewCallback?.onCustomViewHidden()
        host.customViewCallback = null
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback?,
    ) {
        // Geolocation prompts use sheet code 3 and show the app's name and number.
        val title = (host.binding.titleView as TextView).text.toString()
        val name = host.app?.name
        val number = host.app?.number
        val pb =
            RowBindingProvider().apply {
                arguments = Bundle().apply {
                    putIntArray("args_permission", intArrayOf(3))
                    putString("args_title", title)
                    putString("args_name", name)
                    putString("args_number", number)
                }
                // Both callbacks receive the WebView geolocation callback and the requesting
                // origin.
                allowCallback = GeolocationDenier(callback, origin, 1)
                denyCallback = MultiCaseAction(host, callback, origin, 6)
            }
        pb.showNow(host.childFragmentManager, "PermissionBottomSheetDialogFragment")
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
