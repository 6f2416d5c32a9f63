package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * Sticky section headers over a list (home search's results): the header adapter's
 * [HeaderAdapter.getItemId] groups the rows; space is kept above each group's first row for its
 * header, and the top row's group's header stays pinned at the list's top until the next group's
 * header pushes it up. [visibility] tells which rows get a header drawn. [HeaderTouchListener]
 * finds a touched header with [findHeaderPositionUnder].
 */
open class HeaderItemDecoration @JvmOverloads constructor(
    private val adapter: HeaderAdapter,
    private val visibility: SelectableItemSource? = null,
) : RecyclerView.ItemDecoration() {
    @JvmField
    val headerViews = HeaderViewCache(adapter)

    private fun startsGroup(position: Int): Boolean =
        position == 0 || adapter.getItemId(position) != adapter.getItemId(position - 1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && adapter.getItemId(position) >= 0 && startsGroup(position)) {
            outRect.top = headerViews.getItemView(parent, position).height
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for ((position, bounds) in placeHeaders(parent)) {
            canvas.save()
            canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
            headerViews.getItemView(parent, position).draw(canvas)
            canvas.restore()
        }
    }

    /** The adapter position whose header covers (x, y), or [RecyclerView.NO_POSITION]. */
    fun findHeaderPositionUnder(parent: RecyclerView, x: Int, y: Int): Int =
        placeHeaders(parent).lastOrNull { it.second.contains(x, y) }?.first ?: RecyclerView.NO_POSITION

    fun getHeaderView(parent: RecyclerView, position: Int): View = headerViews.getItemView(parent, position)

    /**
     * The headers shown now, each with its bounds: one above each group's first row, and the top
     * row's group's one pinned at the top. Children are walked bottom to top, so a header is moved
     * up by the one drawn just below it where they would overlap.
     */
    private fun placeHeaders(parent: RecyclerView): List<Pair<Int, Rect>> {
        val placed = ArrayList<Pair<Int, Rect>>()
        var below = Int.MAX_VALUE
        for (i in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || adapter.getItemId(position) < 0) continue
            if (i != 0 && !startsGroup(position)) continue
            if (visibility?.isItemSelectable(position) == false) continue
            val header = headerViews.getItemView(parent, position)
            var top = child.top - header.height
            if (i == 0) top = max(top, parent.paddingTop)
            if (top + header.height > below) top = below - header.height
            val left = parent.paddingLeft
            placed.add(position to Rect(left, top, left + header.width, top + header.height))
            below = top
        }
        return placed
    }
}
