package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.R
import one.mixin.android.databinding.FragmentGroupInfoBinding
import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.ConversationJob
import one.mixin.android.job.MixinJobManager
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.vo.User
import one.mixin.android.widget.AvatarView

/**
 * A group's members page (fragment_group_info): the group's stored participants with their users
 * (ParticipantDao, the OWNER first), the group's name and member count in the title, the search
 * field filtering them by name or number. A tap on another member shows its actions (the ones
 * TaggedDispatcher's menu listener handles for this page): the user sheet, the 1:1 chat, for the
 * group's OWNER making or dismissing an admin, and for the OWNER or an ADMIN removing the member
 * after a confirmation. The change goes to the server through ConversationJob and the stored
 * participants follow the answer. The OWNER or an ADMIN adds friends through the title's right
 * text (ConversationUsersFragment).
 */
class ParticipantsFragment : BaseFragment2(R.layout.fragment_group_info) {
    /** The group as stored (its name in the title follows the stored row, as the chat's title bar does). */
    var chatInfo: ConversationSource? = null

    val adapter = ParticipantAdapter { anchor, participant -> showActions(anchor, participant) }

    private var binding: FragmentGroupInfoBinding? = null

    private val database get() = MixinDatabase.getDatabase(requireContext().applicationContext)

    fun getConversationId(): String = requireArguments().getString(ARGS_CONVERSATION_ID)!!

