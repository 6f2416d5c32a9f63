package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The header views of a [HeaderItemDecoration]: one per header id, made by the header adapter and
 * bound again for the asked position each time, then measured to the list's width (a vertical
 * list; the list's height for a horizontal one) and laid out at the origin.
 */
class HeaderViewCache(private val adapter: HeaderAdapter) {
    private val holders = HashMap<Long, RecyclerView.ViewHolder>()

    fun getItemView(parent: RecyclerView, position: Int): View {
        val holder = holders.getOrPut(adapter.getItemId(position)) { adapter.onCreateViewHolder(parent) }
        adapter.onBindViewHolder(holder, position)
        val header = holder.itemView
        if (header.layoutParams == null) {
            header.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val vertical = (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, if (vertical) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, if (vertical) View.MeasureSpec.UNSPECIFIED else View.MeasureSpec.EXACTLY)
        header.measure(
            ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, header.layoutParams.width),
            ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, header.layoutParams.height),
        )
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
        return header
    }
}
