/*
 * Opens a conversation in a BubbleActivity from its bundle extras. It finds the recipient user,
 * stores it under "recipient", and swaps a ConversationFragment into the container. Without a
 * recipient id it looks up the conversation's contact; with one, it loads that user directly.
 */
package unnamed

import android.os.Bundle
import one.mixin.android.ui.conversation.BubbleActivity
import one.mixin.android.vo.User

internal suspend fun openConversationContinuation(bundle: Bundle, activity: BubbleActivity) {
    val conversationId = bundle.getString("conversation_id")
    val recipientId = bundle.getString("recipient_id")
    val userRepository = activity.userRepository
    if (recipientId == null) {
        // A conversation id is required when there is no recipient id; if both are missing, !!
        // throws.
        val cid = conversationId!!
        val user = userRepository.userDao.findConversationContacts(cid)
        // A contact that is the signed-in account is logged as bad data and no page opens. A null
        // user does not match here, so it is still passed on.
        if (user?.userId == Session.getAccountId()) {
            val sb = StringBuilderFactory.concat("error data conversationId: ", cid)
            AppLogger.e(sb)
            return
        }
        bundle.putParcelable("recipient", user)
        ActivityNavigator.replaceFragment(activity, ConversationFragmentCompanion.newInstance(bundle), 2131362341, "ConversationFragment")
    } else {
        val user: User? = userRepository.findUser(recipientId)
        // A missing user, or a recipient that is the signed-in account, is only logged.
        if (user != null && recipientId != Session.getAccountId()) {
            bundle.putParcelable("recipient", user)
            ActivityNavigator.replaceFragment(activity, ConversationFragmentCompanion.newInstance(bundle), 2131362341, "ConversationFragment")
        } else {
            val sb = StringBuilderFactory.concat("error data userId: ", recipientId)
            AppLogger.e(sb)
        }
    }
}
