package unnamed

/**
 * With a stale token this returns without handling or reporting the step.
 */
suspend fun SyncController.startAsync(
    queuedTaskToken: Int,
    step: SyncRequest
) {
    // Skips the request when the current version no longer matches
    if (this.currentVersion.get() == queuedTaskToken) {
        this.handler.handle(step)
    }
}

suspend fun DecayFunction.resetAnimation(
    taskToken: Int,
    chunk: AnimatedView
) {
    val functionMask = SpringFunction(this, chunk)
    seekTo(functionMask, taskToken, 100, chunk.animate().inFlightSpring)
}
