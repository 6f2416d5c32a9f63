package unnamed

import android.view.View

/** A long press on a system message row: hands the row's message to the list's message actions. */
class SystemMessageLongClickListener(
    val kind: Int,
    val holder: SystemMessageViewHolder,
    val listener: MessageAdapter2,
    val item: MessageItem,
    val isFirst: Boolean,
    val isLast: Boolean,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        listener.onItemLongClick?.invoke(item.message)
        return true
    }
}
