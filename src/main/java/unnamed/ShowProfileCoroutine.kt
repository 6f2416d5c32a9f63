/*
 * Finds a mentioned user and opens a profile sheet, choosing the sheet by whether the user is the
 * current account. For the current account it keeps a single tracked sheet instance, replacing any
 * earlier one.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.vo.User

/** Looks up the mentioned user and opens the matching profile sheet. */
public class ShowProfileCoroutine(
    private val address: String,
    private val fragment: ConversationFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every "@" is removed before lookup; when no user is found, nothing is shown.
        val user: User? = fragment.conversationViewModel.findUser(address.replace("@", ""))
        if (user != null) {
            if (user.userId == CurrentAccount.id()) {
                // An IllegalStateException from the previous sheet is ignored, so the new sheet is
                // still created and shown.
                try {
                    ProfileBottomSheetDialogFragment.instance?.j1()
                } catch (e: IllegalStateException) {
                    // The previous sheet may already be gone.
                }
                // The static reference is cleared before the replacement is assigned and shown.
                ProfileBottomSheetDialogFragment.instance = null
                (ProfileBottomSheetDialogFragment().also {
                    ProfileBottomSheetDialogFragment.instance = it
                }).x1(fragment.N(), "ProfileBottomSheetDialogFragment")
            } else {
                val fragmentManager = fragment.N()
                val conversationId = fragment.conversationId
                val userId = user.userId
                val recipient = fragment.recipient
                UserProfileLauncher.show(
                    fragmentManager,
                    user,
                    conversationId,
                    if (userId == recipient?.userId) ConversationCallback(fragment, 24) else null,
                    null,
                    16,
                )
            }
        }
    }
}
