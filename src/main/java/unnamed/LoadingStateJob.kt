package unnamed

import androidx.compose.runtime.withFrameNanos

internal suspend fun LoadingStateJob(
    loadingState: dmc<Boolean>,
) {
    loadingState.value = false
    // The value stays false until withFrameNanos returns, then becomes true again.
    withFrameNanos { }
    loadingState.value = true
}
