/*
 * Updates the stored search query, then runs the search again on it.
 */
package unnamed

public suspend fun setValue(fragment: SearchFragmentHolder, value: String) {
    fragment.searchState().query = value
    fragment.updateSearch()
}
