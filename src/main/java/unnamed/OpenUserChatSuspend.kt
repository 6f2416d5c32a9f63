/*
 * Looks up a user through the activity view model's DAO and, if found, opens a bottom sheet for
 * that user in the message's conversation. An empty identityNumber makes substring throw.
 */
package unnamed

import one.mixin.android.ui.preview.TextPreviewActivity
import one.mixin.android.vo.Message
import one.mixin.android.vo.User

suspend fun openUserChat(me: TextPreviewActivity, identityNumber: String, item: Message) {
    val viewModel = me.viewModel
    // Drop the leading prefix character before the lookup
    val number = identityNumber.substring(1)
    val user: User? = viewModel.userDao.findUserByIdentityNumber(number)
    if (user != null) {
        UserBottomSheet.show(
            fragmentManager = me.supportFragmentManager,
            user = user,
            conversationId = item.conversationId,
        )
    }
}
