package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.R
import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.ConversationJob
import one.mixin.android.job.MixinJobManager
import one.mixin.android.vo.User

/**
 * The members page's add step: the account's friends who are not the group's members yet, to
 * check; "add" (once one is checked) adds them to the group through ConversationJob (ADD) and
 * goes back to the members page, whose list follows the stored participants.
 */
class ConversationUsersFragment : BaseFragment2(R.layout.fragment_group) {
    val selectedUsers = ArrayList<User>()

    val userAdapter = GroupFragment.GroupFriendAdapter { user, checked ->
        if (checked) selectedUsers.add(user) else selectedUsers.removeAll { it.userId == user.userId }
        view?.let { ViewCompat.requireViewById<TextView>(it, R.id.right_tv) }?.isEnabled = selectedUsers.isNotEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated (e.g. rotated), the page gets back the friends picked before.
        savedInstanceState?.let { BundleCompat.getParcelableArrayList(it, "selected_users", User::class.java) }?.forEach { userAdapter.checkedStates[it.userId] = true; selectedUsers.add(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("selected_users", selectedUsers)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val conversationId = requireArguments().getString(ARGS_CONVERSATION_ID)!!
        val list = ViewCompat.requireViewById<RecyclerView>(view, R.id.contact_rv)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = userAdapter
        val database = MixinDatabase.getDatabase(requireContext().applicationContext)
        // Both follow their tables: a friend who becomes a member meanwhile (added from elsewhere) leaves the list.
        val members = database.participantDao().observeParticipantItems(conversationId)
        val friends = database.userDao().observeFriends()
        fun show() {
            val ids = members.value?.map { it.getUser().userId }?.toSet() ?: return
            userAdapter.submit(friends.value.orEmpty().filter { it.userId !in ids })
        }
        members.observe(viewLifecycleOwner) { show() }
        friends.observe(viewLifecycleOwner) { show() }
        val add = ViewCompat.requireViewById<TextView>(view, R.id.right_tv)
        add.setText(R.string.group_add_members)
        add.isEnabled = selectedUsers.isNotEmpty()
        add.setOnClickListener {
            // Once: a second tap already dispatched finds the button off and adds no one again.
            if (!add.isEnabled) return@setOnClickListener
            add.isEnabled = false
            val app = requireActivity().application
            val jobManager = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).jobManagerProvider.get() as MixinJobManager
            val job = ConversationJob(conversationId, "ADD", selectedUsers.map { Participant(it.userId) })
            viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.IO) { jobManager.addJobInBackground(job) }
                parentFragmentManager.popBackStack()
            }
        }
    }

    companion object {
        const val TAG = "ConversationUsersFragment"
        const val ARGS_CONVERSATION_ID = "conversation_id"

        fun newInstance(conversationId: String) = ConversationUsersFragment().apply { arguments = bundleOf(ARGS_CONVERSATION_ID to conversationId) }
    }
}
