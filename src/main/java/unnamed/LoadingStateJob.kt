package unnamed

import kotlin.coroutines.coroutineContext

internal suspend fun LoadingStateJob(
    loadingState: dmc<Boolean>,
) {
    loadingState.value = false
    val frameAction = FrameAction(6.toByte())
    // The value stays false until awaitFrame returns, then becomes true again.
    FrameClocks.of(coroutineContext).awaitFrame(frameAction)
    loadingState.value = true
}
