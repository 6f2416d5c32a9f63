/*
 * Handles clicks for several different dialogs with one OnClickListener, where the kind byte picks
 * the branch and first and second are cast to the types that branch expects. A kind paired with
 * the wrong objects fails with a ClassCastException only when the button is clicked. Most branches
 * start work through a lifecycle scope, a job manager or the clipboard, then dismiss the dialog.
 * Kind 1 never dismisses, and kind 4 dismisses only when its binding exists. Any kind byte outside
 * 0 to 8 falls to the last branch.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import one.mixin.android.extension.ToastDuration
import one.mixin.android.job.BackupJob
import one.mixin.android.job.UpdateRelationshipJob
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.ui.conversation.`ConversationFragment$sendAttachmentMessage$$inlined$createConversation$1`
import one.mixin.android.vo.App
import one.mixin.android.vo.User
import one.mixin.android.web3.details.Web3BtcOutputsFragment

@Suppress("UNCHECKED_CAST")
class DialogClickListener2(
    val first: Any,
    val second: Any,
    val kind: Byte,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0.toByte() -> {
                val instance = first as BackupHost
                val choice = second as BackupChoice
                // Queues the backup job with the chosen option's value, then closes the dialog.
                instance.jobManager.enqueue(BackupJob(true, false, choice.value))
                dialog.dismiss()
            }

            1.toByte() -> {
                val instance = first as ConversationCircleFragment
                val circleConversationItem = second as CircleConversationItem
                // Starts the circle-conversation work on AppDispatchers.dispatcher; this branch
                // leaves the dialog open.
                LifecycleScopes.of(instance.z()).launch(
                    AppDispatchers.dispatcher,
                    block = CircleConversationLambda(instance, circleConversationItem, null) as suspend CoroutineScope.() -> Unit,
                )
            }

            2.toByte() -> {
                val instance = first as ConversationFragment
                val messages = second as List<String>
                // Sends every string in the list with one call, to the fragment's current
                // conversation and recipient.
                instance.chatViewModel.sendMessages(instance.conversationId, instance.recipient, messages)
                dialog.dismiss()
            }

            3.toByte() -> {
                val instance = first as ConversationFragment
                val attachment = second as AttachmentItem

                // A first message has no conversation yet, so it goes down the coroutine path on
                // Dispatchers.IO; later messages are sent directly on the calling thread.
                if (instance.isFirstMessage) {
                    // The conversation is created first, then the attachment is sent
                    LifecycleScopes.of(instance.z()).launch(
                        Dispatchers.IO,
                        block = `ConversationFragment$sendAttachmentMessage$$inlined$createConversation$1`(
                            instance,
                            null,
                            instance,
                            attachment,
                        ) as suspend CoroutineScope.() -> Unit,
                    )
                } else {
                    // The reply target is read here, before clearReplyState runs, so the clear
                    // must stay after this send or the reply would be lost.
                    instance.chatViewModel.sendAttachmentMessage(
                        instance.conversationId,
                        instance.recipient,
                        attachment,
                        instance.messageCategory,
                        instance.replyTarget,
                    )
                    instance.afterMessageSent()
                    instance.clearReplyState()
                }
                dialog.dismiss()
            }

            4.toByte() -> {
                val instance = first as AddPeopleBinder
                val user = second as User

                // The binding can be null, for example once the view is gone; then the missing
                // value is reported and the dialog is not dismissed.
                val binding = instance.binding
                if (binding != null) {
                    // The keyboard is hidden before the add-people work is launched.
                    KeyboardHelper.hideKeyboard(binding.inputView as EditText)
                    LifecycleScopes.of(instance.z()).launch(
                        block = AddPeopleLambda(instance, user, null) as suspend CoroutineScope.() -> Unit,
                    )
                    dialog.dismiss()
                } else {
                    ErrorHelper.requiredValueMissing("Required value was null.")
                }
            }

            5.toByte() -> {
                val instance = first as UserActionFragment
                val user = second as User

                instance.p1()
                // Launches the user action after p1() has run, then dismisses the dialog.
                LifecycleScopes.of(instance.z()).launch(
                    block = UserActionLambda(instance, user, null) as suspend CoroutineScope.() -> Unit,
                )
                dialog.dismiss()
            }

            6.toByte() -> {
                val instance = first as AuthorizationFragment
                val appEntity = second as App

                // The progress dialog cannot be cancelled by the user and is passed into
                // AuthorizationLambda, so the launched work is the only code here that holds it.
                val progressDialog = ProgressDialogs.create(instance, 2132017899)
                progressDialog.setCancelable(false)

                LifecycleLaunchers.launch(instance.T(), AuthorizationLambda(instance, appEntity, progressDialog, null))
                dialog.dismiss()
            }

            7.toByte() -> {
                val context = first as Context
                val s = second as String
                // Puts the string on the clipboard with a null label, then shows a long toast with
                // a fixed text.
                ActivityUtils.clipboardManager(context).setPrimaryClip(ClipData.newPlainText(null, s))
                val duration = ToastDuration.Long

                val str = StringResolver.getString(AppContext.get(), 2132018807)
                // From API level 30, the toast goes through ToastHelper.show; below that, a Toast
                // is built and its message TextView's gravity is set before show().
                if (Build.VERSION.SDK_INT >= 30) {
                    ToastHelper.show(duration, AppContext.get(), str)
                } else {
                    val toast = Toast.makeText(AppContext.get(), str, duration.value)
                    (ToastHelper.findView(toast, android.R.id.message) as TextView).gravity = 17
                    toast.show()
                }
                dialog.dismiss()
            }

            8.toByte() -> {
                val instance = first as AppFragment
                val s2 = second as String

                val viewModel = instance.viewModel
                // Queues a relationship update with action "BLOCK" for the given string; a refresh
                // event is published only when the fragment's user is a friend.
                viewModel.jobManager.enqueue(UpdateRelationshipJob(RelationshipRequest(s2, "BLOCK"), true))

                val user2 = instance.user
                if (user2.isFriend()) {
                    ConversationEvents.subject.onNext(RefreshEvent2())
                }

                // The dialog is dismissed before i1() is called.
                dialog.dismiss()
                instance.i1()
            }

            else -> {
                // The default branch copies the row's displayText() and shows the same toast as
                // kind 7, choosing the path by API level in the same way.
                val instance = first as Web3BtcOutputsFragment
                val item = second as OutputRow

                ActivityUtils.clipboardManager(instance.U0()).setPrimaryClip(ClipData.newPlainText(null, item.displayText()))

                val dur = ToastDuration.Long
                val text = StringResolver.getString(AppContext.get(), 2132018807)

                if (Build.VERSION.SDK_INT >= 30) {
                    ToastHelper.show(dur, AppContext.get(), text)
                } else {
                    val toast = Toast.makeText(AppContext.get(), text, dur.value)
                    (ToastHelper.findView(toast, android.R.id.message) as TextView).gravity = 17
                    toast.show()
                }

                dialog.dismiss()
            }
        }
    }
}
