package unnamed

import android.app.Dialog
import android.view.View
import android.widget.TextView
import kotlin.jvm.functions.Function0
import one.mixin.android.R
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.vo.User

/**
 * The user sheet (shown under the tag "UserBottomSheetDialogFragment"): the user of "args_user"
 * with its name and identity number, and the send-message action, which opens the chat with the
 * user as the sheet's click handler (UserActionClickListener, action 6) does.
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

    /** The chat the send-message action would open: the conversation the sheet came from. */
    val chatId: String? get() = conversationId

    /** Called back by the sheet's opener (e.g. a conversation that reopens its chat). */
    @JvmField
    var callback: Function0<*>? = null

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val root = View.inflate(requireContext(), R.layout.fragment_user_bottom_sheet, null)
        contentView = root
        root.findViewById<TextView>(R.id.name)!!.text = user.fullName
        root.findViewById<TextView>(R.id.id_tv)!!.text = user.identityNumber
        root.findViewById<View>(R.id.send_fl)!!.setOnClickListener { sendMessage() }
    }

    private fun sendMessage() {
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
