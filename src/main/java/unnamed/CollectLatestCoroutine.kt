/*
 * Collects SyncRequest values with collectLatest, so a new emission cancels the handler still
 * running for the previous one.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class CollectLatestCoroutine(
    val source: Flow<SyncRequest>,
    val handler: ScopeBlock,
) {
    suspend fun run() {
        source.collectLatest(FlowCollectorContinuation2(handler, null))
    }
}
