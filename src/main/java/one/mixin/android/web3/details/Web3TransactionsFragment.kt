package one.mixin.android.web3.details

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import kotlinx.coroutines.launch
import one.mixin.android.db.WalletDatabase
import one.mixin.android.db.web3.vo.AssetChange
import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.db.web3.vo.Web3TransactionItem
import one.mixin.android.widget.TextRowAdapter
import one.mixin.android.widget.addEmptyView
import one.mixin.android.widget.listPage
import unnamed.WalletEntity

/**
 * A web3 token's page (WalletActivity's Destination.Web3Transactions; the token comes as
 * "args_token", the wallet's address on its chain as "args_address"): the token's balance and its
 * latest transactions in the wallet database, kept up to date as they change. An empty list shows
 * the empty view instead. A row opens the transaction's page ([openTransaction]).
 */
class Web3TransactionsFragment : Fragment() {
    companion object {
        const val ARGS_TOKEN = "args_token"
        const val ARGS_ADDRESS = "args_address"
        const val LIMIT = 21

        /** The signed amount of the token [assetId] that [item] moved: received is "+", sent is "-". */
        fun signedAmount(item: Web3TransactionItem, assetId: String): String {
            fun sum(changes: List<AssetChange>?) =
                changes.orEmpty().filter { it.assetId == assetId }
                    .fold(BigDecimal.ZERO) { acc, change -> acc + (change.amount.toBigDecimalOrNull() ?: BigDecimal.ZERO) }
            return if (item.receiveAssetId == assetId) {
                "+${sum(item.receivers).stripTrailingZeros().toPlainString()}"
            } else {
                "-${sum(item.senders).stripTrailingZeros().toPlainString()}"
            }
        }

        fun newInstance(token: Web3TokenItem, address: String?): Web3TransactionsFragment =
            Web3TransactionsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_TOKEN, token)
                    putString(ARGS_ADDRESS, address)
                }
            }
    }

    val token: Web3TokenItem by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getParcelable(ARGS_TOKEN, Web3TokenItem::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(ARGS_TOKEN)!!
        }
    }

    val address: String? by lazy { requireArguments().getString(ARGS_ADDRESS) }

    /** The transactions shown, as the last query returned them. */
    var transactions: List<Web3TransactionItem> = emptyList()
        private set

    lateinit var listView: RecyclerView
        private set

    lateinit var emptyView: TextView
        private set

    lateinit var balanceView: TextView
        private set

    private val adapter = TextRowAdapter<Web3TransactionItem> { "${it.transactionType} ${amountOf(it)} ${token.symbol} ${it.status}" }.apply { onClick = ::openTransaction }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = listPage(inflater, adapter) { activity?.onBackPressedDispatcher?.onBackPressed() }
        listView = root.getChildAt(1) as RecyclerView
        balanceView = TextView(inflater.context)
        balanceView.text = "${token.balance} ${token.symbol}"
        root.addView(balanceView, 1, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        emptyView = addEmptyView(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WalletDatabase.getDatabase(requireContext()).web3TransactionDao()
            .observeTokenTransactions(token.walletId, token.assetId, LIMIT)
            .observe(viewLifecycleOwner) { list ->
                transactions = list
                // Exactly one of the list and the empty view is visible.
                listView.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                adapter.submit(list)
            }
        WalletDatabase.getDatabase(requireContext()).web3TokenDao().observeTokenByAssetId(token.walletId, token.assetId).asLiveData()
            .observe(viewLifecycleOwner) { item -> if (item != null) balanceView.text = "${item.balance} ${item.symbol}" }
    }

    /** The signed amount of this page's token that [item] moved: received is "+", sent is "-". */
    fun amountOf(item: Web3TransactionItem): String = signedAmount(item, token.assetId)

    /**
     * Opens [item]'s page ([Web3TransactionFragment]) in this page's place, back returning here,
     * with this page's token, its wallet (read from the wallet database; an unknown wallet opens
     * nothing) and the transaction's chain.
     */
    fun openTransaction(item: Web3TransactionItem) {
        viewLifecycleOwner.lifecycleScope.launch {
            val wallet = WalletDatabase.getDatabase(requireContext()).web3WalletDao().getWalletById(token.walletId) ?: return@launch
            // One page: a second tap finds the page the first added (its transaction run first) and stacks no second one.
            parentFragmentManager.executePendingTransactions()
            if (parentFragmentManager.findFragmentByTag(Web3TransactionFragment.TAG) != null) return@launch
            val page = Web3TransactionFragment.newInstance(
                token,
                WalletEntity(wallet.id, wallet.category, wallet.name, wallet.createdAt, wallet.updatedAt),
                item,
                item.chainId,
            )
            parentFragmentManager.beginTransaction()
                .replace((requireView().parent as View).id, page, Web3TransactionFragment.TAG)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }
}
