package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import one.mixin.android.R
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.vo.User
import one.mixin.android.widget.AvatarView

/**
 * The account's contacts, shown over home's container under the tag "ContactListFragment" (as the
 * explore and profile pages navigate to it): the friends from the user DAO, kept up to date while
 * shown. A tap opens the one-to-one chat with the friend (ConversationActivity by recipient).
 */
class ContactListFragment : BaseFragment2(R.layout.fragment_contact_list) {

    val adapter = FriendAdapter { user -> ConversationActivity.show(requireContext(), null, user.userId) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = ViewCompat.requireViewById<RecyclerView>(view, R.id.contact_rv)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        MixinDatabase.getDatabase(requireContext().applicationContext).userDao().observeFriends()
            .observe(viewLifecycleOwner) { adapter.submit(it) }
    }

    /** A friend a row: the avatar and the name (the identity number when there is none); a tap hands it on. */
    class FriendAdapter(private val onItemClick: (User) -> Unit) : RecyclerView.Adapter<FriendAdapter.Holder>() {
        val users = ArrayList<User>()

        // The friends are read after the first layout: a saved scrolled place waits for them.
        init { stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY }

        class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val avatarView: AvatarView = ViewCompat.requireViewById(itemView, R.id.avatar_view)
            val nameView: TextView = ViewCompat.requireViewById(itemView, R.id.name_tv)
        }

        fun submit(list: List<User>) {
            users.clear()
            users.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = users.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_contact_normal, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val user = users[position]
            holder.avatarView.setInfo(user.fullName, user.avatarUrl, user.userId)
            holder.nameView.text = user.fullName ?: user.identityNumber
            holder.itemView.setOnClickListener { onItemClick(user) }
        }
    }
}
