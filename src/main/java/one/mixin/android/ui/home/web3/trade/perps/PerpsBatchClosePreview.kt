package one.mixin.android.ui.home.web3.trade.perps

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import unnamed.AppTheme

/**
 * The batch close sheet's body: how many positions it closes, their total value and PnL ("-" when
 * one has none), the step's error, and the confirm (while pending or after an error) and close
 * actions.
 */
@Composable
fun PerpsBatchClosePreview(
    step: PerpsBatchCloseBottomSheetDialogFragment.Step,
    positionCount: Int,
    totalMargin: BigDecimal?,
    totalPnl: BigDecimal?,
    errorMessage: String?,
    onSubmit: () -> Unit,
    onClose: () -> Unit,
) {
    val colors = AppTheme.colors
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text("$positionCount", color = colors.textPrimary)
        Text(totalMargin?.toPlainString() ?: "-", color = colors.textPrimary)
        Text(totalPnl?.toPlainString() ?: "-", color = colors.textMinor)
        PerpsSheetActions(
            step.name,
            errorMessage.takeIf { step == PerpsBatchCloseBottomSheetDialogFragment.Step.Error },
            step == PerpsBatchCloseBottomSheetDialogFragment.Step.Pending || step == PerpsBatchCloseBottomSheetDialogFragment.Step.Error,
            step != PerpsBatchCloseBottomSheetDialogFragment.Step.Sending,
            onSubmit,
            onClose,
        )
    }
}
