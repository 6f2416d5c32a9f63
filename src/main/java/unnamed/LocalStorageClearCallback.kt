/*
 * Listener that clears the web view's localStorage through a javascript: URL only when the result
 * Intent has args_success set to true; a null Intent or missing extra does nothing. equals and
 * hashCode both go through getSource, a bound reference to SignBridge.callbackPermission on the
 * same fragment.
 */
package unnamed

import android.content.Intent

class LocalStorageClearCallback(
    val fragment: SignBridge
) : BackupFolderListener, FunctionReferenceAdapter {
    override fun onResult(permission: Any?) {
        val granted = permission as Intent?
        if (granted?.getBooleanExtra("args_success", false) == true) {
            fragment.webView.loadUrl("javascript:localStorage.clear()")
        }
    }

    override fun getSource(): FunctionSource {
        return BoundFunctionReference(
            1, fragment, SignBridge::class.java,
            "callbackPermission", "callbackPermission(Landroid/content/Intent;)V", 0
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other is BackupFolderListener && other is FunctionReferenceAdapter) {
            return getSource() == other.getSource()
        }
        return false
    }

    override fun hashCode(): Int {
        return getSource().hashCode()
    }
}
