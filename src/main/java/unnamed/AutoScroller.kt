package unnamed

import androidx.recyclerview.widget.ItemTouchHelper

/** The circles page's drag helper: RecyclerView's ItemTouchHelper over the page's drag callback. */
class AutoScroller(callback: ItemTouchHelper.Callback) : ItemTouchHelper(callback)
