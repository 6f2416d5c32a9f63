/*
 * Runs the DAO search for the view model's query, keeps the raw results, and hands them with the
 * search field's trimmed text to applySearch.
 */
package unnamed

class SearchLoader(private val viewModel: SearchViewModel) {

    suspend fun load() {
        val repository = viewModel.chatRepository()
        val query = viewModel.query.value as String
        val raw = (repository.store.dao as SearchDao).search(query)
        viewModel.results = raw
        viewModel.applySearch(viewModel.searchBinding().searchView.et.text.toString().trim(), raw)
    }
}
