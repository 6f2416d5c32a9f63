/*
 * Opens the conversation fragment from a bundle. The recipient is found by recipient id, or by the
 * conversation's contact when that id is absent. A recipient equal to the signed-in account causes
 * a logged failure and an early return. Otherwise the user is stored under "recipient" and the
 * fragment is shown in the container.
 */
package unnamed

import android.os.Bundle
import one.mixin.android.R
import one.mixin.android.ui.conversation.ConversationActivity

suspend fun openConversationCoroutine(bundle: Bundle, target: ConversationActivity) {
    val conversationId = bundle.getString("conversation_id")
    val userId = bundle.getString("recipient_id")
    if (userId == null) {
        // On this path conversation_id must be present, or the !! throws.
        val user0 = target.userRepository.userDao.findConversationContacts(conversationId!!)
        if (user0?.userId == Session.getAccountId()) {
            Logger3.fail("error data conversationId: $conversationId")
            return
        }
        bundle.putParcelable("recipient", user0)
        ActivityNavigator.showFragment(target, ConversationFragmentCompanion.newInstance(bundle), R.id.container, "ConversationFragment")
        return
    }
    val user1 = target.userRepository.findUser(userId)
    if (user1 == null || userId == Session.getAccountId()) {
        Logger3.fail("error data userId: $userId")
        return
    }
    bundle.putParcelable("recipient", user1)
    ActivityNavigator.showFragment(target, ConversationFragmentCompanion.newInstance(bundle), R.id.container, "ConversationFragment")
}
