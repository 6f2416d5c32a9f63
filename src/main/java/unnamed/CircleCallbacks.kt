package unnamed

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The circles page's list (MainTabsLambda kind 0 builds it for ConversationCircleFragment): first
 * "all" (every conversation, labelled with the app's name, with the unseen total), then the user's
 * circles with their conversation and unseen counts; the chosen one is marked. A tap chooses a
 * circle ([onSelect]; null for all). A long press starts editing: a tap then edits the circle
 * ([onEdit]) and a drag reorders; [cancelEditing] ends it and hands the new order to [onOrdered].
 * [onEditingChanged] switches home's bar action as editing starts and ends.
 */
class CircleCallbacks(
    val fragment: ConversationCircleFragment,
    private val onSelect: (ConversationCircleItem?) -> Unit,
    private val onEdit: (ConversationCircleItem?) -> Unit,
    private val onEditingChanged: () -> Any?,
    private val onOrdered: (List<ConversationCircleItem>) -> Unit,
) : RecyclerView.Adapter<CircleCallbacks.CircleHolder>() {
    class CircleHolder(val row: LinearLayout, val nameView: TextView, val countView: TextView) : RecyclerView.ViewHolder(row)

    private var items: List<ConversationCircleItem> = emptyList()

    var circles: List<ConversationCircleItem>
        get() = items
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // While editing, the circles keep the order dragged so far (a count changing meanwhile does not undo it).
            items = if (editing) editedOrder().let { order -> value.sortedBy { order.indexOf(it.circleId) } } else value
            notifyDataSetChanged()
        }

    /** The unseen messages of all conversations (the "all" row's count). */
    var allUnread: Int = 0
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    /** The chosen circle's id; null when all conversations are shown. */
    var currentCircleId: String? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var editing = false
        private set

    override fun getItemCount(): Int = circles.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircleHolder {
        val context = parent.context
        val name = TextView(context)
        val count = TextView(context)
        val row = LinearLayout(context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(count)
        return CircleHolder(row, name, count)
    }

    override fun onBindViewHolder(holder: CircleHolder, position: Int) {
        val item = if (position == 0) null else circles[position - 1]
        val context = holder.row.context
        holder.nameView.text = item?.name ?: context.applicationInfo.loadLabel(context.packageManager)
        val unread = item?.unseenMessageCount ?: allUnread
        holder.countView.text = if (item == null) "$unread" else "${item.count} $unread"
        holder.row.isSelected = item?.circleId == currentCircleId
        // The chosen one is marked: the plain row draws no selected state of its own.
        holder.row.setBackgroundColor(if (holder.row.isSelected) context.colorFromAttribute(android.R.attr.colorControlHighlight) else Color.TRANSPARENT)
        holder.row.setOnClickListener {
            val current = if (holder.bindingAdapterPosition <= 0) null else circles[holder.bindingAdapterPosition - 1]
            if (editing) {
                if (current != null) onEdit(current)
            } else {
                onSelect(current)
            }
        }
        holder.row.setOnLongClickListener {
            if (!editing && item != null) {
                editing = true
                onEditingChanged()
                notifyDataSetChanged()
            }
            true
        }
    }

    /** Moves a circle while editing (list positions, the "all" row being 0). */
    fun move(from: Int, to: Int) {
        val list = items.toMutableList()
        list.add(to - 1, list.removeAt(from - 1))
        items = list
        notifyItemMoved(from, to)
    }

    /** The order of an edit restored with a recreated page, until its circles are read. */
    private var restoredOrder: List<String> = emptyList()

    /** The circles' ids in the order dragged so far. */
    fun editedOrder(): List<String> = items.map { it.circleId }.ifEmpty { restoredOrder }

    /** Goes on with an edit a recreated page (rotated) was making, its circles in [order]. */
    fun restoreEditing(order: List<String>) {
        restoredOrder = order
        editing = true
        onEditingChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun cancelEditing() {
        editing = false
        onEditingChanged()
        onOrdered(circles)
        notifyDataSetChanged()
    }
}
