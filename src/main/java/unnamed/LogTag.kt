package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The sticky headers' orientation provider (kind 2, as [StickyHeaderDecoration] builds it): the
 * orientation of the list's linear layout manager.
 */
class LogTag(private val kind: Byte) {
    fun getOrientation(list: RecyclerView): Int =
        (list.layoutManager as? LinearLayoutManager)?.orientation ?: RecyclerView.VERTICAL
}
