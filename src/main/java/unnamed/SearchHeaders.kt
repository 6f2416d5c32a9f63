package unnamed

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A tap on a section header of a list ([HeaderTouchListener]): the header view, its row's position, the touch. */
interface ItemTouchListener {
    fun onSearchItemTouch(view: View, position: Int, event: MotionEvent)
}

/** Which rows of a list get their section header drawn ([HeaderItemDecoration]). */
interface SelectableItemSource {
    fun isItemSelectable(position: Int): Boolean
}

object SearchItemRules {
    /** A row gets its header only while it is on screen in the list. */
    @JvmStatic
    fun isSelectable(list: RecyclerView, adapter: RecyclerView.Adapter<*>, position: Int): Boolean {
        val manager = list.layoutManager as? LinearLayoutManager ?: return false
        return position < adapter.itemCount && position in manager.findFirstVisibleItemPosition()..manager.findLastVisibleItemPosition()
    }
}

object KeyboardHelper {
    /** Hides the soft keyboard of the view's window. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}
