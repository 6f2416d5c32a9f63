package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.R
import one.mixin.android.db.MixinDatabase
import one.mixin.android.extension.ToastDuration
import one.mixin.android.job.MixinJobManager
import one.mixin.android.job.UpdateRelationshipJob
import one.mixin.android.ui.common.AvatarActivity
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.vo.User
import one.mixin.android.widget.AvatarView

/**
 * The user sheet (shown under the tag "UserBottomSheetDialogFragment"): the user of "args_user"
 * with its name and identity number, and the send-message action, which opens the chat with the
 * user as the sheet's click handler (UserActionClickListener, action 6) does. The relationship
 * actions follow the stored user: add for a stranger, unblock for a blocked user, none for the
 * account itself, block (and report) otherwise; each queues an UpdateRelationshipJob as the click handler's branches (action 2
 * add, action 1 unblock) and the sheet's block dialog (DialogClickListener2, kind 8) do. That
 * handler stays out of the build (it needs the token-list sheet and its own binding), so its branches are
 * mirrored here.
 */
class AppFragment : BaseBottomSheetDialogFragment() {
    companion object {
        /** The user sheet shown last; a new one dismisses it first. */
        @JvmField
        var instance: AppFragment? = null
    }

    val user: User by lazy(LazyThreadSafetyMode.NONE) {
        androidx.core.os.BundleCompat.getParcelable(requireArguments(), "args_user", User::class.java)!!
    }

    /** The conversation the sheet was opened from, if any. */
    val conversationId: String? by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getString("args_conversation_id") }

    /**
     * The chat the send-message action would open: the account's one-to-one conversation with the
     * user (not the conversation the sheet came from, which is a group's for its members).
     */
    val chatId: String? get() = Session.getAccountId()?.let { ConversationFactory.generateId(it, user.userId) }

    /** Called back by the sheet's opener (e.g. a conversation that reopens its chat). */
    @JvmField
    var callback: Function0<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet its screen restores (recreated, or in a new process) is the one shown: the next opener dismisses it.
        if (savedInstanceState != null) instance = this
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val root = View.inflate(requireContext(), R.layout.fragment_user_bottom_sheet, null)
        contentView = root
        root.findViewById<TextView>(R.id.name)!!.text = user.fullName
        root.findViewById<TextView>(R.id.id_tv)!!.text = user.identityNumber
        val avatarView = root.findViewById<AvatarView>(R.id.avatar_view)!!
        avatarView.setInfo(user.fullName, user.avatarUrl, user.userId)
        // The avatar opens full screen, as the sheet's click handler (UserActionClickListener, action 4)
        // does: only for a non-blank avatar URL, and the sheet is dismissed then.
        avatarView.setOnClickListener {
            val avatarUrl = (stored ?: user).avatarUrl
            if (!avatarUrl.isNullOrBlank()) {
                AvatarActivity.show(requireActivity(), avatarUrl, avatarView)
                dismissSheet()
            }
        }
        root.findViewById<View>(R.id.send_fl)!!.setOnClickListener { sendMessage() }
        root.findViewById<View>(R.id.add_fl)!!.setOnClickListener {
            lifecycleOwner().lifecycleScope.launch { relationship("FRIEND") }
        }
        root.findViewById<View>(R.id.unblock_fl)!!.setOnClickListener {
            jobManager.addJobInBackground(UpdateRelationshipJob(RelationshipRequest(user.userId, "UNBLOCK"), false))
        }
        root.findViewById<View>(R.id.block_fl)!!.setOnClickListener { confirmBlock() }
        showRelationship(root, user.relationship)
        MixinDatabase.getDatabase(requireContext()).userDao().observeUserLiveData(user.userId).observe(this) { stored ->
            stored?.let {
                this.stored = it
                showRelationship(root, it.relationship)
                root.findViewById<TextView>(R.id.name)!!.text = it.fullName
                root.findViewById<TextView>(R.id.id_tv)!!.text = it.identityNumber
                avatarView.setInfo(it.fullName, it.avatarUrl, it.userId)
            }
        }
    }

    /** The user as last stored (the avatar opens its picture); the argument's until read. */
    private var stored: User? = null

    /** The app's job manager, from the singleton component. */
    private val jobManager: MixinJobManager
        get() = ((requireContext().applicationContext as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector)
            .jobManagerProvider.get() as MixinJobManager

    private fun showRelationship(root: View, relationship: String) {
        root.findViewById<View>(R.id.add_fl)!!.isVisible = relationship == "STRANGER"
        root.findViewById<View>(R.id.unblock_fl)!!.isVisible = relationship == "BLOCKING"
        // The account's own sheet (ME) offers no relationship action.
        root.findViewById<View>(R.id.block_fl)!!.isVisible = relationship != "BLOCKING" && relationship != "ME"
    }

    /** Asks the server for the given relationship with the user: FRIEND queues an ADD. */
    suspend fun relationship(relationship: String) {
        val action = when (relationship) {
            "FRIEND" -> "ADD"
            else -> return
        }
        withContext(Dispatchers.IO) {
            jobManager.addJob(UpdateRelationshipJob(RelationshipRequest(user.userId, action)))
        }
    }

    /** The block question last shown. */
    private var blockConfirm: Dialog? = null

    /** Confirms, then blocks and reports the user and closes the sheet. */
    private fun confirmBlock() {
        // One question: a second quick tap finds the first one showing and asks no second time.
        if (blockConfirm?.isShowing == true) return
        blockConfirm = AlertDialog.Builder(requireContext())
            .setMessage(R.string.contact_mute_title)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.block) { dialog, _ ->
                // Once: a second tap already dispatched finds the dialog dismissed.
                if (!(dialog as Dialog).isShowing) return@setPositiveButton
                // The block request is queued whether or not the user is a friend.
                jobManager.enqueue(UpdateRelationshipJob(RelationshipRequest(user.userId, "BLOCK"), true))
                dialog.dismiss()
                dismissSheet()
            }
            .show()
    }

    private fun sendMessage() {
        // The account's own sheet opens no chat: a toast, and the sheet stays (action 6).
        if (user.userId == Session.getAccountId()) {
            AppState.showToast(ToastDuration.Long, requireContext(), getString(R.string.string_7f1405e2))
            return
        }
        // Without an attached context nothing more happens and the sheet stays open.
        val context = context ?: return
        // A conversation is opened only when none is current or a different one is; the sheet is
        // dismissed in both cases.
        if (AppState.currentConversationId == null || chatId != AppState.currentConversationId) {
            ConversationActivity.showAndClear(context, recipientId = user.userId)
        }
        dismissSheet()
    }

    fun dismissSheet() {
        dismissAllowingStateLoss()
    }
}
