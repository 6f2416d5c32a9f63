/*
 * Keeps the sticker sheet's views, passed in already found, as read-only properties so callers
 * need not look them up again.
 */
package unnamed

import android.widget.TextView
import android.widget.ViewAnimator
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import one.mixin.android.widget.RoundTitleView
import one.mixin.android.widget.StickerManagerButton
import one.mixin.android.widget.lottie.RLottieImageView

/** The sticker detail sheet's views (layout 0x7f0d00f0), as ViewBindingInflater binds them. */
class StickerDialogBinding(
    private val rootView: LinearLayoutCompat,
    val addButton: StickerManagerButton,
    val addAnimator: ViewAnimator,
    val zoomImage: RLottieImageView,
    val albumRv: RecyclerView,
    val nameTv: TextView,
    val titleView: RoundTitleView,
) : ViewBinding {
    /**
     * Returns the constructor's root with its concrete type, narrowing ViewBinding's View return.
     */
    override fun getRoot(): LinearLayoutCompat = rootView
}
