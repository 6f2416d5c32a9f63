package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import one.mixin.android.R
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.vo.User
import one.mixin.android.vo.safe.TokenItem

/**
 * Home search's one-section page (tag SearchSingleFragment; a section header's more opens it,
 * [SearchFragmentListener]): every row of that section for the typed keyword, as the search list
 * shows them; a tap opens the row as the search does.
 */
class ListQueryFragment : BaseFragment2(R.layout.fragment_search_single) {
    val adapter = TokenSearchAdapter(SearchResults(capped = false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = BundleCompat.getParcelableArrayList(requireArguments(), ARGS_LIST, Parcelable::class.java).orEmpty()
        adapter.source.items = items.filterIsInstance<TokenItem>()
        adapter.source.users = items.filterIsInstance<User>()
        adapter.source.chats = items.filterIsInstance<ConversationSearchResult>()
        adapter.source.messages = items.filterIsInstance<SearchMessageArgs>()
        adapter.callback = { item -> open(item) }
        val list = view as RecyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
    }

    private fun open(item: Any) {
        when (item) {
            is TokenItem -> WalletActivity.showToken(requireActivity(), item)
            is User -> ConversationActivity.show(requireActivity(), null, item.userId)
            is ConversationSearchResult -> ConversationActivity.show(requireActivity(), item.conversationId, if (item.category == "CONTACT") item.userId else null)
            is SearchMessageArgs -> {
                // One page, as the chat's search button: a second tap finds the page the first added (at once) and opens no second one.
                if (requireActivity().supportFragmentManager.findFragmentByTag("SearchMessageFragment") != null) return
                ActivityNavigator.addFragment(requireActivity(), this, SearchMessageFragment.newInstance(item, requireArguments().getString(ARGS_KEYWORD).orEmpty()), "SearchMessageFragment", R.id.container, null, 16)
                requireActivity().supportFragmentManager.executePendingTransactions()
            }
        }
    }

    companion object {
        const val ARGS_KEYWORD = "args_keyword"
        const val ARGS_LIST = "args_list"
    }
}

object ListQueryFragmentCompanion {
    @JvmStatic
    fun newListQueryFragment(keyword: String, list: ArrayList<*>): ListQueryFragment =
        ListQueryFragment().apply { arguments = bundleOf(ListQueryFragment.ARGS_KEYWORD to keyword, ListQueryFragment.ARGS_LIST to ArrayList(list.map { it as Parcelable })) }
}
