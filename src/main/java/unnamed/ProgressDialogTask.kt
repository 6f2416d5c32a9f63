/*
 * Revokes an app's authorization. On success it clears the app's web cookies, removes the app
 * through the fragment's callback, reports success to the activity and navigates back.
 */
package unnamed

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import java.util.concurrent.CancellationException
import one.mixin.android.vo.App

class ProgressDialogTask(
    private val fragment: AuthorizationFragment,
    private val app: App,
    private val progressDialog: ProgressDialog
) {
    suspend fun run() {
        try {
            fragment.authorizationViewModel.revokeApp(app.appId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorHandler.handleError(e)
            return
        } finally {
            progressDialog.dismiss()
        }
        AuthorizationFragment.clearWebCookies(app)

        fragment.removeApp?.invoke(app.homeUri)
        fragment.activity?.run {
            setResult(Activity.RESULT_OK, Intent().putExtra("args_success", true))
        }
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
