/*
 * Binds preview items to square frames that each hold one RLottieImageView, playing each item's
 * frame range and reporting taps through callback. Creation only checks that the image child
 * exists; every bind resizes both the frame and its first child to itemSize.
 */
package unnamed

import one.mixin.android.R

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBindings
import one.mixin.android.widget.lottie.RLottieImageView

class AnimationListAdapter : ListAdapter2<PreviewItem, ImageHolder>(PreviewItem.DIFF_CALLBACK) {
    /**
     * Pixels converted from 72dp; a new value applies only to rows bound afterwards.
     */
    var itemSize = dpToPx(72)
    var callback: ResultCallback5? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImageHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_preview_image, parent, false)
        val layout = view as FrameLayout
        ViewBindings.findChildViewById<RLottieImageView>(view, R.id.image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.image)
            )
        return ImageHolder(layout)
    }

    override fun onBindViewHolder(
        holder: ImageHolder,
        position: Int
    ) {
        val v = holder.itemView
        val layoutParams = v.layoutParams
        layoutParams.height = itemSize
        layoutParams.width = itemSize
        v.layoutParams = layoutParams
        ((v as ViewGroup).getChildAt(0) as RLottieImageView).apply {
            updateLayoutParams {
                height = itemSize
                width = itemSize
            }

            this@AnimationListAdapter.getItem(position)?.let {
                // The end frame is startFrame plus frameCount; the click handler reads callback at
                // tap time, so a callback set later still receives the item.
                loadAnimation(it.startFrame, it.resource, it.startFrame + it.frameCount)
                setOnClickListener { _ ->
                    callback?.onSelected(it)
                }
            }
        }
    }
}
