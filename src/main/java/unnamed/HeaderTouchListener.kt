package unnamed

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Taps on a [HeaderItemDecoration]'s headers: a press that starts on a header is taken from the
 * rows, and its release on the same header hands the header view, its position and the event to
 * [headerClickListener].
 */
class HeaderTouchListener(private val list: RecyclerView, private val decoration: HeaderItemDecoration) : RecyclerView.OnItemTouchListener {
    var headerClickListener: ItemTouchListener? = null
    private var pressed = RecyclerView.NO_POSITION

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (headerClickListener == null) return false
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            pressed = decoration.findHeaderPositionUnder(list, e.x.toInt(), e.y.toInt())
        }
        return pressed != RecyclerView.NO_POSITION
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        when (e.actionMasked) {
            MotionEvent.ACTION_UP -> {
                val position = decoration.findHeaderPositionUnder(list, e.x.toInt(), e.y.toInt())
                if (position != RecyclerView.NO_POSITION && position == pressed) {
                    headerClickListener?.onSearchItemTouch(decoration.getHeaderView(list, position), position, e)
                }
                pressed = RecyclerView.NO_POSITION
            }
            MotionEvent.ACTION_CANCEL -> pressed = RecyclerView.NO_POSITION
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
