package unnamed

/**
 * Runs a [ResumeTask] for [delayMillis] while [stateHolder] is in the RESUMED state.
 * Does nothing when [delayMillis] is null.
 */
class ResumeAfterDelay(
    private val delayMillis: Long?,
    private val stateHolder: DataSource2,
    private val callback: StateBox?,
) {
    suspend fun resume() {
        val delay = delayMillis ?: return

        LifecycleRunner.runWhile(stateHolder, LifecycleState.RESUMED, ResumeTask(delay, callback, null))
    }
}
