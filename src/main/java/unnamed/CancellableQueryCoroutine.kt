/*
 * Runs the search with the cancellation signal and stores the rows in the adapter's state. The
 * header flag is computed after the rows are stored, then the adapter refreshes and the host's
 * pending state is applied.
 */
package unnamed

import android.os.CancellationSignal

suspend fun runCancellableQuery(
    repository: SearchHost,
    signal: CancellationSignal,
    query: String
) {
    val parsedRows = repository.searchSource().search(signal, query)

    val businessUiMapper = repository.resultAdapter()
    businessUiMapper.state.parsedItems = parsedRows
    businessUiMapper.state.hasHeader = businessUiMapper.computeHasHeader()
    businessUiMapper.refresh()

    repository.applyState(repository.pendingState)
}
