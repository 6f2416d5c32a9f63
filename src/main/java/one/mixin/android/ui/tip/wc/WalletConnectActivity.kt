package one.mixin.android.ui.tip.wc

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import one.mixin.android.tip.wc.WalletConnectEvent

/**
 * Hosts the wallet-connection sheet over home: each [WalletConnectEvent] it is opened with (or
 * receives while on top, "args_wc_event") shows the sheet for that request; it closes with the last
 * sheet open.
 */
class WalletConnectActivity : AppCompatActivity() {
    private var openSheets = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) handle(intent)
        // Sheets restored with the recreated activity (e.g. rotated) lost their callback: they get it again and are counted.
        else supportFragmentManager.fragments.filterIsInstance<WalletConnectBottomSheetDialogFragment>().forEach { listen(it) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        val event = intent.getSerializableExtra("args_wc_event") as? WalletConnectEvent ?: return finish()
        val sheet = WalletConnectBottomSheetDialogFragment()
        sheet.arguments = Bundle().apply {
            putInt("args_request_type", event.requestType.ordinal)
            putInt("args_version", event.version.ordinal)
            event.topic?.let { putString("args_topic", it) }
        }
        listen(sheet)
        sheet.show(supportFragmentManager, "WalletConnectBottomSheetDialogFragment")
    }

    private fun listen(sheet: WalletConnectBottomSheetDialogFragment) {
        // A sheet's view ends with the recreated activity too (DialogFragment calls onDismiss then): that one is not closed.
        sheet.dismissCallback = { if (--openSheets == 0 && !isChangingConfigurations) finish() }
        openSheets++
    }
}
