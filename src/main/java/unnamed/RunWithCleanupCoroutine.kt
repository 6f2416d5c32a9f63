package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that runs the request and, regardless of success or failure,
 * resets the search UI state.
 *
 * @property fragment Owning fragment, whose [SearchFragment.uiState] is reset
 *                    after the run.
 * @property tag Tag passed on to the request.
 */
class RunWithCleanupCoroutine(
    val fragment: SearchFragment,
    val tag: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            CombineFlows.execute(
                RequestBlock(fragment, tag),
                successBlock = SuccessBlock(fragment),
                failureBlock = FailureBlock(2)
            )
        } finally {
            // The finally block runs after success, failure or cancellation, so isLoading is
            // always cleared; refresh(0) runs only when config is enabled.
            val uiState = fragment.uiState()
            uiState.isLoading = false
            if (uiState.config.enabled) {
                uiState.refresh(0)
            }
        }
    }
}
