/*
 * Looks up a conversation name for the key through the fragment's view model repository and stores
 * it on the fragment.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ResolveNameCoroutine(
    val owner: TagsFragment,
    val key: String?
) {
    var target: TagsFragment? = null

    suspend operator fun invoke(scope: CoroutineScope) {
        target = owner
        val tokenHolder = target!!.viewModel.value as TagsViewModel
        // A null key stops the method before any lookup.
        val name = key ?: run {
            Logger3.illegalState("Required value was null.")
            return
        }
        owner.conversationName =
            (tokenHolder.repository.source as ConversationLookup).getConversationName(name) as String?
    }
}
