/*
 * Dismisses the bottom sheet, shows a progress dialog and looks up an authorization for the app's
 * id on the IO dispatcher. If none is found it shows a long toast and stops; otherwise it launches
 * the permission request with the app and the authorization id. The progress dialog is dismissed
 * on both paths before returning.
 */
package unnamed

import android.os.Build
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.extension.ToastDuration
import one.mixin.android.vo.App

class ProgressDialogLoader(
    private val dialogFragment: AppBottomSheet,
    private val fragment: SignBridge,
    private val asset: App
) {
    suspend fun load() {
        dialogFragment.dismiss()
        val progressDialog = fragment.indeterminateProgressDialog(2132017899)
        // Non-cancelable, so it cannot be dismissed while the lookup is still running.
        progressDialog.setCancelable(false)

        val params = fragment.viewModel
        val authInfo = asset.appId
        val authorizeId = withContext(Dispatchers.IO) {
            params.findAuthorization(authInfo)
        }
        // A null result means no authorization exists for this app.
        if (authorizeId == null) {
            val duration = ToastDuration.Long
            val text = Localization.getString(AppContext.get(), 2132018614)
            // API 30 and above use Toasts.show directly.
            if (Build.VERSION.SDK_INT >= 30) {
                Toasts.show(duration, AppContext.get(), text)
            } else {
                // Older versions: center the toast text
                val toast = Toast.makeText(AppContext.get(), text, duration.value)
                (Toasts.findView(toast, android.R.id.message) as TextView).gravity = Gravity.CENTER
                toast.show()
            }
            progressDialog.dismiss()
            return
        }
        // Dismissed before launching so the dialog is gone when the permission flow starts.
        progressDialog.dismiss()
        fragment.getPermissionResult.launch(Pair(asset, authorizeId), null)
    }
}
