package one.mixin.android.ui.home.web3.trade.perps

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import unnamed.ActionState
import unnamed.AppTheme
import unnamed.PerpsMarginRequest

/**
 * The perps margin sheet: adds margin to the open position under "args_position" or takes margin
 * from it ("args_increase" false), the amount starting from "args_initial_margin", as the adjust
 * action of the position (MultiActionLambda) opens it. Its confirm asks for the PIN (the verify
 * sheet), and the accepted PIN changes the margin through PerpsViewModel.adjustMargin; the sheet then
 * shows the position's new margin and liquidation price, or the backend's refusal. Its step, kept
 * over a recreation, and the PIN are [PerpsPinSheet]'s.
 */
class PerpsMarginBottomSheetDialogFragment : PerpsPinSheet() {
    private val position by lazy { requireNotNull(BundleCompat.getParcelable(requireArguments(), "args_position", ActionState::class.java)) }
    private val increase by lazy { requireArguments().getBoolean("args_increase") }

    private val amount = mutableStateOf("")
    /** The margin and liquidation price shown: the position's, then the changed position's (a blank liquidation price is left out). */
    private val margin = mutableStateOf<String?>(null)
    private val liquidationPrice = mutableStateOf<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        amount.value = savedInstanceState?.getString("amount") ?: requireArguments().getString("args_initial_margin").orEmpty()
        margin.value = savedInstanceState?.getString("margin") ?: position.margin
        liquidationPrice.value = savedInstanceState?.getString("liquidation") ?: position.liquidationPrice
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("amount", amount.value)
        outState.putString("margin", margin.value)
        outState.putString("liquidation", liquidationPrice.value)
    }

    fun submit() = askPin()

    override fun onPin() = adjust()

    private fun adjust() {
        step.value = Step.Sending
        lifecycleScope.launch(NonCancellable) {
            runCatching { perpsViewModel.adjustMargin(PerpsMarginRequest(position.positionId, amount.value.trim(), increase)) }
                .onSuccess {
                    margin.value = it.margin
                    liquidationPrice.value = it.liquidationPrice
                    step.value = Step.Done
                }.onFailure { showError(it.message.orEmpty()) }
        }
    }

    @Composable
    override fun Content() {
        AppTheme {
            val colors = AppTheme.colors
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text("${position.displaySymbol ?: position.marketId} ${position.side} ${if (increase) "+" else "-"}", color = colors.textPrimary)
                Text("${margin.value}" + liquidationPrice.value?.takeIf { it.isNotBlank() }?.let { " @ $it" }.orEmpty(), color = colors.textMinor)
                BasicTextField(amount.value, { if (step.value != Step.Sending) amount.value = it }, Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    textStyle = TextStyle(color = colors.textPrimary), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), cursorBrush = SolidColor(colors.accent))
                PerpsSheetActions(
                    step.value.name,
                    errorMessage.value.takeIf { step.value == Step.Error },
                    step.value == Step.Pending || step.value == Step.Error,
                    step.value != Step.Sending,
                    { submit() },
                    { dismiss() },
                )
            }
        }
    }
}
