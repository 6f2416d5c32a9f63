package unnamed

import androidx.camera.core.ImageProxy

/**
 * Reads one camera frame and reports what it found through onResult (null when nothing was
 * found). The analyzer owns the frame and closes it when it is done.
 */
fun interface ScanAnalyzer {
    fun analyze(image: ImageProxy, onResult: (ScanResult?) -> Unit)
}
