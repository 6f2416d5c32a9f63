package one.mixin.android.ui.home.web3.trade.perps

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import one.mixin.android.ui.wallet.PerpsViewModel
import unnamed.ActionState
import unnamed.BadgeItem

/**
 * Opens the take-profit / stop-loss sheet of an open position (PerpsTpSlAction's two kinds) and
 * sets the confirmed price on the position through the host's PerpsViewModel.updateTpSl: only the
 * chosen mode's price is sent (the other stays), an empty price clears it, and a price equal to the
 * current one sends nothing. The sheet's prices and fee come from the position row (joined with its
 * market's display columns), the market's row filling what the position lacks.
 */
object PerpsTpSlLauncher {
    @JvmStatic
    fun showTpSlSheet(
        context: Context,
        position: ActionState,
        symbol: String,
        isLong: Boolean,
        market: BadgeItem?,
        stateFlag: MutableState<*>?,
        mode: PerpsTpSlBottomSheetDialogFragment.Mode,
    ) {
        // Without a FragmentActivity, nothing is shown.
        val activity = context as? FragmentActivity ?: return
        val current = when (mode) {
            PerpsTpSlBottomSheetDialogFragment.Mode.TAKE_PROFIT -> position.takeProfitPrice
            PerpsTpSlBottomSheetDialogFragment.Mode.STOP_LOSS -> position.stopLossPrice
        }.orEmpty()
        val markPrice = position.markPrice ?: market?.markPrice ?: ""
        val sheet = PerpsTpSlBottomSheetDialogFragment()
        sheet.arguments = bundleOf(
            "args_mode" to mode.name,
            "args_is_long" to isLong,
            "args_market_icon_url" to (position.iconUrl ?: market?.iconUrl ?: ""),
            "args_market_symbol" to symbol,
            "args_margin_amount" to position.margin.orEmpty(),
            "args_leverage" to position.leverage,
            "args_entry_price" to position.entryPrice,
            "args_market_id" to position.marketId,
            "args_price_scale" to (position.priceScale ?: market?.priceScale ?: 2),
            "args_liquidation_price" to position.liquidationPrice,
            "args_position_quantity" to position.quantity,
            "args_estimated_close_fee" to position.estimatedCloseFee,
            "args_fee_reference_price" to markPrice,
            "args_price" to current,
            "args_current_price" to markPrice,
            "args_position_id" to position.positionId,
        )
        listen(activity, sheet)
        sheet.show(activity.supportFragmentManager, "PerpsTpSlBottomSheetDialogFragment")
    }

    /** Gives [sheet] its result callback, from its arguments: also to a sheet restored with its recreated host (e.g. rotated). */
    @JvmStatic
    fun listen(activity: FragmentActivity, sheet: PerpsTpSlBottomSheetDialogFragment) {
        val args = sheet.requireArguments()
        val mode = PerpsTpSlBottomSheetDialogFragment.Mode.valueOf(args.getString("args_mode")!!)
        val current = args.getString("args_price").orEmpty()
        val viewModel = ViewModelProvider(activity)[PerpsViewModel::class.java]
        sheet.onResult = { result ->
            val price = result?.trim().orEmpty()
            if (price != current) {
                val takeProfit = if (mode == PerpsTpSlBottomSheetDialogFragment.Mode.TAKE_PROFIT) price else null
                val stopLoss = if (mode == PerpsTpSlBottomSheetDialogFragment.Mode.STOP_LOSS) price else null
                viewModel.updateTpSl(
                    args.getString("args_position_id")!!,
                    takeProfit,
                    stopLoss,
                    { Toast.makeText(activity, activity.getString(2132018212), Toast.LENGTH_LONG).show() },
                    { Toast.makeText(activity, it, Toast.LENGTH_LONG).show() },
                )
            }
        }
    }
}
