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
        // Read all first: the list changes only together with its notification (a scroll in
        // between would bind rows the adapter no longer has).
        val items = if (text.isEmpty()) emptyList() else viewModel.fuzzySearchAsset(text)
        val users = if (text.isEmpty()) emptyList() else viewModel.fuzzySearchUser(text)
        val chats = if (text.isEmpty()) emptyList() else viewModel.fuzzySearchChat(text)
        val messages = if (text.isEmpty()) emptyList() else viewModel.fuzzySearchMessage(text, LIMIT)
        source.items = items
        source.users = users
        source.chats = chats
        source.messages = messages
        fragment.tokenAdapter.notifyDataSetChanged()
    }

    private companion object {
        const val LIMIT = 999
    }
}
