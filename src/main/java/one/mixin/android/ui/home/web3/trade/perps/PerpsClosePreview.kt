package one.mixin.android.ui.home.web3.trade.perps

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.AppTheme

/**
 * The close sheet's body: the position's market, side, size, prices, leverage, margin and fee, the
 * step's error, and the confirm (while pending or after an error) and close actions.
 */
@Composable
fun PerpsClosePreview(
    symbol: String,
    price: String,
    amount: String,
    direction: String,
    leverage: String,
    margin: String,
    fee: String,
    sizeUsd: String,
    settlementAsset: String,
    token: String,
    step: PerpsCloseBottomSheetDialogFragment.Step,
    errorMessage: String?,
    onSubmit: () -> Unit,
    onClose: () -> Unit,
) {
    val colors = AppTheme.colors
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text("$symbol $direction", color = colors.textPrimary)
        Text("$sizeUsd $token @ $price", color = colors.textPrimary)
        Text("$amount x$leverage", color = colors.textMinor)
        Text("$margin $settlementAsset", color = colors.textMinor)
        Text("$fee $token", color = colors.textMinor)
        PerpsSheetActions(
            step.name,
            errorMessage.takeIf { step == PerpsCloseBottomSheetDialogFragment.Step.Error },
            step == PerpsCloseBottomSheetDialogFragment.Step.Pending || step == PerpsCloseBottomSheetDialogFragment.Step.Error,
            step != PerpsCloseBottomSheetDialogFragment.Step.Sending,
            onSubmit,
            onClose,
        )
    }
}

/**
 * The perps sheets' actions: the step's error (when given), the confirm (named after the step) when
 * [canSubmit], and the close when [canClose].
 */
@Composable
fun PerpsSheetActions(stepName: String, errorMessage: String?, canSubmit: Boolean, canClose: Boolean, onSubmit: () -> Unit, onClose: () -> Unit) {
    val colors = AppTheme.colors
    if (errorMessage != null) {
        Text(errorMessage, color = colors.red)
    }
    if (canSubmit) {
        Text(stepName, Modifier.fillMaxWidth().clickable(onClick = onSubmit).padding(12.dp), color = colors.accent)
    }
    if (canClose) {
        Text("×", Modifier.fillMaxWidth().clickable(onClick = onClose).padding(12.dp), color = colors.textMinor)
    }
}
