/*
 * Stores the query as both the current and the pending query in the view model, then runs the
 * search.
 */
package unnamed

class SearchQueryContinuation(private val searchFragment: SearchFragmentHolder) {

    fun run(query: String) {
        searchFragment.viewModel().query = query
        searchFragment.viewModel().pendingQuery = query
        searchFragment.search()
    }
}
