/*
 * Hides the progress view and resets the loader, then returns false whatever the cause.
 */
package unnamed

import android.view.View

internal suspend fun ReportWebState.hideProgressAction(frag: WalletConnectFragment, cause: Throwable): Boolean {
        this.progressView.setVisibility(View.GONE)
        frag.controller().loader().reset()
        return false
    }
