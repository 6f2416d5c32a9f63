/*
 * Handles a permission result for the chat history screen. When granted, it starts background work
 * on the IO dispatcher in a scope tied to the activity's lifecycle owner; when denied, it shows
 * the permission-denied message. The mode field picks the work: 0 downloads an attachment, and any
 * other value runs the chat history action coroutine.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import one.mixin.android.ui.conversation.chathistory.ChatHistoryActivity

class ChatHistoryCallback(
    val activity: ChatHistoryActivity,
    val conversationId: String,
    val mode: Byte,
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        when (mode) {
            0.toByte() -> {
                if (granted) {
                    val activity = activity
                    val conversationId = conversationId
                    LifecycleScopes.scopeOf(activity.lifecycleOwner()).launch(Dispatchers.IO) {
                        downloadAttachmentCoroutine(activity, conversationId)
                    }
                } else {
                    ActivityNavigator.showPermissionDenied(true, activity)
                }
            }
            else -> {
                if (granted) {
                    val activity = activity
                    val conversationId = conversationId
                    // The ThunkFunction is created before the launch and passed to the coroutine
                    // as its third argument.
                    ThunkFunction(9).also { thunk ->
                        LifecycleScopes.scopeOf(activity.lifecycleOwner()).launch(Dispatchers.IO) {
                            chatHistoryActionCoroutine(activity, conversationId, thunk)
                        }
                    }
                } else {
                    ActivityNavigator.showPermissionDenied(true, activity)
                }
            }
        }
    }
}
