/*
 * Handles drag and swipe on a RecyclerView list. Drags report moves to the handler and swipes
 * report the swiped item. While an item is dragged it is drawn above its siblings, and its earlier
 * elevation is saved in a view tag. Swipes fade and slide the row. On release the row's alpha is
 * reset. For a SwipeViewHolder with a host, onItemReleased is then launched on the host's
 * SwipeListFragment.
 */
package unnamed

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import one.mixin.android.R

class AlertSwipeCallback(val handler: ItemTouchListener) : ScrollInterpolator(0) {
    override fun clearView(
        recyclerView: RecyclerView,
        viewHolder: androidx.recyclerview.widget.h,
    ) {
        // The alpha reset undoes the fading that onChildDraw applies during a swipe.
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1.0f
        if (viewHolder is SwipeViewHolder) {
            val holder = viewHolder.host
            if (holder != null) {
                // The cast throws ClassCastException if the host's delegate is not a
                // SwipeListFragment.
                val fragment = holder.delegate as SwipeListFragment
                t4p.c(fragment.z()).launch {
                    onItemReleased(fragment);
                }
            }
        }
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: androidx.recyclerview.widget.h,
    ): Int {
        // A grid allows dragging in all four directions and a list only vertically. The swipe
        // flags are 0 in both cases.
        return if (recyclerView.layoutManager is androidx.recyclerview.widget.GridLayoutManager) {
            makeMovementFlags(androidx.recyclerview.widget.ItemTouchHelper.UP or androidx.recyclerview.widget.ItemTouchHelper.DOWN or androidx.recyclerview.widget.ItemTouchHelper.LEFT or androidx.recyclerview.widget.ItemTouchHelper.RIGHT, 0)
        } else {
            makeMovementFlags(androidx.recyclerview.widget.ItemTouchHelper.UP or androidx.recyclerview.widget.ItemTouchHelper.DOWN, 0)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: androidx.recyclerview.widget.h,
        target: androidx.recyclerview.widget.h,
    ): Boolean {
        // The move is refused when the two holders' e() values differ. Otherwise their c() values
        // go to the handler.
        if (viewHolder.e() != target.e()) {
            return false
        }
        val from = viewHolder.c()
        val to = target.c()
        handler.onItemMoved(from, to)
        return true
    }

    override fun onSelectedChanged(
        viewHolder: androidx.recyclerview.widget.h?,
        actionState: Int
    ) {
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: androidx.recyclerview.widget.h,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_SWIPE) {
            // The row fades with the swipe distance. For example, dX = -150 on a 600-wide row
            // gives alpha 1 - 150/600 = 0.75.
            val alpha = 1 - Math.abs(dX) / viewHolder.itemView.width
            viewHolder.itemView.alpha = alpha
            viewHolder.itemView.translationX = dX
        } else {
            val view = viewHolder.itemView
            // The earlier elevation is recorded only on the first active frame, while the tag is
            // still null. Later frames don't raise the row again.
            if (isCurrentlyActive && view.getTag(R.id.original_elevation) == null) {
                val originalElevation = view.elevation
                // Highest elevation among the other children
                var maxElevation = 0.0f
                for (index in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(index)
                    if (child !== view) {
                        val elevation = child.elevation
                        if (elevation > maxElevation) {
                            maxElevation = elevation
                        }
                    }
                }
                // One above the highest sibling keeps the dragged row drawn on top of all others.
                view.elevation = maxElevation + 1.0f // Bring it to the front
                view.setTag(R.id.original_elevation, originalElevation)
            }
            view.translationX = dX
            view.translationY = dY
        }
    }

    override fun onSwiped(viewHolder: androidx.recyclerview.widget.h) {
        // c() is passed as it is from the swiped holder.
        handler.onItemSwiped(viewHolder.c())
    }
}
