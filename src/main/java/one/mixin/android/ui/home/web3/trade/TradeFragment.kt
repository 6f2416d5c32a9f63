package one.mixin.android.ui.home.web3.trade

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.internal.GeneratedComponentManager
import java.io.IOException
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import one.mixin.android.R
import one.mixin.android.ui.wallet.LimitTransferBottomSheetDialogFragment
import one.mixin.android.vo.route.OrderState
import one.mixin.android.ui.wallet.SwapTransferBottomSheetDialogFragment
import unnamed.AllPositionsFragment
import one.mixin.android.db.WalletDatabase
import unnamed.ActivityNavigator
import unnamed.BaseJobInjector
import unnamed.Order
import unnamed.OrderDetailFragment
import unnamed.RouteService
import unnamed.Session

/**
 * The trade page, SwapActivity's content: it takes the swap's arguments as AppHelper.openSwap puts
 * them (args_input, args_output, args_amount, args_wallet_id, args_initial_tab, ...). Its swap tab
 * (tab 0, "simple") is the amount form, whose swap button opens the swap sheet
 * (SwapTransferBottomSheetDialogFragment) with the pair, the amount and the wallet, which quotes and
 * builds the swap; its perps tab (tab [TAB_PERPS]) shows the perps positions page
 * (AllPositionsFragment). Its limit tab (tab [TAB_LIMIT]) is the limit order form: the amount of the
 * input, the least amount of the output it takes and the order's expiry ([ExpiryOption]), whose
 * button opens the limit order sheet (LimitTransferBottomSheetDialogFragment); under it, the
 * wallet's open (pending) orders, kept in the wallet database's `orders` and reloaded when the tab is
 * shown, when an order is made, when its detail page is closed and every 10 s while the page is resumed (as the pending orders' poll,
 * PendingOrderPollingLambda, does); an order's row opens its detail page (OrderDetailFragment).
 */
class TradeFragment : Fragment() {
    companion object {
        const val TAG = "TradeFragment"
        const val ARGS_INPUT = "args_input"
        const val ARGS_OUTPUT = "args_output"
        const val ARGS_AMOUNT = "args_amount"
        const val ARGS_WALLET_ID = "args_wallet_id"
        const val ARGS_INITIAL_TAB = "args_initial_tab"
        const val TAB_SWAP = 0
        const val TAB_LIMIT = 1
        const val TAB_PERPS = 2
        private const val STATE_TAB = "state_tab"

        /** When an order of [option] made at [now] expires, or null for one that never does. */
        @JvmStatic
        fun expiredAt(option: ExpiryOption, now: Instant): String? = when (option) {
            ExpiryOption.NEVER -> null
            ExpiryOption.MIN_10 -> now.plus(Duration.ofMinutes(10)).toString()
            ExpiryOption.HOUR_1 -> now.plus(Duration.ofHours(1)).toString()
            ExpiryOption.DAY_1 -> now.plus(Duration.ofDays(1)).toString()
            ExpiryOption.DAY_3 -> now.plus(Duration.ofDays(3)).toString()
            ExpiryOption.WEEK_1 -> now.plus(Duration.ofDays(7)).toString()
            ExpiryOption.MONTH_1 -> now.plus(Duration.ofDays(30)).toString()
            ExpiryOption.YEAR_1 -> now.plus(Duration.ofDays(365)).toString()
        }

        @JvmStatic
        fun newInstance(args: Bundle?): TradeFragment = TradeFragment().apply { arguments = Bundle(args ?: Bundle()) }
    }

    lateinit var amountView: EditText
    lateinit var swapView: Button
    lateinit var swapTab: Button
    lateinit var perpsTab: Button
    lateinit var limitTab: Button
    lateinit var outAmountView: EditText
    lateinit var expiryView: Spinner
    lateinit var limitView: Button
    lateinit var ordersView: LinearLayout
    private lateinit var form: LinearLayout
    private lateinit var limitForm: LinearLayout
    private lateinit var page: FrameLayout

    /** The wallet's open orders as last loaded. */
    var orders: List<Order> = emptyList()
        private set

