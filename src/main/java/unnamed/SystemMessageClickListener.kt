package unnamed

import android.view.View

/** A tap on a system message row: while messages are selected, it selects or drops this one. */
class SystemMessageClickListener(
    val isFirst: Boolean,
    val listener: MessageAdapter2,
    val isLast: Boolean,
    val item: MessageItem,
    val holder: SystemMessageViewHolder,
    val isExpired: Boolean,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (listener.selectedSet.isNotEmpty()) {
            listener.onItemLongClick?.invoke(item.message)
        }
    }
}