    /** The signed-in account's role in the group: OWNER, ADMIN, or "" for a plain member. */
    private val myRole: String
        get() = adapter.all.firstOrNull { it.getUser().userId == Session.getAccountId() }?.role ?: ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = GroupInfoBinder.BINDER.invoke(view) as FragmentGroupInfoBinding
        this.binding = binding
        binding.titleView.leftIb.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.titleView.rightTv.setText(R.string.group_add_members)
        binding.titleView.rightTv.setOnClickListener {
            // One page: a second tap finds the page the first added (at once) and opens no second one.
            if (requireActivity().supportFragmentManager.findFragmentByTag(ConversationUsersFragment.TAG) != null) return@setOnClickListener
            ActivityNavigator.showFragment(
                requireActivity(), ConversationUsersFragment.newInstance(getConversationId()), R.id.container, ConversationUsersFragment.TAG,
            )
            requireActivity().supportFragmentManager.executePendingTransactions()
        }
        binding.contactRv.layoutManager = LinearLayoutManager(requireContext())
        binding.contactRv.adapter = adapter
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding.searchView.doAfterTextChanged { adapter.filter(it?.toString().orEmpty().trim()) }
        val conversationId = getConversationId()
        database.conversationDao().getConversationLiveData(conversationId).observe(viewLifecycleOwner) {
            chatInfo = it
            updateTitle()
        }
        database.participantDao().observeParticipantItems(conversationId).observe(viewLifecycleOwner) {
            adapter.submit(it)
            updateTitle()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun updateTitle() {
        val binding = binding ?: return
        binding.titleView.setTitle(chatInfo?.name.orEmpty(), resources.getQuantityString(R.plurals.group_members_count, adapter.all.size, adapter.all.size))
        binding.titleView.rightTv.visibility = if (myRole == "OWNER" || myRole == "ADMIN") View.VISIBLE else View.GONE
    }

    private fun showActions(anchor: View, participant: ParticipantItem) {
        val user = participant.getUser()
        if (user.userId == Session.getAccountId()) return
        val mine = myRole
        // The role the admin action gives: an admin is dismissed, a member made one.
        val role = if (participant.role == "ADMIN") "" else "ADMIN"
        val popup = PopupMenu(requireContext(), anchor)
        popup.menu.add(0, MENU_VIEW, 0, getString(R.string.participant_info, user.fullName ?: user.identityNumber))
        popup.menu.add(0, MENU_CHAT, 1, R.string.participant_send_message)
        if (mine == "OWNER" && participant.role != "OWNER") {
            popup.menu.add(0, MENU_ADMIN, 2, if (role == "ADMIN") R.string.participant_make_admin else R.string.participant_dismiss_admin)
        }
        if ((mine == "OWNER" && participant.role != "OWNER") || (mine == "ADMIN" && participant.role == "")) {
            popup.menu.add(0, MENU_REMOVE, 3, R.string.participant_remove)
        }
        popup.setOnMenuItemClickListener {
            onMenuItemClick(it, participant, role)
            true
        }
        popup.show()
    }

    private fun onMenuItemClick(item: MenuItem, participant: ParticipantItem, role: String) {
        when (item.itemId) {
            MENU_ADMIN -> {
                val user = participant.getUser()
                viewLifecycleOwner.lifecycleScope.launch { performUserAction(role, user) }
            }
            MENU_REMOVE -> confirmAction(getString(2132019176, participant.getFullName() ?: participant.getUser().identityNumber, chatInfo?.name.orEmpty()), participant.getUser())
            MENU_CHAT -> context?.let { ConversationActivity.show(it, null, participant.getUser().userId) }
            MENU_VIEW -> UserBottomSheet.show(parentFragmentManager, participant.getUser(), getConversationId())
        }
    }

    /** Gives the user the role (ADMIN, or "" to dismiss an admin) in the group. */
    suspend fun performUserAction(role: String, user: User) {
        changeParticipants("ROLE", Participant(user.userId, role))
    }

    /** Asks with the message whether to remove the user; yes removes them from the group. */
    fun confirmAction(message: String, user: User) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                // Once: a second tap already dispatched finds the dialog dismissed (as the user sheet's block confirm).
                if (!(dialog as Dialog).isShowing) return@setPositiveButton
                lifecycleScope.launch { changeParticipants("REMOVE", Participant(user.userId)) }
                dialog.dismiss()
            }
            .show()
    }

    /** Queues the change on the application's job manager; the stored participants follow its answer. */
    private suspend fun changeParticipants(action: String, participant: Participant) {
        val app = requireActivity().application
        val jobManager = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).jobManagerProvider.get() as MixinJobManager
        val job = ConversationJob(getConversationId(), action, listOf(participant))
        withContext(Dispatchers.IO) { jobManager.addJobInBackground(job) }
    }

    /** The members as rows (item_contact_normal: the avatar and name); [filter] keeps those matching a query. */
    class ParticipantAdapter(private val onClick: (View, ParticipantItem) -> Unit) : RecyclerView.Adapter<ParticipantAdapter.Holder>() {
        val all = ArrayList<ParticipantItem>()
        val items = ArrayList<ParticipantItem>()
        private var query = ""

        class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val avatar: AvatarView = ViewCompat.requireViewById(itemView, R.id.avatar_view)
            val name: TextView = ViewCompat.requireViewById(itemView, R.id.name_tv)
        }

        fun submit(list: List<ParticipantItem>) {
            all.clear()
            all.addAll(list)
            filter(query)
        }

        fun filter(query: String) {
            this.query = query
            items.clear()
            items.addAll(
                all.filter {
                    query.isEmpty() || it.getFullName().orEmpty().contains(query, true) || it.getUser().identityNumber.contains(query)
                },
            )
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_contact_normal, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val participant = items[position]
            holder.avatar.setInfo(participant.getFullName(), participant.getUser().avatarUrl, participant.getUser().userId)
            holder.name.text = participant.getFullName()
            holder.itemView.setOnClickListener { onClick(holder.name, participant) }
        }
    }

    companion object {
        const val TAG = "ParticipantsFragment"
        const val ARGS_CONVERSATION_ID = "conversation_id"

        // The member actions' menu ids, as the menu listener reads them.
        const val MENU_ADMIN = 2131361937
        const val MENU_REMOVE = 2131363538
        const val MENU_CHAT = 2131363138
        const val MENU_VIEW = 2131364098

        fun newInstance(conversationId: String) = ParticipantsFragment().apply { arguments = bundleOf(ARGS_CONVERSATION_ID to conversationId) }
    }
}
