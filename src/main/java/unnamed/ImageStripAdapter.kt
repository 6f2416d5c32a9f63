/*
 * Fills a strip of image cells. Position 0 is an add-photo button, the following positions show
 * entries from items, and an optional footer view takes the last position. Each cell is sized from
 * itemWidth with a 4:3 ratio. A click on the add button goes through DispatchClickListener, and a
 * click on an image goes through ImageClickListener. A null items list yields no cells at all, not
 * even the add button.
 */
package unnamed

import one.mixin.android.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import java.util.Objects

class ImageStripAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<PlanItem>? = null
    var footer: View? = null
    /**
     * Cell width in pixels; cell height is derived as three quarters of it, so it should be set
     * before cells are bound.
     */
    var itemWidth = 0
    var listener: MessageParser? = null

    override fun getItemCount(): Int {
        if (items == null) {
            return 0
        }
        // One extra slot for the add-photo cell at position 0, and one more for the footer.
        // Example: 3 items with a footer gives 5 positions.
        return if (footer != null) items!!.size + 2 else items!!.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // View type 0 marks the footer; every other position, including the add cell, uses type 1.
        if (position == itemCount - 1 && footer != null) {
            return 0
        }
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            // The footer view itself becomes the holder's view, rather than being inflated.
            return HeaderViewHolder(Objects.requireNonNull<View>(footer))
        } else {
            val itemView: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_image_strip, parent, false)
            return HeaderViewHolder(Objects.requireNonNull<View>(itemView))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The last position is left unbound; when a footer is set, that position is the footer
        // cell.
        if (position == itemCount - 1) {
            return
        }
        val params = holder.itemView.layoutParams
        params.width = this.itemWidth
        // Example: an itemWidth of 400 gives a 400 by 300 cell.
        params.height = (this.itemWidth * 0.75f).toInt()
        holder.itemView.layoutParams = params
        val context = holder.itemView.context

        val imageView = (holder.itemView as ViewGroup).getChildAt(0) as ImageView
        // The first cell is the "add photo" button.
        if (position == 0) {
            val layoutParams = imageView.layoutParams as FrameLayout.LayoutParams
            // The add icon is inset by 20 dp in width, and its height keeps the same 4:3 ratio.
            layoutParams.width = itemWidth - ResourceProvider.dpToPx(20)
            layoutParams.height = (layoutParams.width * 0.75f).toInt()
            imageView.layoutParams = layoutParams

            // Clears any image a recycled holder was showing before the icon is set.
            ArrayUtils.clearImage(imageView)
            imageView.scaleType = ImageView.ScaleType.CENTER
            imageView.setImageDrawable(ViewHelpers.getDrawable(context, R.drawable.ic_add_photo))
            imageView.setOnClickListener(DispatchClickListener(13, this))
            return
        }

        // Shifted by one because position 0 is the add cell.
        val planItem = this.items!![position - 1]
        val imageWithTag = planItem.getImageWithTag()
        val image = imageWithTag.getImage()
        val tag = imageWithTag.getTag()
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        ArrayUtils.loadImage(imageView, image.getSource(), R.drawable.ic_placeholder_image)
        imageView.setOnClickListener(ImageClickListener(this, position, tag, image))

        // Resets the image to the full cell size, undoing the inset that a recycled add-photo cell
        // may have left.
        val imageParams = imageView.layoutParams as ViewGroup.LayoutParams
        imageParams.width = itemWidth
        imageParams.height = (itemWidth * 0.75f).toInt()
        imageView.layoutParams = imageParams
    }
}
