package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * The QR scan screen of CaptureActivity: the camera preview of CameraScanFragment, each frame read
 * by QrDecoder. A code found is handed back to the caller that asked for a scan result
 * (args_for_scan_result), else opened as a link by the app (a text that is no link on home's scanned-text sheet).
 */
class ScannerFragment : CameraScanFragment<String>() {

    /** Set once a result is handled, so frames still in flight are dropped. */
    @JvmField
    @Volatile
    var resultHandled: Boolean = false

    override fun getAnalyzer(): ScanAnalyzer = ScanAnalyzer { image, onResult ->
        val bitmap = try {
            image.toBitmap()
        } catch (e: Exception) {
            null
        } finally {
            image.close()
        }
        val text = if (bitmap == null || resultHandled) null else QrDecoder.decode(bitmap)
        onResult(if (text == null) null else ScanResult(bitmap, text))
    }

    override fun onScanResult(result: ScanResult?) {
        val text = result?.result as String? ?: return
        if (!resultHandled) {
            resultHandled = true
            handleResult(text)
        }
    }

    fun handleResult(content: String) {
        // A frame read as the scan was left (back): its result opens nothing and hands nothing back.
        val activity = activity?.takeUnless { it.isFinishing } ?: return
        if (requireArguments().getBoolean(ARGS_FOR_SCAN_RESULT)) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(ARGS_FOR_SCAN_RESULT, content))
            activity.finish()
            return
        }
        // A line break or space around the code's text (as some generators write it) is no part of its link;
        // a scheme in capitals (a code in the QR alphanumeric mode: MIXIN://USERS/<ID>) is matched in small
        // letters, Android matching schemes case-sensitively.
        val link = Intent(Intent.ACTION_VIEW).setDataAndNormalize(Uri.parse(content.trim())).setPackage(activity.packageName)
        if (link.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(link)
            activity.finish()
        } else {
            // A text that is no link goes to home's scanned-text sheet (the router's "scan"), as the pager's decoded code does.
            DeepLinkRouter.route(activity, true, content)
            activity.finish()
        }
    }

    companion object {
        const val TAG = "ScanFragment"
        const val ARGS_FOR_SCAN_RESULT = "args_for_scan_result"
        const val ARGS_SHORTCUT = "args_shortcut"

        @JvmStatic
        fun newInstance(forScanResult: Boolean, shortcut: Boolean): ScannerFragment {
            val fragment = ScannerFragment()
            fragment.arguments = Bundle().also {
                it.putBoolean(ARGS_FOR_SCAN_RESULT, forScanResult)
                it.putBoolean(ARGS_SHORTCUT, shortcut)
            }
            return fragment
        }
    }
}
