/*
 * Shows a non-cancelable progress dialog around the host's optional pending action on the token,
 * closing it in finally even if the action throws.
 */
package unnamed

import one.mixin.android.ui.wallet.AssetDetailHost
import one.mixin.android.vo.safe.TokenItem

suspend fun progressTaskCoroutine(host: AssetDetailHost, token: TokenItem) {
    val d = host.showProgress(2132017899)
    d.setCancelable(false)
    try {
        host.pendingAction?.invoke(token)
    } finally {
        d.dismiss()
        host.hideProgress()
    }
}
