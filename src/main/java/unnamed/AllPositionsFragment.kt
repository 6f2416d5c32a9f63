package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import one.mixin.android.ui.wallet.PerpsViewModel
import one.mixin.android.widget.TextRowAdapter
import one.mixin.android.widget.listPage

/**
 * The perps positions page, added over the perps screens under the tag "AllPositionsFragment" (as
 * the perps home menu and the market detail open it). "args_position_type" picks the list:
 * "type_closed" shows the newest close orders, any other value the perps wallet's open
 * positions; both are read from the perps database and follow it, after the positions and orders
 * are refreshed from the market API. While the open positions are shown, the page queues their
 * refresh (RefreshPerpsPositionsJob, every 3 s: PerpsRefreshLoop). "args_source" names the screen
 * it was opened from.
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

    private val adapter = TextRowAdapter<String> { it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return listPage(inflater, adapter) { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            val walletId = viewModel.loadWallet() ?: return@launch
            launch {
                runCatching { viewModel.loadPositions() }
                refreshing = false
            }
            if (positionType != TYPE_CLOSED) {
                launch { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) { refreshPerpsPositions(viewModel, walletId) } }
            }
            if (positionType == TYPE_CLOSED) {
                viewModel.observeRecentCloseOrders(RECENT_ORDERS).collect { orders -> show(orders.map { orderRow(it) }) }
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
}
