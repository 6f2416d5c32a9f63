package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import one.mixin.android.ui.wallet.PerpsViewModel
import one.mixin.android.widget.TitleView

/**
 * The perps positions page, added over the perps screens under the tag "AllPositionsFragment" (as
 * the perps home menu and the market detail open it). "args_position_type" picks the list:
 * "type_closed" shows the finished orders (newest first), any other value the perps wallet's open
 * positions; both are read from the perps database and follow it, after the positions and orders
 * are refreshed from the market API. "args_source" names the screen it was opened from.
 */
class AllPositionsFragment : Fragment() {
    companion object {
        const val TAG = "AllPositionsFragment"
        const val ARGS_POSITION_TYPE = "args_position_type"
        const val ARGS_SOURCE = "args_source"
        const val TYPE_OPEN = "type_open"
        const val TYPE_CLOSED = "type_closed"
        private const val RECENT_ORDERS = 100
    }

    val positionType: String by lazy { arguments?.getString(ARGS_POSITION_TYPE) ?: TYPE_OPEN }

    /** Built by the view-model component through the (Hilt) host's default factory. */
    val viewModel: PerpsViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /** The rows shown (open positions or finished orders), as the last read returned them. */
    var rows: List<String> = emptyList()
        private set

    /** True until the first refresh from the API has ended. */
    var refreshing = true
        private set

    private val adapter = RowAdapter()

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
        viewLifecycleOwner.lifecycleScope.launch {
            val walletId = viewModel.loadWallet() ?: return@launch
            launch {
                runCatching { viewModel.loadPositions() }
                refreshing = false
            }
            if (positionType == TYPE_CLOSED) {
                viewModel.observeRecentOrders(RECENT_ORDERS).collect { orders ->
                    show(orders.filter { it.order.orderType == "close" }.map { orderRow(it) })
                }
            } else {
                viewModel.observeOpenPositions(walletId).collect { positions -> show(positions.map { positionRow(it) }) }
            }
        }
    }

    private fun show(list: List<String>) {
        rows = list
        adapter.submit(list)
    }

    private fun positionRow(p: ActionState): String =
        "${p.displaySymbol ?: p.marketId} ${p.side} ${p.quantity} @ ${p.entryPrice} x${p.leverage} PnL ${p.unrealizedPnl ?: "0"}"

    private fun orderRow(item: PerpsOrderItem): String {
        val o = item.order
        return "${item.displaySymbol ?: o.marketId} ${o.side} ${o.quantity} @ ${o.closePrice} PnL ${o.realizedPnl}"
    }

    private class RowAdapter : RecyclerView.Adapter<RowAdapter.Holder>() {
        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        private var items: List<String> = emptyList()

        fun submit(list: List<String>) {
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val text = TextView(parent.context)
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return Holder(text)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.text.text = items[position]
        }

        override fun getItemCount(): Int = items.size
    }
}
