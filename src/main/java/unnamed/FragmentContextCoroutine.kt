/*
 * Passes the stored item and the fragment's context to MessageUrlResolver.resolve; requireContext
 * throws if the fragment is detached.
 */
package unnamed

import one.mixin.android.ui.conversation.ConversationFragment

class FragmentContextCoroutine(
    private val storage: Item,
    private val fragment: ConversationFragment
) {
    suspend fun run() {
        MessageUrlResolver.resolve(storage, fragment.requireContext())
    }
}
