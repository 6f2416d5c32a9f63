/*
 * Ties a coroutine to a lifecycle. `startEvent` launches `dispatcher` through a task that holds
 * `mute` and stores the job in `job`, and `stopEvent` cancels and clears that job. ON_DESTROY
 * resumes `withScope`. If ON_DESTROY is also the start event, the early return skips that resume.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class LifecycleStateObserver(
    val startEvent: Lifecycle.Event,
    val job: SuspendState,
    val toggler: CoroutineScope,
    val stopEvent: Lifecycle.Event,
    val withScope: CancellableContinuation<Unit>,
    val mute: Mutex,
    val dispatcher: suspend CoroutineScope.() -> Unit,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == startEvent) {
            job.job = toggler.launch(block = TaggedSuspendTask(mute, dispatcher, null, 11.toByte()))
            return
        } else if (event == stopEvent) {
            job.job?.cancel()
            job.job = null
        }
        if (event == Lifecycle.Event.ON_DESTROY) withScope.resume(Unit)
    }
}
