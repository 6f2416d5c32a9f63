package one.mixin.android.ui.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import one.mixin.android.db.WalletDatabase
import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.widget.TitleView

/**
 * The hidden tokens of a web3 wallet (WalletActivity's Destination.Web3Hidden; the wallet id comes
 * as "args_wallet_id"): the wallet database's tokens whose tokens_extra row is hidden, each with
 * its amount, kept up to date as they change.
 */
class Web3HiddenAssetsFragment : Fragment() {
    companion object {
        const val TAG = "Web3HiddenAssetsFragment"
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

    private val adapter = TokenAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val title = TitleView(context)
        title.leftIb.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        root.addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WalletDatabase.getDatabase(requireContext()).web3TokenDao().observeHiddenTokens(walletId)
            .observe(viewLifecycleOwner) { items ->
                tokens = items
                adapter.submit(items)
            }
    }

    private class TokenAdapter : RecyclerView.Adapter<TokenAdapter.Holder>() {
        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        private var items: List<Web3TokenItem> = emptyList()

        fun submit(list: List<Web3TokenItem>) {
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val text = TextView(parent.context)
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return Holder(text)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val token = items[position]
            holder.text.text = "${token.amount} ${token.symbol}"
        }

        override fun getItemCount(): Int = items.size
    }
}
