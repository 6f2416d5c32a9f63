/*
 * Shows PickerContent inside PureTheme as a bottom sheet as tall as the screen height minus the
 * view's inset height. It allows swipe dismissal and ignores query input; onDismissCallback and
 * selectCallback are open for callers to set.
 */
package unnamed

import one.mixin.android.R

import android.content.DialogInterface
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels

class ComposeBottomSheet2 : MixinComposeBottomSheetDialogFragment() {
    var items: List<Any?> = listOf()

    private val viewModel by viewModels<PickerViewModel>()

    var isExpanded = false

    override fun onQueryChanged(value: String) {
        // This sheet ignores query input
    }

    @Composable
    override fun ComposeContent() {
        PureTheme {
            PickerContent(this)
        }
    }

    override fun getBottomSheetHeight(view: View): Int {
        return U0().screenHeight() - view.insetHeight()
    }

    val canSwipeDismiss: Boolean = true

    override fun isSwipeDismissEnabled(): Boolean {
        return this.canSwipeDismiss
    }

    override fun m1(): Int {
        return R.style.AppTheme_Dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super.onDismiss, so the fragment's own dismiss handling comes first; a null
        // callback is skipped.
        onDismissCallback?.invoke()
    }

    var onDismissCallback: SortFilterLambda? = null

    var selectCallback: OrderSetupAction? = null
}
