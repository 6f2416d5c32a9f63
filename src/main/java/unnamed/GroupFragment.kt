package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import one.mixin.android.R
import one.mixin.android.db.MixinDatabase
import one.mixin.android.vo.User

/**
 * GroupActivity's first step: the account's friends (user DAO) to pick the new group's members
 * from; a tap checks or unchecks a friend, and "next" (once one is picked) goes on to
 * NewConversationFragment with the picked users.
 */
class GroupFragment : BaseFragment2(R.layout.fragment_group) {
    val selectedUsers = ArrayList<User>()

    val userAdapter = GroupFriendAdapter { user, checked ->
        if (checked) selectedUsers.add(user) else selectedUsers.removeAll { it.userId == user.userId }
        view?.let { ViewCompat.requireViewById<TextView>(it, R.id.right_tv) }?.isEnabled = selectedUsers.isNotEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated (e.g. rotated), the page gets back the friends picked before.
        savedInstanceState?.let { BundleCompat.getParcelableArrayList(it, "selected_users", User::class.java) }?.forEach { userAdapter.checkedStates[it.userId] = true; selectedUsers.add(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = ViewCompat.requireViewById<RecyclerView>(view, R.id.contact_rv)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = userAdapter
        ViewCompat.requireViewById<TextView>(view, R.id.right_tv).isEnabled = selectedUsers.isNotEmpty()
        MixinDatabase.getDatabase(requireContext().applicationContext).userDao().observeFriends()
            .observe(viewLifecycleOwner) { userAdapter.submit(it) }
        ViewCompat.requireViewById<TextView>(view, R.id.right_tv).setOnClickListener {
            // One page: a second tap finds the page the first added (at once) and opens no second one.
            if (requireActivity().supportFragmentManager.findFragmentByTag("NewConversationFragment") != null) return@setOnClickListener
            ActivityNavigator.showFragment(
                requireActivity(), NewConversationFragment.newInstance(ArrayList(selectedUsers)), R.id.container, "NewConversationFragment",
            )
            requireActivity().supportFragmentManager.executePendingTransactions()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("selected_users", selectedUsers)
    }

    /** The friends as check rows (item_contact_select: avatar, name, identity number); the checked ones are kept by user id. */
    class GroupFriendAdapter(private val onCheck: (User, Boolean) -> Unit) : RecyclerView.Adapter<GroupFriendAdapter.Holder>() {
        val users = ArrayList<User>()
        val checkedStates = HashMap<String, Boolean>()

        // The friends are read after the first layout: a saved scrolled place waits for them.
        init { stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY }

        class Holder(val binding: ItemBinding3) : RecyclerView.ViewHolder(binding.root)

        fun submit(list: List<User>) {
            users.clear()
            users.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = users.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemBinding3.inflate(LayoutInflater.from(parent.context), parent))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val user = users[position]
            val binding = holder.binding
            // The friend's avatar picture (Glide), the placeholder while it has none.
            Glide.with(binding.avatar).load(user.avatarUrl).placeholder(R.drawable.ic_avatar_place_holder).into(binding.avatar.bg)
            binding.nameText.text = user.fullName
            binding.primaryText.text = user.identityNumber
            binding.checkBox.isChecked = checkedStates[user.userId] == true
            binding.root.setOnClickListener {
                val checked = checkedStates[user.userId] != true
                checkedStates[user.userId] = checked
                binding.checkBox.isChecked = checked
                onCheck(user, checked)
            }
        }
    }
}
