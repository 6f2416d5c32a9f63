package unnamed

import android.app.ProgressDialog

/**
 * Builds an error handler that dismisses the dialog and always returns false.
 */
fun dismissDialog(dialog: ProgressDialog): suspend (Throwable) -> Boolean = {
    dialog.apply {
        dismiss()
    }.let {
        false
    }
}
