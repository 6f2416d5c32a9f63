/*
 * Hands this fragment's StartedCollector to repeatOnLifecycle, so it runs each time the lifecycle
 * owner reaches STARTED.
 */
package unnamed

import one.mixin.android.ui.conversation.ConversationFragment

suspend fun ConversationFragment.collectOnStarted() {
    val fragment = this

    val viewLifecycleOwner = fragment.T()
    val state = LifecycleState.STARTED

    val collector = StartedCollector(fragment)

    viewLifecycleOwner.repeatOnLifecycle(state, collector)
}
