/*
 * Dismisses the progress dialog on any response, ignores its content, and always returns false.
 */
package unnamed

import android.app.ProgressDialog

class DismissDialogLambda(
    private val dialog: ProgressDialog,
) {
    suspend operator fun invoke(receiver: ApiResponse<*>): Boolean {
        dialog.dismiss()
        return false
    }
}
