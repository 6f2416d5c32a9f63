/*
 * Blocks forwarding while the conversation's transcript still has pending messages, showing an
 * alert instead. Otherwise it copies every transcript message under one freshly generated
 * transcript id and opens ForwardActivity with the copies as a combined forward. The progress
 * sheet is dismissed on both paths.
 */
package unnamed

import android.content.Intent
import android.os.Build
import one.mixin.android.ui.conversation.chathistory.ChatHistoryActivity
import one.mixin.android.ui.forward.ForwardActivity

class ForwardTranscriptTask(
    private val activity: ChatHistoryActivity,
    private val progressDialog: ProgressSheet,
) {
    suspend fun run() {
        val conversationId = activity.conversationIdLazy.getValue()
        // Any count above zero stops here, so nothing is copied or forwarded until no pending
        // messages remain.
        if ((activity.getViewModel().transcriptDao as TranscriptMessageDaoImpl).countPendingMessages(conversationId) > 0) {
            val alert = activity.getString(2132019010)
            Alerts.create(activity, alert, null)
                .setPositiveButton(
                    2132017821,
                    ButtonClickListener2(8.toByte()),
                )
                .show()
            progressDialog.dismiss()
            return
        }
        val transcriptId = IdGenerator.newId()
        val transcripts = (activity.getViewModel().transcriptDao as TranscriptMessageDaoImpl).getTranscriptMessages(conversationId).map {
            // Every copy receives the same new id, which groups them into one transcript.
            MessageUtils.copyWithTranscriptId(transcriptId, it)
        }
        activity.startActivity(
            Intent(activity, ForwardActivity::class.java).apply {
                putParcelableArrayListExtra("args_combine_messages", ArrayList(transcripts))
                putExtra("args_action", ConversationMessage.Combine())
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
        )
        progressDialog.dismiss()
    }
}
