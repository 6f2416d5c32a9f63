/*
 * Looks up a user by id in the activity's repository and shows that user on the main dispatcher
 * only if found; a missing user is ignored.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.ui.conversation.chathistory.ChatHistoryActivity

class ShowUserCoroutine(
    private val activity: ChatHistoryActivity,
    private val userId: String
) {
    suspend fun run() {
        val user = activity.userRepository.findUser(userId)
        if (user != null) {
            withContext(Dispatchers.Main) { activity.showUser(user) }
        }
    }
}
