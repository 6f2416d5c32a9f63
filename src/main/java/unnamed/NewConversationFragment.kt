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

    /** The group being created, kept over a recreation (e.g. a rotation) so the page still follows it. */
    private var creatingId: String? = null

    @Suppress("DEPRECATION")
    private val users: ArrayList<User> get() = requireArguments().getParcelableArrayList<User>(ARGS_USERS)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nameInput = ViewCompat.requireViewById(view, R.id.name_input)
        ViewCompat.requireViewById<TextView>(view, R.id.members_tv).text = getString(R.string.group_members_count, users.size + 1)
        val create = ViewCompat.requireViewById<TextView>(view, R.id.create_tv)
        nameInput.doAfterTextChanged { create.isEnabled = !it.isNullOrBlank() }
        create.setOnClickListener { createGroup(nameInput.text.toString().trim()) }
        savedInstanceState?.getString("creating_id")?.let {
            creatingId = it
            @Suppress("DEPRECATION")
            progressDialog = ProgressDialog.show(requireContext(), null, null, true, false)
            follow(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("creating_id", creatingId)
    }

    @Suppress("DEPRECATION")
    private fun createGroup(name: String) {
        val me = Session.getAccountId() ?: return
        progressDialog = ProgressDialog.show(requireContext(), null, null, true, false)
        val conversationId = UUID.randomUUID().toString().also { creatingId = it }
        val members = users
        val app = requireActivity().application
        val database = MixinDatabase.getDatabase(app)
        val jobManager = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).jobManagerProvider.get() as MixinJobManager
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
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
            follow(conversationId)
        }
    }

    /** Follows the stored group until it succeeds or fails: the row is read again on every change of the table. */
    private fun follow(conversationId: String) {
        val live = MixinDatabase.getDatabase(requireContext().applicationContext).conversationDao().getConversationLiveData(conversationId)
        live.observe(viewLifecycleOwner) { conversation ->
            if (conversation == null || conversation.status == ConversationStatus.START.ordinal) return@observe
            live.removeObservers(viewLifecycleOwner)
            onStatus(conversation.status, conversationId)
        }
    }

    private fun onStatus(status: Int, conversationId: String) {
        creatingId = null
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

        fun newInstance(users: ArrayList<User>) = NewConversationFragment().apply { arguments = bundleOf(ARGS_USERS to users) }
    }
}
