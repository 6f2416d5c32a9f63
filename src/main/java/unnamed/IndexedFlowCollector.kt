/*
 * Forwards each value to the wrapped collector as a GenerationalViewportHint built from the fixed
 * index and the value cast to PresentedItemsSnapshot.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

public class IndexedFlowCollector(
    val collector: FlowCollector<Any?>,
    val index: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val snapshot = value as PresentedItemsSnapshot
        val hint = GenerationalViewportHint(index, snapshot)
        collector.emit(hint)
    }
}
