/*
 * Fetches results using a search request whose source is the name of sq.
 */
package unnamed

import one.mixin.android.vo.SearchSource

internal suspend fun SearchSourceInvoker(
    viewModel: MessageRepository3, 
    sq: SearchSource
) = viewModel.fetch(SearchRequest(source = sq.name))
