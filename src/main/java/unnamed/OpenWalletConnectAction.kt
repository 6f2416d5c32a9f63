/*
 * Starts WalletConnectActivity with the event under "args_wc_event". The clear-top and single-top
 * flags bring an existing instance forward instead of stacking a new one, and the pending
 * transition is overridden afterwards.
 */
package unnamed

import android.content.Intent
import one.mixin.android.tip.wc.WalletConnectEvent
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.tip.wc.WalletConnectActivity

fun OpenWalletConnectAction(activity: MainActivity, event: WalletConnectEvent) {
    Intent(activity, WalletConnectActivity::class.java).apply {
        this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        this.putExtra("args_wc_event", event)
        activity.startActivity(this)
        activity.overridePendingTransition(2130772040, 2130772048)
    }
}
