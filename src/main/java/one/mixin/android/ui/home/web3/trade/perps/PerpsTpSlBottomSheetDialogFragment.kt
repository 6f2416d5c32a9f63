package one.mixin.android.ui.home.web3.trade.perps

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import unnamed.AppTheme
import unnamed.ArgsReader
import unnamed.ComposeBottomSheetDialogFragment
import unnamed.screenHeight
import unnamed.topInset

/**
 * The take-profit / stop-loss sheet of a perps position (PerpsTpSlSheet). Its arguments (args_mode,
 * args_is_long, args_market_symbol, args_entry_price, args_leverage, args_price_scale …) are read
 * through ArgsReader; the price the user confirms goes back through [onResult] (an empty price
 * clears it), and the sheet closes. Its view model (PerpsViewModel, for the market's mark price)
 * comes from the host activity's Hilt default factory.
 */
class PerpsTpSlBottomSheetDialogFragment : ComposeBottomSheetDialogFragment() {
    enum class Mode { TAKE_PROFIT, STOP_LOSS }

    var onResult: ((String?) -> Unit)? = null

    private val isLong by lazy { ArgsReader(this, 0).invoke() as Boolean }
    private val iconUrl by lazy { ArgsReader(this, 1).invoke() as String }
    private val marketSymbol by lazy { ArgsReader(this, 2).invoke() as String }
    private val marginAmount by lazy { ArgsReader(this, 3).invoke() as String }
    private val leverage by lazy { ArgsReader(this, 4).invoke() as Int }
    private val entryPrice by lazy { ArgsReader(this, 5).invoke() as String }
    private val marketId by lazy { ArgsReader(this, 6).invoke() as String }
    private val mode by lazy { ArgsReader(this, 8).invoke() as Mode }
    private val priceScale by lazy { ArgsReader(this, 9).invoke() as Int }
    private val liquidationPrice by lazy { ArgsReader(this, 10).invoke() as String? }
    private val positionQuantity by lazy { ArgsReader(this, 11).invoke() as String? }
    private val estimatedCloseFee by lazy { ArgsReader(this, 12).invoke() as String? }
    private val feeReferencePrice by lazy { ArgsReader(this, 13).invoke() as String? }
    private val price by lazy { ArgsReader(this, 14).invoke() as String }
    private val currentPrice by lazy { ArgsReader(this, 15).invoke() as String }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored with its recreated host (e.g. rotated), the sheet lost its result callback: it gets it again.
        if (onResult == null && savedInstanceState != null) PerpsTpSlLauncher.listen(requireActivity(), this)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /** The sheet's confirm: hands [price] to [onResult] and closes. */
    fun confirm(price: String?) {
        // Once: a second tap already dispatched finds the sheet dismissed by the first.
        if (dialog?.isShowing != true) return
        onResult?.invoke(price)
        dismissSheet()
    }

    fun dismissSheet() {
        dismissAllowingStateLoss()
    }

    @Composable
    override fun Content() {
        CompositionLocalProvider(LocalViewModelStoreOwner provides this) {
            AppTheme {
                PerpsTpSlSheet(
                    mode = mode,
                    symbol = price,
                    side = currentPrice,
                    reduceOnly = isLong,
                    price = iconUrl,
                    currency = marketSymbol,
                    source = marginAmount,
                    precision = leverage,
                    quantity = entryPrice,
                    leverage = marketId,
                    orderId = priceScale,
                    stopLoss = liquidationPrice,
                    note = positionQuantity,
                    positionValue = estimatedCloseFee.orEmpty(),
                    positionMargin = feeReferencePrice.orEmpty(),
                    onConfirm = { ArgsReader(this, 7).invoke() },
                    onDismiss = { confirm(it) },
                )
            }
        }
    }

    override fun getBottomSheetHeight(view: View): Int = requireContext().screenHeight() - view.topInset()

    override fun showError(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }
}
