package unnamed

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.R
import one.mixin.android.extension.toast
import one.mixin.android.ui.media.pager.MediaPagerActivity

/**
 * A media pager menu entry that works on the page's [view]; it closes the sheet first. Kind 18
 * reads the QR code of the image the page shows (with [QrDecoder], off the main thread) and routes
 * the text as the pager routes a link ([DeepLinkRouter.route]: home opens it); an image without a
 * code gets a not-found toast.
 */
class MenuViewClick(
    private val activity: MediaPagerActivity,
    private val view: View,
    private val dialog: BottomSheet,
    private val kind: Byte,
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        if (kind.toInt() != 18) return
        val bitmap = ((view as? ImageView)?.drawable as? BitmapDrawable)?.bitmap
        if (bitmap == null) {
            activity.toast(R.string.media_qr_not_found)
            return
        }
        activity.lifecycleScope.launch {
            val text = withContext(Dispatchers.Default) { QrDecoder.decode(bitmap) }
            if (text == null) {
                activity.toast(R.string.media_qr_not_found)
            } else {
                DeepLinkRouter.route(activity, true, text)
            }
        }
    }
}
