/*
 * Handles an Intent passed back to a callback for TransferActivity. It reads a scan-result extra,
 * parses it as a Uri, takes its data query parameter, and launches handleScanResult on the
 * activity's lifecycle scope. A parse failure shows a long toast instead. equals and hashCode both
 * go through getSource, so two callbacks are equal when their method references match.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.TextView
import android.widget.Toast
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import one.mixin.android.extension.ToastDuration
import one.mixin.android.ui.transfer.TransferActivity

public class ScanResultCallback(val activity: TransferActivity) : PermissionCallback, DelegatingAdapter {

    public override fun onResult(arg: Any?) {
        val params = arg as Intent?
        
        if (params != null) {
            val scanResult = params.getStringExtra("args_for_scan_result")
            
            if (scanResult != null) {
                var extractedData: String? = null
                try {
                    // If parsing throws, extractedData stays null, so only the toast is shown. A
                    // Uri without a data parameter also yields null and is ignored with no
                    // message.
                    extractedData = Uri.parse(scanResult).getQueryParameter("data")
                } catch (e: Exception) {
                    val errorMsg = ResourceStrings.getString(AppContext.current(), 2132017433)
                    
                    // On API 30 and above the PreferenceReader helper shows the toast. Older
                    // versions build the Toast themselves and set the gravity of its message view
                    // before showing it.
                    if (Build.VERSION.SDK_INT >= 30) {
                        PreferenceReader.showToast(
                            ToastDuration.Long,
                            AppContext.current(),
                            errorMsg
                        )
                    } else {
                        val toast = Toast.makeText(
                            AppContext.current(),
                            errorMsg,
                            ToastDuration.Long.length()
                        )
                        val messageView = PreferenceReader.findToastView(toast, android.R.id.message) as TextView
                        messageView.setGravity(17)
                        toast.show()
                    }
                }

                if (extractedData != null) {
                    val targetScope = LifecycleScopes.scopeOf(activity.currentLifecycle())
                    
                    // Launch coroutine block
                    targetScope.launch(TransferExceptionHandler(CoroutineExceptionHandler.Key, activity)) {
                        handleScanResult(activity, extractedData)
                    }
                }
            }
        }
    }

    public override fun getSource(): SourceFunction {
        return MethodReference(1, activity, TransferActivity::class.java, "callbackScan", "callbackScan(Landroid/content/Intent;)V", 0)
    }

    override fun equals(other: Any?): Boolean {
        if (other is PermissionCallback && other is DelegatingAdapter) {
            val sourceA = getSource()
            val sourceB = other.getSource()
            return sourceA == sourceB
        }
        return false
    }

    override fun hashCode(): Int {
        return getSource().hashCode()
    }
}
