package unnamed

import androidx.compose.runtime.MutableState

/**
 * Sets [isLoading] to `true` while the request and its result handling run, then back to `false`.
 */
suspend fun runWithLoading(isLoading: MutableState<Boolean>, dispatchers: DependencyHolder, foregroundBlock: MutableState<*>) {
    // Runs before the request, so the flag is already set while it is in flight.
    isLoading.value = true
    CombineFlows.handleResponse(LoadRequestBlock(dispatchers, null), onSuccess = LoadResultBlock(foregroundBlock, null))
    // Cleared only after the response and its success handling have finished.
    isLoading.value = false
}
