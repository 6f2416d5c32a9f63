/*
 * Call k to cancel any pending delayed cancellation and start the run block. Call l to schedule
 * cancelAfterTimeout on the main thread.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JobLifecycleHandler : BaseLifecycleHandler() {

    var jobHolder: JobHolder? = null

    suspend fun noOp() {}

    override fun k() {
        super.k()
        jobHolder?.let {
            it.cancelJob?.cancel()
            it.cancelJob = null
            if (it.runJob == null) {
                // runJob stays set, so later k calls never relaunch it.
                it.runJob = it.scope.launch { it.runBlock() }
            }
        }
    }

    override fun l() {
        super.l()
        jobHolder?.let {
            if (it.cancelJob == null) {
                it.cancelJob = it.scope.launch(Dispatchers.Main.immediate) { it.cancelAfterTimeout() }
                return
            }
            // Reached when l runs again before a k clears cancelJob.
            error("Cancel call cannot happen without a maybeRun")
        }
    }
}
