/*
 * Passes query text to the listener only after 150 ms without a newer value.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce

internal suspend fun DebouncedFlowCollector(
    viewModel: MutableStateFlow<String>, 
    observer: QueryListener
) {
    viewModel.debounce(150L).collect(QueryCollector(observer))
}
