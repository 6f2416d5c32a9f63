/*
 * Runs LoadChatHistoryBlock for the activity and raw input on the IO dispatcher, suspending until
 * that block completes.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.ui.conversation.chathistory.ChatHistoryActivity

suspend fun loadChatHistoryCoroutine(
    activity: ChatHistoryActivity,
    rawInput: String?,
) {
    withContext(Dispatchers.IO, LoadChatHistoryBlock(activity, rawInput, null))
}
