/*
 * Replaces the observable's value with the store source's search results.
 */
package unnamed

internal suspend fun AccountRepository.loadList(
    query: String,
    initialState: ObservableValue<List<Any?>?>,
) {
    initialState.value = (store.source as QuerySource).search(query)
}
