/*
 * Collects the owner's state flow, cancelling the running LatestStateAction whenever a newer value
 * arrives.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun CoroutineScope.collectLatestState(owner: ScopeOwner) {
    owner.stateHolder().state.collectLatest(LatestStateAction(owner, null))
}
