/*
 * Collects size updates for the fragment from a callbackFlow, passing each emission to
 * DispatchCollector.
 */
package unnamed

import kotlinx.coroutines.flow.callbackFlow

class CallbackFlowCollectJob(
    val source: SizeFragment,
) {
    suspend operator fun invoke() {
        callbackFlow<MeasuredSize2> { this.emitSizeUpdates(source) }.collect(DispatchCollector(20, source))
    }
}