    private val routeService by lazy {
        ((requireContext().applicationContext as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector)
            .routeServiceProvider.get() as RouteService
    }

    var tab = TAB_SWAP
        private set

    /** Back from an order's detail page (a cancel stored there meanwhile): the open orders are read again. */
    private val detailClosed = FragmentManager.OnBackStackChangedListener {
        if (view != null && tab == TAB_LIMIT && parentFragmentManager.findFragmentByTag(OrderDetailFragment.TAG) == null) loadOrders()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val tabs = LinearLayout(context)
        swapTab = Button(context).apply { setText(R.string.trade_swap) }
        perpsTab = Button(context).apply { setText(R.string.trade_perps) }
        limitTab = Button(context).apply { setText(R.string.trade_limit) }
        swapTab.setOnClickListener { selectTab(TAB_SWAP) }
        limitTab.setOnClickListener { selectTab(TAB_LIMIT) }
        perpsTab.setOnClickListener { selectTab(TAB_PERPS) }
        tabs.addView(swapTab)
        tabs.addView(limitTab)
        tabs.addView(perpsTab)
        root.addView(tabs)
        form = LinearLayout(context)
        form.orientation = LinearLayout.VERTICAL
        amountView = EditText(context)
        amountView.id = R.id.amount_et
        amountView.setHint(R.string.trade_amount_hint)
        amountView.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        amountView.setText(arguments?.getString(ARGS_AMOUNT))
        swapView = Button(context).apply { setText(R.string.trade_swap) }
        swapView.setOnClickListener { submitSwap() }
        form.addView(amountView)
        form.addView(swapView)
        root.addView(form)
        limitForm = LinearLayout(context)
        limitForm.orientation = LinearLayout.VERTICAL
        outAmountView = EditText(context)
        outAmountView.id = R.id.receive_et
        outAmountView.setHint(R.string.trade_receive_hint)
        outAmountView.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        expiryView = Spinner(context)
        expiryView.id = R.id.expiry_spinner
        expiryView.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, ExpiryOption.entries)
        expiryView.setSelection(ExpiryOption.DAY_1.ordinal)
        limitView = Button(context).apply { setText(R.string.trade_limit) }
        limitView.setOnClickListener { submitLimit() }
        ordersView = LinearLayout(context)
        ordersView.orientation = LinearLayout.VERTICAL
        limitForm.addView(outAmountView)
        limitForm.addView(expiryView)
        limitForm.addView(limitView)
        limitForm.addView(ordersView)
        root.addView(limitForm)
        page = FrameLayout(context)
        page.id = R.id.fragment_container
        root.addView(page, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated page keeps its tab: perps while its page was restored, else the saved one (swap or limit).
        selectTab(if (childFragmentManager.findFragmentByTag(AllPositionsFragment.TAG) != null) TAB_PERPS else if (savedInstanceState != null) savedInstanceState.getInt(STATE_TAB, TAB_SWAP) else arguments?.getInt(ARGS_INITIAL_TAB, TAB_SWAP) ?: TAB_SWAP)
        // A limit order (or swap) sheet restored with the page (a rotation) reloads its orders (and clears the amounts) again once paid.
        (parentFragmentManager.findFragmentByTag(LimitTransferBottomSheetDialogFragment.TAG) as? LimitTransferBottomSheetDialogFragment)?.confirmCallback = { clearAmounts(); loadOrders() }
        (parentFragmentManager.findFragmentByTag(SwapTransferBottomSheetDialogFragment.TAG) as? SwapTransferBottomSheetDialogFragment)?.confirmCallback = { clearAmounts() }
        parentFragmentManager.addOnBackStackChangedListener(detailClosed)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (true) {
                    if (tab == TAB_LIMIT) loadOrders()
                    delay(10_000)
                }
            }
        }
    }

    override fun onDestroyView() {
        parentFragmentManager.removeOnBackStackChangedListener(detailClosed)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_TAB, tab)
    }

    /** Shows the swap form, the limit form with the open orders, or the perps positions page in the tab's container. */
    fun selectTab(position: Int) {
        tab = if (position == TAB_PERPS || position == TAB_LIMIT) position else TAB_SWAP
        form.visibility = if (tab == TAB_SWAP || tab == TAB_LIMIT) View.VISIBLE else View.GONE
        swapView.visibility = if (tab == TAB_SWAP) View.VISIBLE else View.GONE
        limitForm.visibility = if (tab == TAB_LIMIT) View.VISIBLE else View.GONE
        if (tab == TAB_LIMIT) loadOrders()
        val positions = childFragmentManager.findFragmentByTag(AllPositionsFragment.TAG)
        if (tab == TAB_PERPS && positions == null) {
            val fragment = AllPositionsFragment()
            fragment.arguments = Bundle().apply {
                putString(AllPositionsFragment.ARGS_POSITION_TYPE, AllPositionsFragment.TYPE_OPEN)
                putString(AllPositionsFragment.ARGS_SOURCE, TAG)
            }
            childFragmentManager.beginTransaction().replace(page.id, fragment, AllPositionsFragment.TAG).commitNow()
        } else if (tab != TAB_PERPS && positions != null) {
            childFragmentManager.beginTransaction().remove(positions).commitNow()
        }
    }

    /** The typed paid amount when it is above zero with at most 8 decimals, as an asset's amounts; else null. */
    private fun paidAmount(): String? {
        val amount = amountView.text.toString().trim()
        return amount.takeIf { it.toBigDecimalOrNull()?.takeIf { a -> a.stripTrailingZeros().scale() <= 8 }?.signum() == 1 }
    }

    /** The swap button: the typed amount of the pair goes to the swap sheet, which quotes it. */
    fun submitSwap() {
        val args = arguments ?: return
        val amount = paidAmount() ?: return
        // One sheet: a second tap finds the sheet the first added (at once) and opens no second swap.
        if (parentFragmentManager.findFragmentByTag(SwapTransferBottomSheetDialogFragment.TAG) != null) return
        SwapTransferBottomSheetDialogFragment.newInstance(
            args.getString(ARGS_INPUT),
            args.getString(ARGS_OUTPUT),
            amount,
            args.getString(ARGS_WALLET_ID),
        ).apply { confirmCallback = { clearAmounts() } }.showNow(parentFragmentManager, SwapTransferBottomSheetDialogFragment.TAG)
    }

    /** A swap or order paid: the form no longer holds its amounts (its button would make it again). */
    private fun clearAmounts() {
        amountView.setText("")
        outAmountView.setText("")
    }

    /** The limit button: the typed amounts of the pair and the chosen expiry go to the limit order sheet. */
    fun submitLimit() {
        val args = arguments ?: return
        val amount = paidAmount() ?: return
        val expected = outAmountView.text.toString().trim()
        if (expected.toBigDecimalOrNull()?.signum() != 1) return
        // One sheet: a second tap finds the sheet the first added (at once) and places no second order.
        if (parentFragmentManager.findFragmentByTag(LimitTransferBottomSheetDialogFragment.TAG) != null) return
        val sheet = LimitTransferBottomSheetDialogFragment.newInstance(
            args.getString(ARGS_INPUT),
            args.getString(ARGS_OUTPUT),
            amount,
            expected,
            expiredAt(expiryView.selectedItem as ExpiryOption, Instant.now()),
            args.getString(ARGS_WALLET_ID),
        )
        sheet.confirmCallback = { clearAmounts(); loadOrders() }
        sheet.showNow(parentFragmentManager, LimitTransferBottomSheetDialogFragment.TAG)
    }

    /** Loads the wallet's open (pending) orders into the wallet database and the list, each row opening its detail. */
    fun loadOrders() {
        // No wallet named: the account's own wallet, whose orders the backend keeps under the account's id (an unnamed wallet lists every wallet's).
        val walletId = arguments?.getString(ARGS_WALLET_ID) ?: Session.getAccountId()
        viewLifecycleOwner.lifecycleScope.launch {
            val response = try {
                routeService.fetchOrders("all", OrderState.PENDING.value, walletId)
            } catch (e: IOException) {
                return@launch
            }
            if (!response.isSuccess) return@launch
            @Suppress("UNCHECKED_CAST")
            val loaded = response.data() as List<Order>? ?: emptyList()
            val dao = WalletDatabase.getDatabase(requireContext()).orderDao()
            dao.insertList(loaded)
            // A stored order no longer open (filled, expired or cancelled since) is read back, so its row (and its detail page) leaves the pending state.
            (if (walletId == null) dao.getPendingOrders() else dao.getPendingOrdersByWallet(walletId)).filter { stored -> loaded.none { it.orderId == stored.orderId } }.forEach {
                try { (routeService.getSwapOrder(it.orderId).data() as Order?)?.let { order -> dao.insert(order) } } catch (e: IOException) { }
            }
            orders = loaded
            ordersView.removeAllViews()
            orders.forEach { order ->
                ordersView.addView(TextView(requireContext()).apply {
                    text = "${order.payAmount} → ${order.expectedReceiveAmount} @ ${order.price} ${order.state}"
                    setOnClickListener { openOrder(order.orderId) }
                })
            }
        }
    }

    /** Shows the order's detail page over the trade page. */
    fun openOrder(orderId: String) {
        // One page: a second tap finds the page the first added (at once) and opens no second one.
        if (requireActivity().supportFragmentManager.findFragmentByTag(OrderDetailFragment.TAG) != null) return
        val detail = OrderDetailFragment()
        detail.arguments = Bundle().apply { putString(OrderDetailFragment.ARGS_ORDER_ID, orderId) }
        ActivityNavigator.showFragment(this, detail, OrderDetailFragment.TAG)
        requireActivity().supportFragmentManager.executePendingTransactions()
    }
}
