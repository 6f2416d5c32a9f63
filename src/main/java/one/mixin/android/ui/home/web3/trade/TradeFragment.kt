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
import androidx.fragment.app.Fragment
import one.mixin.android.R
import one.mixin.android.ui.wallet.SwapTransferBottomSheetDialogFragment
import unnamed.AllPositionsFragment

/**
 * The trade page, SwapActivity's content: it takes the swap's arguments as AppHelper.openSwap puts
 * them (args_input, args_output, args_amount, args_wallet_id, args_initial_tab, ...). Its swap tab
 * (tab 0, "simple") is the amount form, whose swap button opens the swap sheet
 * (SwapTransferBottomSheetDialogFragment) with the pair, the amount and the wallet, which quotes and
 * builds the swap; its perps tab (tab [TAB_PERPS]) shows the perps positions page
 * (AllPositionsFragment). The limit-order tab ("advanced", tab 1) has no page in the build.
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
        const val TAB_PERPS = 2

        @JvmStatic
        fun newInstance(args: Bundle?): TradeFragment = TradeFragment().apply { arguments = Bundle(args ?: Bundle()) }
    }

    lateinit var amountView: EditText
    lateinit var swapView: Button
    lateinit var swapTab: Button
    lateinit var perpsTab: Button
    private lateinit var form: LinearLayout
    private lateinit var page: FrameLayout

    var tab = TAB_SWAP
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val tabs = LinearLayout(context)
        swapTab = Button(context).apply { setText(R.string.trade_swap) }
        perpsTab = Button(context).apply { setText(R.string.trade_perps) }
        swapTab.setOnClickListener { selectTab(TAB_SWAP) }
        perpsTab.setOnClickListener { selectTab(TAB_PERPS) }
        tabs.addView(swapTab)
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
        page = FrameLayout(context)
        page.id = R.id.fragment_container
        root.addView(page, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated page keeps its tab: perps while its page was restored, else swap.
        selectTab(if (childFragmentManager.findFragmentByTag(AllPositionsFragment.TAG) != null) TAB_PERPS else if (savedInstanceState != null) TAB_SWAP else arguments?.getInt(ARGS_INITIAL_TAB, TAB_SWAP) ?: TAB_SWAP)
    }

    /** Shows the swap form, or the perps positions page in the tab's container. */
    fun selectTab(position: Int) {
        tab = if (position == TAB_PERPS) TAB_PERPS else TAB_SWAP
        form.visibility = if (tab == TAB_SWAP) View.VISIBLE else View.GONE
        val positions = childFragmentManager.findFragmentByTag(AllPositionsFragment.TAG)
        if (tab == TAB_PERPS && positions == null) {
            val fragment = AllPositionsFragment()
            fragment.arguments = Bundle().apply {
                putString(AllPositionsFragment.ARGS_POSITION_TYPE, AllPositionsFragment.TYPE_OPEN)
                putString(AllPositionsFragment.ARGS_SOURCE, TAG)
            }
            childFragmentManager.beginTransaction().replace(page.id, fragment, AllPositionsFragment.TAG).commitNow()
        } else if (tab == TAB_SWAP && positions != null) {
            childFragmentManager.beginTransaction().remove(positions).commitNow()
        }
    }

    /** The swap button: the typed amount of the pair goes to the swap sheet, which quotes it. */
    fun submitSwap() {
        val args = arguments ?: return
        val amount = amountView.text.toString().trim()
        if (amount.toBigDecimalOrNull()?.signum() != 1) return
        SwapTransferBottomSheetDialogFragment.newInstance(
            args.getString(ARGS_INPUT),
            args.getString(ARGS_OUTPUT),
            amount,
            args.getString(ARGS_WALLET_ID),
        ).show(parentFragmentManager, SwapTransferBottomSheetDialogFragment.TAG)
    }
}
