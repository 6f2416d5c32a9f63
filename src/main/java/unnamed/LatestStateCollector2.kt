/*
 * Coroutine body collecting the chat state flow with collectLatest, so each new value cancels the
 * handler still running for the previous one.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LatestStateCollector2(
    val viewModel: ChatFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.chatState().stateFlow.collectLatest(ChatStateHandler(viewModel))
        Logger2.illegalState("SharedFlow never completes, this call should never return.")
    }
}
