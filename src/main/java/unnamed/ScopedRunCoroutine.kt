/*
 * Runs the source's scoped block for the owner and shows a toast on success.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

public suspend fun CoroutineScope.runScoped(
    source: ScopeSource,
    owner: ScopeOwner,
) {
    CombineFlows.handleResponse(source.scopedBlock(owner), successBlock = unnamed.ShowToastCoroutine(owner))
}
