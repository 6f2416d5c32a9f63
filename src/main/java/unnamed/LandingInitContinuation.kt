/*
 * Passes four fragment steps (account, session, sync and finish) to runInitSteps. In a finally
 * block it calls onInitComplete under two conditions: the scope must no longer be active, and the
 * lifecycle must not be DESTROYED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import one.mixin.android.ui.landing.LandingSetupFragment

class LandingInitContinuation(private val lifecycle: Lifecycle,
                                private val fragment: LandingSetupFragment,
                                private val userRepository: SessionRepository,
                                private val id: String) {

    suspend fun run(scope: CoroutineScope) {
        try {
            runInitSteps(
                { fragment.loadAccount(userRepository) },
                sessionStep = { fragment.loadSession(id) },
                syncStep = { fragment.syncState() },
                finishStep = { fragment.finishSteps() },
            )
        } finally {
            // The finally block runs on normal return, on exceptions and on cancellation. The
            // callback fires only once the scope is inactive and never after the lifecycle is
            // destroyed.
            if (!scope.isActive && lifecycle.currentState != Lifecycle.State.DESTROYED) {
                fragment.onInitComplete()
            }
        }
    }
}
