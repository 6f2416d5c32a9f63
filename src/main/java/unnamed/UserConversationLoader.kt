/*
 * Loads the app linked to a user into a conversation fragment and opens its menu when the current
 * user owns that app. It returns early if fragment.T() throws IllegalStateException or the user
 * has no app id.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.vo.User

class UserConversationLoader(
    private val fragment: ConversationFragment,
    private val user: User,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        try {
            fragment.T()
        } catch (e: IllegalStateException) {
            return
        }
        val conversationId = user.appId() ?: return

        val pc = fragment.viewModel()

        fragment.app = pc.repository.findAppById(conversationId)
        fragment.controlBinding().control.bind(fragment.controlState())
        val app = fragment.app
        if (app != null && app.ownerId() == currentUserId()) {
            // The menu opens only when no fragment tagged "MenuFragment" is found, so a second
            // copy is not added.
            if (fragment.N().H("MenuFragment") == null) {
                fragment.openMenu(true)
            }
        }
    }
}
