package one.mixin.android.ui.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import one.mixin.android.db.WalletDatabase
import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.widget.listPage

/**
 * The hidden tokens of a web3 wallet (WalletActivity's Destination.Web3Hidden; the wallet id comes
 * as "args_wallet_id"): the wallet database's tokens whose tokens_extra row is hidden, each with
 * its amount, kept up to date as they change; a tap opens the token's transactions.
 */
class Web3HiddenAssetsFragment : Fragment() {
    companion object {
        const val ARGS_WALLET_ID = "args_wallet_id"

        fun newInstance(walletId: String?): Web3HiddenAssetsFragment =
            Web3HiddenAssetsFragment().apply {
                arguments = Bundle().apply { putString(ARGS_WALLET_ID, walletId) }
            }
    }

    val walletId: String? by lazy { requireArguments().getString(ARGS_WALLET_ID) }

    /** The tokens shown, as the last query returned them. */
    var tokens: List<Web3TokenItem> = emptyList()
        private set

    private val adapter = WalletHomeAllTokensFragment.TokenAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return listPage(inflater, adapter) { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WalletDatabase.getDatabase(requireContext()).web3TokenDao().observeHiddenTokens(walletId)
            .observe(viewLifecycleOwner) { items ->
                tokens = items
                adapter.submit(items)
            }
    }
}
