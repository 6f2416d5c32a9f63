/*
 * On a failure, hides the sheet's view and dismisses the fragment's tip bottom sheet, then returns
 * false whatever the error.
 */
package unnamed

import android.view.View

internal class DismissBottomSheetContinuation(
    private val dialog: SheetState,
    private val fragment: WalletConnectFragment,
) {
    suspend operator fun invoke(error: Throwable): Boolean {
        dialog.view.visibility = View.GONE
        fragment.tipBottomSheet.binding.dismiss()
        return false
    }
}
