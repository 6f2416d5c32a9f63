package one.mixin.android.ui.qr

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import one.mixin.android.R
import unnamed.ScannerFragment

/**
 * The camera screen. It asks for the camera permission, then shows the QR scan: for a caller that
 * wants the scanned text back (extra args_for_scan_result, answered in the result Intent under the
 * same key), or from a shortcut (args_show_scan, args_shortcut). Without the permission it closes.
 */
class CaptureActivity : AppCompatActivity() {

    private val cameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> connect(granted) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capture)
        val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        if (savedInstanceState != null) {
            // A scan restored after its permission was taken away (which ends the process) closes, as a refused one does.
            if (!granted && supportFragmentManager.findFragmentByTag(ScannerFragment.TAG) != null) finish()
            return
        }
        if (granted) {
            connect(true)
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    private fun connect(granted: Boolean) {
        if (!granted) {
            finish()
            return
        }
        val fragment = if (intent.hasExtra(ScannerFragment.ARGS_FOR_SCAN_RESULT)) {
            ScannerFragment.newInstance(true, false)
        } else {
            ScannerFragment.newInstance(false, intent.getBooleanExtra(ScannerFragment.ARGS_SHORTCUT, false))
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, ScannerFragment.TAG)
            .commitNow()
    }
}
