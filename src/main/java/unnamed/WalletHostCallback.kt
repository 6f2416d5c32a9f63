package unnamed

import android.content.Intent
import io.reactivex.functions.Consumer
import one.mixin.android.ui.qr.CaptureActivity
import one.mixin.android.ui.wallet.WalletSetupHost

/**
 * The wallet tab's answer to the camera permission (WalletClickListener, the scan button): granted
 * opens the scan screen (CaptureActivity with args_show_scan), refused says so and offers the app's
 * settings.
 */
class WalletHostCallback(private val host: WalletSetupHost, kind: Byte) : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        val activity = host.requireHostActivity()
        if (granted) {
            activity.startActivity(Intent(activity, CaptureActivity::class.java).putExtra("args_show_scan", true))
        } else {
            ActivityUtils.onPermissionDenied(true, activity)
        }
    }
}
