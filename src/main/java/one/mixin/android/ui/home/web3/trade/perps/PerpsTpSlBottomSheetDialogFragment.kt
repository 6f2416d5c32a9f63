package one.mixin.android.ui.home.web3.trade.perps

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The take-profit / stop-loss sheet of a perps position. Its arguments (args_mode, args_is_long,
 * args_market_symbol, args_entry_price, args_leverage, args_price_scale …) are read through
 * ArgsReader; the price the user sets goes back through [onResult].
 */
class PerpsTpSlBottomSheetDialogFragment : BottomSheetDialogFragment() {
    enum class Mode { TAKE_PROFIT, STOP_LOSS }

    var onResult: ((String?) -> Unit)? = null

    fun dismissSheet() {
        dismissAllowingStateLoss()
    }
}
