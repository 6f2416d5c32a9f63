package unnamed

import android.app.Dialog
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.doOnPreDraw

/**
 * Base of the app's sheets drawn by Compose: [Content] is put into the sheet dialog in a
 * ComposeView, which is given the height [getBottomSheetHeight] computes for it once it is laid
 * out; [cancelable] says whether a touch outside or back closes the sheet.
 */
abstract class ComposeBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {
    open val cancelable: Boolean = true

    @Composable
    abstract fun Content()

    /** The height the sheet takes, given its content view. */
    abstract fun getBottomSheetHeight(view: View): Int

    /** Shows an error of the sheet's flow. */
    abstract fun showError(text: String)

    override fun isDismissible(): Boolean = cancelable

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        isCancelable = cancelable
        val view = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent { this@ComposeBottomSheetDialogFragment.Content() }
        }
        contentView = view
        val sheet = dialog as BottomSheet
        sheet.setCustomView(view)
        view.doOnPreDraw { sheet.setCustomViewHeight(getBottomSheetHeight(it)) }
    }
}
