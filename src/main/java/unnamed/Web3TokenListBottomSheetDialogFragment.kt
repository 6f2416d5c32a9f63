package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import one.mixin.android.R
import one.mixin.android.db.WalletDatabase
import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.widget.TextRowAdapter

/**
 * The web3 wallet's token picker sheet: a plain list of the visible tokens of the wallet
 * "args_wallet_id" from the wallet database ("amount symbol" rows), for send those it holds;
 * "args_type" is the opener's (0 send, 1 receive). A tap hands the token to [onTokenClick].
 */
class Web3TokenListBottomSheetDialogFragment : BottomSheetDialogFragment() {
    companion object {
        const val ARGS_TYPE = "args_type"
        const val ARGS_WALLET_ID = "args_wallet_id"

        fun newInstance(type: Int, walletId: String): Web3TokenListBottomSheetDialogFragment =
            Web3TokenListBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_TYPE, type)
                    putString(ARGS_WALLET_ID, walletId)
                }
            }
    }

    var onTokenClick: ((Web3TokenItem) -> Unit)? = null

    /** The tokens listed, as the last query returned them. */
    var tokens: List<Web3TokenItem> = emptyList()
        private set

    val adapter = object : TextRowAdapter<Web3TokenItem>({ "${it.amount} ${it.symbol}" }) {
        override fun onBindViewHolder(holder: Holder, position: Int) {
            super.onBindViewHolder(holder, position)
            // Once: a second tap already dispatched finds the sheet dismissed by the first (the pick's callback closes it).
            holder.text.setOnClickListener { if (dialog?.isShowing == true) onTokenClick?.invoke(tokens[position]) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            id = R.id.recycler_view
            this@Web3TokenListBottomSheetDialogFragment.adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@Web3TokenListBottomSheetDialogFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dao = WalletDatabase.getDatabase(requireContext()).web3TokenDao()
        val walletId = requireArguments().getString(ARGS_WALLET_ID).orEmpty()
        // Send offers only the tokens the wallet holds.
        (if (requireArguments().getInt(ARGS_TYPE) == 0) dao.observePositiveTokens(walletId) else dao.observeNonHiddenTokens(walletId))
            .observe(viewLifecycleOwner) {
                tokens = it
                adapter.submit(it)
            }
    }
}
