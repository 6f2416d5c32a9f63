package one.mixin.android.ui.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import one.mixin.android.db.WalletDatabase
import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.widget.searchPage
import unnamed.SearchRepository

/**
 * A web3 wallet's token search (WalletActivity's Destination.SearchWeb3; the wallet id comes as
 * "args_wallet_id"): the wallet's tokens whose symbol or name holds the typed text (the wallet
 * database's searchTokens), exact matches first; a tap opens the token's transactions.
 */
class WalletSearchWeb3Fragment : Fragment() {
    companion object {
        const val ARGS_WALLET_ID = "args_wallet_id"

        fun newInstance(walletId: String?): WalletSearchWeb3Fragment =
            WalletSearchWeb3Fragment().apply {
                arguments = Bundle().apply { putString(ARGS_WALLET_ID, walletId) }
            }
    }

    val walletId: String? by lazy { requireArguments().getString(ARGS_WALLET_ID) }

    /** The tokens shown, as the last search returned them. */
    var tokens: List<Web3TokenItem> = emptyList()
        private set

    private val adapter = WalletHomeAllTokensFragment.TokenAdapter(this)

    private var searchJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        searchPage(inflater, adapter, { activity?.onBackPressedDispatcher?.onBackPressed() }, ::search)

    private fun search(keyword: String) {
        val wallet = walletId
        // The DAO's LIKE patterns take the text's own % _ and \ escaped (ESCAPE '\'), as the account's search does.
        // A search still running for an earlier text is dropped, so its answer cannot land after this one.
        searchJob?.cancel()
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            val found = if (keyword.isEmpty() || wallet == null) emptyList() else WalletDatabase.getDatabase(requireContext()).web3TokenDao().searchTokens(wallet, SearchRepository.escape(keyword))
            tokens = found
            adapter.submit(found)
        }
    }
}
