package one.mixin.android.ui.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import one.mixin.android.db.MixinDatabase
import one.mixin.android.vo.safe.TokenItem
import one.mixin.android.widget.searchPage
import unnamed.SearchRepository

/**
 * The privacy wallet's token search (WalletActivity's Destination.Search, which the wallet home's
 * search button opens): the account's tokens whose symbol or name holds the typed text (the tokens
 * DAO's searchAssets), exact matches first; a tap opens the token's page.
 */
class WalletSearchFragment : Fragment() {
    /** The tokens shown, as the last search returned them. */
    var tokens: List<TokenItem> = emptyList()
        private set

    private val adapter = WalletHomeAllTokensFragment.TokenAdapter(this)

    private var searchJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        searchPage(inflater, adapter, { activity?.onBackPressedDispatcher?.onBackPressed() }, ::search)

    private fun search(query: String) {
        // The LIKE patterns take the query's literal % _ and \ escaped (ESCAPE '\'); the exact-match terms take it as typed.
        val likeQuery = SearchRepository.escape(query)
        // A search still running for an earlier text is dropped, so its answer cannot land after this one.
        searchJob?.cancel()
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            val found = if (query.isEmpty()) emptyList() else MixinDatabase.getDatabase(requireContext()).tokenDao().searchAssets(query, likeQuery)
            tokens = found
            adapter.submit(found)
        }
    }
}
