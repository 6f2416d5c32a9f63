/*
 * Shows a selected preview item in the dialog's zoom image. If the item carries a non-blank extra
 * URL, it subscribes itself and launches the animation load in the host lifecycle scope.
 */
package unnamed

import kotlinx.coroutines.launch

class ImageLoadCallback(val host: StickerDetailDialog, val subscription: JobLifecycleHandler, val holder: AnimationListAdapter) : ValueObserver {
    override fun accept(o: Any?) {
        // A null value is ignored.
        val item = o as PreviewItem? ?: return
        with(host.binding) {
            zoomImage.loadPreview(item.url, item.type,
                 item.url.toString() + item.extra)
            val url = item.extra
            if (url.isNullOrBlank()) return
            subscription.subscribe(this@ImageLoadCallback)
            LifecycleScopes.scopeOf(host.lifecycleOwner()).launch {
                AnimationLoadLambda(host, url, holder).invoke()
            }
        }
    }
}
