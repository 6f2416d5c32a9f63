package one.mixin.android.ui.home.web3.trade.perps

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import java.util.UUID
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import unnamed.AppTheme
import unnamed.OpenOrderRequest

/**
 * The perps order confirm sheet: the market ("args_market_symbol", "args_market_id"), the side
 * ("args_is_long"), the margin ("args_amount" of "args_token_symbol") at "args_leverage", the entry
 * price ("args_entry_price"), the liquidation price when given, and the leader's position
 * ("leader_position_id"), as SheetAndFlagHelper.newPerpsConfirmSheet puts them. Its confirm asks
 * for the PIN (the verify sheet), and the accepted PIN opens the position through
 * PerpsViewModel.openOrder; an order the backend refuses shows its error and may be confirmed again.
 * Its step, kept like the close sheet's over a recreation (rotation), and the PIN are [PerpsPinSheet]'s.
 */
class PerpsConfirmBottomSheetDialogFragment : PerpsPinSheet() {
    /** Called when the sheet is closed after its order went through. */
    var onConfirmed: (() -> Unit)? = null

    fun onConfirmOrder() = askPin()

    override fun onPin() = openOrder()

    /** Opens the position: the margin, paid in USDT, times the leverage at the market's price. */
    private fun openOrder() {
        val args = requireArguments()
        step.value = Step.Sending
        // One order id for the sheet's order, kept with its arguments: confirmed again (its answer lost) it is the same order, not a second.
        val orderId = args.getString("order_id") ?: UUID.randomUUID().toString().also { args.putString("order_id", it) }
        lifecycleScope.launch(NonCancellable) {
            runCatching {
                val request = OpenOrderRequest(
                    USDT_ASSET_ID,
                    args.getString("args_market_id").orEmpty(),
                    if (args.getBoolean("args_is_long")) "long" else "short",
                    args.getString("args_amount").orEmpty(),
                    args.getInt("args_leverage"),
                    perpsViewModel.loadWallet().orEmpty(),
                    args.getString("args_take_profit_price"),
                    args.getString("args_stop_loss_price"),
                    leaderPositionId = args.getString("leader_position_id"),
                    orderId = orderId,
                )
                perpsViewModel.openOrder(request)
            }.onSuccess { step.value = Step.Done }
                .onFailure { showError(it.message.orEmpty()) }
        }
    }

    @Composable
    override fun Content() {
        val args = requireArguments()
        AppTheme {
            val colors = AppTheme.colors
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text("${args.getString("args_market_symbol")} ${if (args.getBoolean("args_is_long")) "long" else "short"}", color = colors.textPrimary)
                Text("${args.getString("args_amount")} ${args.getString("args_token_symbol")} x${args.getInt("args_leverage")}", color = colors.textPrimary)
                Text("@ ${args.getString("args_entry_price")}", color = colors.textMinor)
                args.getString("args_liquidation_price")?.let { Text(it, color = colors.textMinor) }
                PerpsSheetActions(
                    step.value.name,
                    errorMessage.value.takeIf { step.value == Step.Error },
                    step.value == Step.Pending || step.value == Step.Error,
                    step.value != Step.Sending,
                    { onConfirmOrder() },
                    {
                        if (step.value == Step.Done) onConfirmed?.invoke()
                        dismiss()
                    },
                )
            }
        }
    }

    companion object {
        /** The asset perps margins are paid in (USDT; the asset the app's swap opens from). */
        const val USDT_ASSET_ID = "4d8c508b-91c5-375b-92b0-ee702ed2dac5"
    }
}
