/*
 * A list item decoration that sets a left offset on every item but the first.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [spacing] pixels between a list's items. */
class DividerHelper(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 gets no offset, nor does NO_POSITION (-1).
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = spacing
    }
}
