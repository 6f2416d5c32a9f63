package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import one.mixin.android.R
import one.mixin.android.widget.AvatarView

/**
 * The chat list's rows: a conversation's avatar (the group's icon, or the owner's avatar, loaded by
 * [AvatarView] as the tree's UserAdapter binds a conversation), its name (the group's name, or the owner's for a one-to-one
 * chat) and its last message (another kind than text by its name, [messageTypeText]); a tap hands the conversation to [onItemClick], a long press to
 * [onItemLongClick].
 */
class ConversationListAdapter(
    private val onItemClick: (ConversationListItem) -> Unit,
    private val onItemLongClick: (ConversationListItem) -> Unit = {},
) : RecyclerView.Adapter<ConversationListAdapter.ConversationHolder>() {
    val items = ArrayList<ConversationListItem>()

    class ConversationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: AvatarView = ViewCompat.requireViewById(itemView, R.id.avatar_view)
        val nameView: TextView = ViewCompat.requireViewById(itemView, R.id.name_tv)
        val messageView: TextView = ViewCompat.requireViewById(itemView, R.id.msg_tv)
    }

    fun submit(conversations: List<ConversationListItem>) {
        items.clear()
        items.addAll(conversations)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationHolder =
        ConversationHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_conversation, parent, false))

    override fun onBindViewHolder(holder: ConversationHolder, position: Int) {
        val item = items[position]
        if (item.category == "GROUP") holder.avatarView.setGroup(item.groupIconUrl) else holder.avatarView.setInfo(item.name, item.avatarUrl, item.ownerId)
        holder.nameView.text = if (item.category == "GROUP") item.groupName else item.name
        holder.messageView.text = messageTypeText(holder.itemView.context, item.contentType) ?: item.content
        holder.itemView.setOnClickListener { onItemClick(item) }
        holder.itemView.setOnLongClickListener { onItemLongClick(item); true }
    }
}
