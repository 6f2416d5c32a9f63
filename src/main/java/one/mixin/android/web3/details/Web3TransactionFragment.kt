package one.mixin.android.web3.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import one.mixin.android.db.WalletDatabase
import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.db.web3.vo.Web3TransactionItem
import one.mixin.android.widget.TitleView
import unnamed.ArgsSupplier2
import unnamed.TransactionDetailsState
import unnamed.WalletEntity
import unnamed.Web3TokenFetcher

/**
 * A web3 transaction's page, opened by a row of its token's page ([Web3TransactionsFragment]) in
 * that page's place: its arguments ("args_token", "args_wallet", "args_transaction", "args_chain")
 * are read by ArgsSupplier2 (kinds 0, 1, 2 and 4; kind 3 makes its [detailsState] from
 * [detailsModel]). It shows the transaction's hash, type, status, the token's signed amount, the
 * chain, the addresses its transfers came from and went to, the fee (in the wallet's token of the chain,
 * which [fetchToken] reads) and its time.
 */
class Web3TransactionFragment : Fragment() {
    companion object {
        const val TAG = "Web3TransactionFragment"

        @JvmField
        val delegatedProperties: Array<KProperty<*>> = emptyArray()

        fun newInstance(token: Web3TokenItem, wallet: WalletEntity, transaction: Web3TransactionItem, chain: String): Web3TransactionFragment =
            Web3TransactionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("args_token", token)
                    putParcelable("args_wallet", wallet)
                    putParcelable("args_transaction", transaction)
                    putString("args_chain", chain)
                }
            }
    }

    /** The page's token and transaction, as its details are made from them. */
    class DetailsModel(val tokenState: Web3TokenItem, val transactionState: Web3TransactionItem?)

    @Suppress("UNCHECKED_CAST")
    val token: Web3TokenItem by lazy(ArgsSupplier2(this, 0) as () -> Web3TokenItem)

    @Suppress("UNCHECKED_CAST")
    val wallet: WalletEntity by lazy(ArgsSupplier2(this, 1) as () -> WalletEntity)

    @Suppress("UNCHECKED_CAST")
    val transaction: Web3TransactionItem? by lazy(ArgsSupplier2(this, 2) as () -> Web3TransactionItem?)

    @Suppress("UNCHECKED_CAST")
    val detailsState: MutableState<TransactionDetailsState> by lazy(ArgsSupplier2(this, 3) as () -> MutableState<TransactionDetailsState>)

    @Suppress("UNCHECKED_CAST")
    val chain: String by lazy(ArgsSupplier2(this, 4) as () -> String)

    val detailsModel: DetailsModel by lazy { DetailsModel(token, transaction) }

    lateinit var rows: LinearLayout
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val title = TitleView(context)
        title.leftIb.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        title.setTitle(token.symbol, wallet.name)
        root.addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        rows = LinearLayout(context)
        rows.orientation = LinearLayout.VERTICAL
        root.addView(rows, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        show(detailsState.value)
        viewLifecycleOwner.lifecycleScope.launch {
            val feeToken = Web3TokenFetcher(this@Web3TransactionFragment).fetch(chain)
            detailsState.value = detailsState.value.copy(feeToken = feeToken)
            show(detailsState.value)
        }
    }

    /** The wallet's token [assetId] (null when the wallet holds none). */
    suspend fun fetchToken(assetId: String): Web3TokenItem? =
        WalletDatabase.getDatabase(requireContext()).web3TokenDao()
            .findByWalletIdAndAssetIds(wallet.walletId, listOf(assetId)).firstOrNull()

    /** The shown lines: one a detail, in the order the page lists them. */
    fun lines(state: TransactionDetailsState): List<String> {
        val item = state.transaction ?: return emptyList()
        val token = state.token
        val changes = item.senders.orEmpty() + item.receivers.orEmpty()
        return listOf(
            item.transactionHash,
            item.transactionType,
            item.status,
            "${Web3TransactionsFragment.signedAmount(item, token.assetId)} ${token.symbol}",
            state.feeToken?.chainName ?: item.chainSymbol ?: chain,
            changes.mapNotNull { it.from }.distinct().joinToString(),
            changes.mapNotNull { it.to }.distinct().joinToString(),
            "${item.fee} ${state.feeToken?.symbol ?: item.chainSymbol.orEmpty()}".trim(),
            item.transactionAt,
        )
    }

    private fun show(state: TransactionDetailsState) {
        rows.removeAllViews()
        for (line in lines(state)) {
            rows.addView(TextView(rows.context).apply { text = line })
        }
    }
}
