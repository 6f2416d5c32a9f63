/*
 * Shows preview items as square cells of side itemSize, optionally preceded by an add cell at
 * position 0. Binding loads each preview into the cell's first child, an RLottieImageView, and
 * attaches click handlers that receive this adapter.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import one.mixin.android.R
import one.mixin.android.widget.lottie.RLottieImageView

class GalleryAdapter2(val itemType: Int, val items: ArrayList<PreviewItem>, val hasAdd: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Cell side in pixels, applied to both width and height; it must be set before binding,
     * because the default 0 gives zero-size cells.
     */
    var itemSize: Int = 0
    var callback: FlowPipeline? = null

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        i: Int,
    ) {
        val holder = viewHolder as PreviewViewHolder
        val lp = holder.itemView.layoutParams
        lp.height = itemSize
        lp.width = itemSize
        holder.itemView.layoutParams = lp
        val imageView = (holder.itemView as ViewGroup).getChildAt(0) as RLottieImageView
        if (i == 0 && hasAdd) {
            imageView.updateLayoutParams {
                // The add icon is drawn 50 dp smaller than the cell, so it sits inset inside it.
                this.width = itemSize - 50.dp
                this.height = itemSize - 50.dp
            }
            imageView.resetImage()
            imageView.setImageResource(R.drawable.ic_avatar_add)
            imageView.setOnClickListener(ClickActionHandler(16.toByte(), this))
        } else {
            // the first slot is taken by the add button
            val position = if (hasAdd) i - 1 else i
            // With hasAdd, adapter position 1 maps to items[0].
            val item = items[position]
            imageView.updateLayoutParams {
                this.height = itemSize
                this.width = itemSize
            }
            // A recycled holder may still show an earlier image, so it is cleared before the new
            // preview loads.
            imageView.setImageDrawable(null)
            imageView.loadPreview(
                item.url, item.type,
                item.url.toString() + item.id + "-type" + itemType
            )
            imageView.setOnClickListener(ClickDispatcher(this, i, item))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return PreviewViewHolder(parent.inflate(R.layout.item_chat_previewer, false))
    }

    override fun getItemCount(): Int {
        // One extra slot is added for the add cell, so 3 items with hasAdd give a count of 4.
        return if (hasAdd) items.size + 1 else items.size
    }
}
