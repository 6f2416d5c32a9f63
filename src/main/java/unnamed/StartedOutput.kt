package unnamed

/**
 * A started output and the listener that is notified when it completes.
 *
 * @param isOutOfOrder Whether the output was completed out-of-order.
 */
data class StartedOutput(
    val isOutOfOrder: Boolean,
    val cameraFrameNumber: FrameSequence,
    val cameraTimestamp: CameraTimestamp,
    val cameraOutputSequence: Long,
    val cameraOutputNumber: Long,
    val outputListener: OutputListener,
) {
    /**
     * This flag is not a constructor property, so data class equals, hashCode and copy ignore it.
     * A copy starts uncompleted.
     */
    private val completed = ReleaseFlag(false)

    /**
     * Completes the output with an optional [payload] value. Only the first completion reaches
     * the listener; any further one is reported as an error.
     *
     * @param timestamp The timestamp included in the error message.
     * @param payload An object to provide as an extra payload when completing the output.
     */
    fun complete(timestamp: Long, payload: Any?) {
        if (completed.trySet()) {
            outputListener.onOutputComplete(payload)
        } else {
            ErrorThrower4.fail(
                """Output $cameraOutputSequence at $cameraFrameNumber for $timestamp was completed multiple times!"""
            )
        }
    }
}
