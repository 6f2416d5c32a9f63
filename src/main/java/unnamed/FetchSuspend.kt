/*
 * Passes the key and page request straight to this DialogSource's dataSource.
 */
package unnamed

internal suspend fun DialogSource.fetch(
    key: String,
    page: FetchRequest,
): TipUiState = dataSource.fetch(key, page)
