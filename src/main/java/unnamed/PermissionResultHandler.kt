/*
 * Receives the granted flag of a permission request and acts on the scan fragment. type 0 launches
 * the scan-result request or opens app settings. Any other type dismisses the fragment's dialog
 * and, when granted, calls handleGranted(false).
 */
package unnamed

import android.app.Dialog

/**
 * Handles a permission request result, switching on [type].
 */
class PermissionResultHandler(
    private val fragment: ScanFragment,
    private val type: Byte,
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        when (type) {
            0.toByte() -> {
                if (granted) {
                    fragment.getScanResult.launch(Pair("args_for_scan_result", true), null)
                } else {
                    // Settings open only while the fragment still has a context.
                    val ctx = fragment.getContext()
                    if (ctx != null) {
                        AppSettings.open(true, ctx)
                    }
                }
            }
            else -> {
                val action = granted
                val ue = fragment.dialog.value
                if (action) {
                    (ue as Dialog).dismiss()
                    fragment.handleGranted(false)
                } else {
                    (ue as Dialog).dismiss()
                }
            }
        }
    }
}
