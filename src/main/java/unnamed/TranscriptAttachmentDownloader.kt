/*
 * Starts saving transcript attachments in one of three ways. With a message id, it looks up that
 * transcript message in the conversation and enqueues a download job if the message is found.
 * Without one, on versions below Android R it requests write-storage permission within the
 * activity's dispose lifecycle and passes the results to a callback. On newer versions it saves
 * the conversation's attachments on the IO dispatcher.
 */
package unnamed

import android.Manifest
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import one.mixin.android.job.TranscriptAttachmentDownloadJob
import one.mixin.android.ui.conversation.chathistory.ChatHistoryActivity

class TranscriptAttachmentDownloader(
    private val messageId: String?,
    private val activity: ChatHistoryActivity,
    private val conversationId: String,
) {
    suspend fun download() {
        if (messageId != null) {
            // If the lookup returns null, nothing is enqueued.
            activity.repository().transcriptDao.findTranscriptMessage(messageId, conversationId)?.let {
                activity.jobManager().enqueue(TranscriptAttachmentDownloadJob(activity.jobConversationId(), it))
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val permissionRequest =
                PermissionRequestBuilder(activity).requestEachPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val scopeProvider = ScopeProviders.from(activity.disposeLifecycle())
            ScopedObservable(permissionRequest, scopeProvider.scope, 0.toByte()).subscribe(
                CallbackObserver(
                    ResultConsumer(9.toByte(), StoragePermissionCallback(activity, conversationId, 0.toByte())),
                    ErrorConsumer(ErrorHandler4(17.toByte()), 28.toByte()),
                )
            )
        } else {
            // This is launched without waiting, so download returns before saveAttachments
            // finishes.
            LifecycleScopes.scopeOf(activity.lifecycleOwner()).launch(Dispatchers.IO) {
                activity.saveAttachments(conversationId)
            }
        }
    }
}
