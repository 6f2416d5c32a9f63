package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import one.mixin.android.R
import one.mixin.android.vo.User
import one.mixin.android.vo.safe.TokenItem
import one.mixin.android.widget.AvatarView

/** Home search's results, in sections: tokens, friends, chats, chats with matching messages. */
class SearchResults {
    var items: List<TokenItem> = emptyList()
    var users: List<User> = emptyList()
    var chats: List<ConversationSearchResult> = emptyList()
    var messages: List<SearchMessageArgs> = emptyList()

    val all: List<Any> get() = items + users + chats + messages
}

/** Home search's results list, each row with its picture ([AvatarView]: a token's icon, a user's or chat's avatar, a group's icon); a tap hands the row's item to [callback]. */
class TokenSearchAdapter : RecyclerView.Adapter<TokenSearchAdapter.Holder>() {
    val source = SearchResults()
    var callback: ((Any) -> Unit)? = null

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: AvatarView = ViewCompat.requireViewById(itemView, R.id.avatar_view)
        val nameView: TextView = ViewCompat.requireViewById(itemView, R.id.name_tv)
        val messageView: TextView = ViewCompat.requireViewById(itemView, R.id.msg_tv)
    }

    override fun getItemCount(): Int = source.all.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_conversation, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = source.all[position]
        val (name, detail) = when (item) {
            is TokenItem -> item.symbol to item.name
            is User -> item.fullName to item.identityNumber
            is ConversationSearchResult -> (if (item.category == "GROUP") item.groupName else item.fullName) to item.ownerIdentityNumber
            is SearchMessageArgs -> (item.conversationName ?: item.userFullName) to item.messageCount.toString()
            else -> null to null
        }
        when (item) {
            is TokenItem -> holder.avatarView.setInfo(item.symbol, item.iconUrl, item.assetId)
            is User -> holder.avatarView.setInfo(item.fullName, item.avatarUrl, item.userId)
            is ConversationSearchResult -> if (item.category == "GROUP") holder.avatarView.setGroup(item.groupIconUrl) else holder.avatarView.setInfo(item.fullName, item.avatarUrl, item.userId)
            is SearchMessageArgs -> if (item.conversationCategory == "GROUP") holder.avatarView.setGroup(item.conversationAvatarUrl) else holder.avatarView.setInfo(item.userFullName, item.userAvatarUrl, item.userId)
        }
        holder.nameView.text = name
        holder.messageView.text = detail
        holder.itemView.setOnClickListener { callback?.invoke(item) }
    }
}
