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

/**
 * Home search's results, in sections: tokens, friends, chats, chats with matching messages. On
 * the search page ([capped]) each section shows its first three rows; a section with more has its
 * header's more ([SearchFragmentListener]: hasMoreTokens, hasMoreParsed, hasMoreItems, hasMoreExtras
 * for the four sections in this order), which opens all of them on [ListQueryFragment].
 */
class SearchResults(val capped: Boolean = true) {
    @JvmField var items: List<TokenItem> = emptyList()
    @JvmField var users: List<User> = emptyList()
    @JvmField var chats: List<ConversationSearchResult> = emptyList()
    @JvmField var messages: List<SearchMessageArgs> = emptyList()

    private fun <T> shown(list: List<T>): List<T> = if (capped) list.take(SHOWN) else list

    val all: List<Any> get() = shown(items) + shown(users) + shown(chats) + shown(messages)

    fun hasMoreTokens(): Boolean = capped && items.size > SHOWN

    fun hasMoreParsed(): Boolean = capped && users.size > SHOWN

    fun hasMoreItems(): Boolean = capped && chats.size > SHOWN

    fun hasMoreExtras(): Boolean = capped && messages.size > SHOWN

    /** The section of the row at [position]: 1 tokens, 5 friends, 7 chats, 6 messages. */
    fun viewTypeAt(position: Int): Int {
        var end = shown(items).size
        if (position < end) return 1
        end += shown(users).size
        if (position < end) return 5
        end += shown(chats).size
        return if (position < end) 7 else 6
    }

    private companion object {
        const val SHOWN = 3
    }
}

/** Home search's results list, each row with its picture ([AvatarView]: a token's icon, a user's or chat's avatar, a group's icon); a tap hands the row's item to [callback]. */
class TokenSearchAdapter(val source: SearchResults = SearchResults()) : RecyclerView.Adapter<TokenSearchAdapter.Holder>() {
    var callback: ((Any) -> Unit)? = null

    /** The section of the row at [position] (see [SearchResults.viewTypeAt]). */
    fun viewTypeAt(position: Int): Int = source.viewTypeAt(position)

    /** Rows of one section share their header ([HeaderItemDecoration]). */
    fun getHeaderId(position: Int): Long = viewTypeAt(position).toLong()

    /** The adapter of its section headers, for [HeaderItemDecoration]. */
    val headers: HeaderAdapter = object : HeaderAdapter {
        override fun getItemCount(): Int = itemCount

        override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder = onCreateHeaderViewHolder(parent)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = onBindHeaderViewHolder(holder, position)

        override fun getItemId(position: Int): Long = getHeaderId(position)
    }

    fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_header, parent, false)) {}

    /** The section's name, and its more when it has more rows than it shows. */
    fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val header = LayoutBinding.bind(holder.itemView)
        val (name, more) = when (viewTypeAt(position)) {
            1 -> R.string.Assets to source.hasMoreTokens()
            5 -> R.string.Contacts to source.hasMoreParsed()
            7 -> R.string.Chats to source.hasMoreItems()
            else -> R.string.Messages to source.hasMoreExtras()
        }
        header.subtitle.setText(name)
        header.title.visibility = if (more) View.VISIBLE else View.GONE
    }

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
