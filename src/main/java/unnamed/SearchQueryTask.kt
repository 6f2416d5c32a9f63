package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Home search's search for [query]: the tokens, friends, chats and messages that match it, shown
 * by the fragment's results list; a blank query clears the list.
 */
class SearchQueryTask(private val fragment: SearchFragment, private val query: String?) {
    suspend fun invoke(scope: CoroutineScope) {
        val source = fragment.tokenAdapter.source
        val text = query?.trim().orEmpty()
        val viewModel = fragment.viewModel
        source.items = if (text.isEmpty()) emptyList() else viewModel.fuzzySearchAsset(text)
        source.users = if (text.isEmpty()) emptyList() else viewModel.fuzzySearchUser(text)
        source.chats = if (text.isEmpty()) emptyList() else viewModel.fuzzySearchChat(text)
        source.messages = if (text.isEmpty()) emptyList() else viewModel.fuzzySearchMessage(text, LIMIT)
        fragment.tokenAdapter.notifyDataSetChanged()
    }

    private companion object {
        const val LIMIT = 999
    }
}
