package unnamed

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import dagger.hilt.internal.GeneratedComponentManager
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.R
import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.ConversationJob
import one.mixin.android.job.MixinJobManager
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.vo.ConversationStatus
import one.mixin.android.vo.User

/**
 * GroupActivity's second step: the new group's name for the picked users. "Create" stores the
 * group (status START, the account its OWNER, the picked users its participants), queues
 * ConversationJob to create it on the server, and follows the stored row: once SUCCESS the screen
 * closes and the group's conversation opens; on FAILURE home opens.
 */
class NewConversationFragment : BaseFragment2(R.layout.fragment_new_conversation) {
    var progressDialog: Dialog? = null

    lateinit var nameInput: EditText

    @Suppress("DEPRECATION")
    private val users: ArrayList<User> get() = requireArguments().getParcelableArrayList<User>(ARGS_USERS)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nameInput = ViewCompat.requireViewById(view, R.id.name_input)
        ViewCompat.requireViewById<TextView>(view, R.id.members_tv).text = resources.getQuantityString(R.plurals.group_members_count, users.size + 1, users.size + 1)
        val create = ViewCompat.requireViewById<TextView>(view, R.id.create_tv)
        nameInput.doAfterTextChanged { create.isEnabled = !it.isNullOrBlank() }
        create.setOnClickListener { createGroup(nameInput.text.toString().trim()) }
        // A group still being created when the page was recreated (e.g. rotated) is followed again.
        requireArguments().getString(ARGS_CREATING)?.let { follow(it) }
    }

    override fun onDestroyView() {
        // The progress goes with the page's view: a recreated page (rotated) shows its own while it follows the group.
        progressDialog?.dismiss()
        super.onDestroyView()
    }

    @Suppress("DEPRECATION")
    private fun createGroup(name: String) {
        val me = Session.getAccountId() ?: return
        // One group: a second tap already dispatched finds the first one being created.
        if (requireArguments().getString(ARGS_CREATING) != null) return
        val conversationId = UUID.randomUUID().toString()
        requireArguments().putString(ARGS_CREATING, conversationId)
        follow(conversationId)
        val members = users
        val app = requireActivity().application
        val database = MixinDatabase.getDatabase(app)
        val jobManager = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).jobManagerProvider.get() as MixinJobManager
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO + NonCancellable) {
                val conversation = ConversationFactory.create(conversationId, ConversationStatus.START.ordinal, "GROUP", me).copy(name = name)
                database.conversationDao().updateConversation(conversation)
                val now = conversation.createdAt
                database.participantDao().insertAll(
                    listOf(ParticipantEntry(conversationId, me, "OWNER", now)) + members.map { ParticipantEntry(conversationId, it.userId, "", now) },
                )
                jobManager.addJobInBackground(
                    ConversationJob(ConversationRequest(conversationId, "GROUP", name, participants = members.map { Participant(it.userId) })),
                )
            }
        }
    }

    private fun follow(conversationId: String) {
        progressDialog = ProgressDialog.show(requireContext(), null, null, true, false)
        // Followed until it succeeds or fails: the row is read again on every change of the table.
        val live = MixinDatabase.getDatabase(requireActivity().application).conversationDao().getConversationLiveData(conversationId)
        live.observe(viewLifecycleOwner) { conversation ->
            if (conversation == null || conversation.status == ConversationStatus.START.ordinal) return@observe
            live.removeObservers(viewLifecycleOwner)
            requireArguments().remove(ARGS_CREATING)
            onStatus(conversation.status, conversationId)
        }
    }

    private fun onStatus(status: Int, conversationId: String) {
        val context = requireContext()
        if (status == ConversationStatus.SUCCESS.ordinal) {
            hideKeyboard()
            progressDialog?.dismiss()
            activity?.finish()
            ConversationActivity.show(context, conversationId)
        } else if (status == ConversationStatus.FAILURE.ordinal) {
            hideKeyboard()
            progressDialog?.dismiss()
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    private fun hideKeyboard() {
        requireContext().getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(nameInput.windowToken, 0)
    }

    companion object {
        const val ARGS_USERS = "args_users"
        private const val ARGS_CREATING = "args_creating"

        fun newInstance(users: ArrayList<User>) = NewConversationFragment().apply { arguments = bundleOf(ARGS_USERS to users) }
    }
}
