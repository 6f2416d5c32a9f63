/*
 * Launches sync and preload concurrently in the receiver scope and returns only the preload job.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.startupLaunch(
    owner: StartupOwner,
    service: NodeHolder,
    params: LaunchParams,
    callbacks: DeferredAction2
): Job {
    // This job is not returned to the caller.
    launch {
        owner.launchSync(
            service = service,
            params = params
        )
    }
    return launch {
        owner.launchPreload(callbacks = callbacks)
    }
}
