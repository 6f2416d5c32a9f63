/*
 * Only when delayMillis is positive, calls CryptoUtil.awaitFloat with the worker and the negated
 * value of its state.
 */
package unnamed

class DelayedWorkerAction(
    private val delayMillis: Long,
    private val worker: BufferHolder
) {
    suspend operator fun invoke() {
        if (delayMillis > 0) {
            val remainingMillis = 0 - worker.state.value()
            CryptoUtil.awaitFloat(worker, remainingMillis)
        }
    }
}
