/*
 * Forwards each string a flow emits to a QueryListener's onQueryChanged.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class QueryCollector(private val listener: QueryListener) : FlowCollector<String> {
    override suspend fun emit(value: String) = listener.onQueryChanged(value)
}
