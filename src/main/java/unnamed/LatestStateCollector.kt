/*
 * Collects the chat view model's state flow with collectLatest, which cancels the handler's work
 * when a newer value arrives; run never returns normally.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest

class LatestStateCollector(
    private val viewModel: ChatViewModel
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Nothing {
        val state = viewModel.stateHolder().state
        state.collectLatest(LatestStateHandler(viewModel, null) as suspend (Any?) -> Unit)
        error("SharedFlow never completes, this call should never return.")
    }
}
