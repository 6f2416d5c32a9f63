package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dagger.hilt.internal.GeneratedComponentManager
import java.io.IOException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.db.WalletDatabase
import one.mixin.android.vo.route.OrderState

/**
 * An order's detail page, opened by an order's row (args_order_id; args_spot_type as its list
 * names it): the order as the wallet database's `orders` keeps it (OrderDao.getOrderDetails, which
 * follows the row), its pay and receive amounts (expected while open, received once closed),
 * price, expiry and state; an open limit order (created, pricing, quoting or pending, as
 * OrderItemContent offers it) has a cancel button, off
 * while its cancel runs (RouteService.cancelOrder); the answered order is stored, so the page shows
 * its new state.
 */
class OrderDetailFragment : Fragment() {
    companion object {
        const val TAG = "OrderDetailFragment"
        const val ARGS_ORDER_ID = "args_order_id"
        const val ARGS_SPOT_TYPE = "args_spot_type"
    }

    lateinit var amountsView: TextView
    lateinit var stateView: TextView
    lateinit var cancelView: Button

    /** The order as last read. */
    var order: OrderItem? = null
        private set

    /** Whether a cancel is running. */
    var cancelling = false
        private set

    private val orderDao get() = WalletDatabase.getDatabase(requireContext()).orderDao()

    private val routeService by lazy {
        ((requireContext().applicationContext as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector)
            .routeServiceProvider.get() as RouteService
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(context.colorFromAttribute(android.R.attr.colorBackground))
        root.isClickable = true
        amountsView = TextView(context)
        stateView = TextView(context)
        cancelView = Button(context).apply { setText(android.R.string.cancel) }
        cancelView.setOnClickListener { cancel() }
        root.addView(amountsView)
        root.addView(stateView)
        root.addView(cancelView)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val orderId = requireArguments().getString(ARGS_ORDER_ID) ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            orderDao.getOrderDetails(orderId).collect {
                order = it
                show()
            }
        }
    }

    private fun show() {
        val order = order ?: return
        val state = OrderState.fromValue(order.state)
        val open = state == OrderState.PRICING || state == OrderState.CREATED || state == OrderState.QUOTING || state == OrderState.PENDING
        // An open order shows what it expects; a closed one what it received (as OrderItemContent does).
        val received = if (open) order.expectedReceiveAmount ?: order.receiveAmount ?: "0" else order.filledReceiveAmount ?: order.receiveAmount ?: "0"
        amountsView.text = "${order.payAmount} ${order.assetSymbol ?: order.payAssetId} → $received ${order.receiveAssetSymbol ?: order.receiveAssetId}" +
            " @ ${order.price}" + (order.expiredAt?.let { " $it" } ?: "")
        stateView.text = state.value
        cancelView.visibility = if (order.orderType == "limit" && open) View.VISIBLE else View.GONE
        cancelView.isEnabled = !cancelling
    }

    /** Cancels the order; its answered state is stored (also when the page is recreated meanwhile) and shown. */
    fun cancel() {
        // A second tap while the cancel runs (its button off) sends no second one.
        if (cancelling) return
        val orderId = order?.orderId ?: return
        cancelling = true
        show()
        val dao = orderDao
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(NonCancellable) {
                    val response = routeService.cancelOrder(orderId)
                    if (response.isSuccess) (response.data() as Order?)?.let { dao.insert(it) }
                }
            } catch (e: IOException) {
            }
            cancelling = false
            show()
        }
    }
}
