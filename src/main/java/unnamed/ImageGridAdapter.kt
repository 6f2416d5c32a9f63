/*
 * Lays out a gallery grid whose position 0 is an album-preview tile, whose next positions show the
 * thumbnails of [items] in order, and whose last position holds [header] when one is set. Every
 * bound cell is sized from [itemWidth] at a 4:3 ratio. Clicks go to listener objects that are
 * handed this adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import one.mixin.android.R

class ImageGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * At 0 every bound cell and image gets zero size, since all sizes derive from this width.
     */
    var itemWidth = 0
    var items: MutableList<ImageItem>? = null
    var header: View? = null
    var listener: EventHub? = null

    /**
     * Type 0 is returned only for the last position and only while a header is set, so
     * onCreateViewHolder can dereference header for it.
     */
    override fun getItemViewType(position: Int): Int = if (position == itemCount - 1 && header != null) 0 else 1

    override fun getItemCount(): Int {
        val list = items ?: return 0
        // One extra slot for the preview tile and one more for the header; 3 items with a header
        // give 5 positions, the header at position 4.
        return if (header != null) list.size + 2 else list.size + 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        if (viewType == 0) {
            // The same header view instance is wrapped each time this type is created.
            return GridViewHolder(header!!)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_gallery, parent, false)
        return GridViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The last position is never bound here; with a header set it is the header, which keeps
        // its own layout.
        if (position == itemCount - 1) {
            return
        }
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = itemWidth
        // For an itemWidth of 300 the cell is 300 by 225.
        layoutParams.height = (itemWidth * 0.75f).toInt()
        holder.itemView.layoutParams = layoutParams
        val context = holder.itemView.context
        val view0 = (holder.itemView as ViewGroup).getChildAt(0) as ImageView
        if (position == 0) {
            val vl = view0.layoutParams as FrameLayout.LayoutParams?
            if (vl != null) {
                // The preview icon is 20dp narrower than the cell, kept at 4:3 and shown centred
                // without scaling.
                vl.width = itemWidth - DimenUtils.dp(20)
                vl.height = (vl.width * 0.75f).toInt()
                view0.layoutParams = vl
                ImageUtil.clear(view0)
                view0.scaleType = ImageView.ScaleType.CENTER
                view0.setImageDrawable(DrawableUtil.get(context, R.drawable.ic_album_preview))
                view0.setOnClickListener(ActionClickListener(13, this))
            } else {
                throw NullPointerException("null cannot be cast to non-null type android.widget.FrameLayout.LayoutParams")
            }
            return
        }
        // Positions after the preview tile are shifted by one, so position 1 shows items[0].
        val images = items!![position - 1].images()
        val thumbnail = images.thumbnail()
        val original = images.original()
        view0.scaleType = ImageView.ScaleType.CENTER_CROP
        ImageUtil.load(
            view0,
            thumbnail.url(),
            R.drawable.ic_image_holder,
        )
        // The listener receives the adapter position with both the original and thumbnail images.
        view0.setOnClickListener(ImageClickListener(this, position, original, thumbnail))
        val imageParams = view0.layoutParams
        if (imageParams != null) {
            imageParams.width = itemWidth
            imageParams.height = (itemWidth * 0.75f).toInt()
            view0.layoutParams = imageParams
        } else {
            throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        }
    }
}
