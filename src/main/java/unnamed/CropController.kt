package unnamed

import android.os.VibrationEffect
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the camera for a scan screen: binds a preview and an image analysis use case to the
 * fragment's view lifecycle, hands frames to the analyzer while scanning, and passes results to
 * the callback on the main thread.
 */
class CropController(
    @JvmField val fragment: Fragment,
    @JvmField val previewView: PreviewView,
) {
    @JvmField
    var analyzer: ScanAnalyzer? = null

    @JvmField
    var callback: CameraScanFragment<*>? = null

    /** The receiver of scan results (the callback). */
    val listener: CameraScanFragment<*>?
        get() = callback

    @JvmField
    @Volatile
    var scanning: Boolean = true

    @JvmField
    @Volatile
    var paused: Boolean = false

    @JvmField
    var feedback: ScanFeedback? = ScanFeedback(previewView.context)

    /** The bound camera, for zoom and focus. */
    @JvmField
    var zoomHandle: Camera? = null

    /** Tap-to-focus tracking for the preview's touch listener (GestureTouchListener kind 0). */
    @JvmField
    var tapPending: Boolean = false

    @JvmField
    var downX: Float = 0f

    @JvmField
    var downY: Float = 0f

    @JvmField
    var downTime: Long = 0L

    private var cameraProvider: ProcessCameraProvider? = null
    private var analysisExecutor: ExecutorService? = null

    fun startCamera() {
        val context = previewView.context
        val future = try {
            ProcessCameraProvider.getInstance(context)
        } catch (e: IllegalStateException) {
            // No camera implementation is configured for CameraX: the screen shows no preview.
            return
        }
        future.addListener({
            if (!scanning) return@addListener
            val provider = try {
                future.get()
            } catch (e: Exception) {
                return@addListener
            }
            cameraProvider = provider
            val preview = Preview.Builder().build()
            preview.surfaceProvider = previewView.surfaceProvider
            val executor = analysisExecutor ?: Executors.newSingleThreadExecutor().also { analysisExecutor = it }
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            analysis.setAnalyzer(executor) { image -> analyze(image) }
            try {
                provider.unbindAll()
                zoomHandle = provider.bindToLifecycle(
                    fragment.viewLifecycleOwner,
                    CameraSelector.DEFAULT_BACK_CAMERA,
                    preview,
                    analysis,
                )
            } catch (e: Exception) {
                zoomHandle = null
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Takes one frame from the camera: while scanning, the analyzer reads it (one frame at a time)
     * and its result comes back on the main thread; otherwise the frame is closed.
     */
    fun analyze(image: ImageProxy) {
        val current = analyzer
        if (scanning && !paused && current != null) {
            paused = true
            val mainExecutor = ContextCompat.getMainExecutor(previewView.context)
            current.analyze(image) { result -> mainExecutor.execute { onAnalyzed(result) } }
        } else {
            image.close()
        }
    }

    private fun onAnalyzed(result: ScanResult?) {
        paused = false
        if (result == null) return
        synchronized(this) {
            if (!paused && scanning) {
                val feedback = feedback
                if (feedback != null) {
                    synchronized(feedback) {
                        if (feedback.vibrateOnResult && feedback.vibrator?.hasVibrator() == true) {
                            feedback.vibrator!!.vibrate(
                                VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE),
                            )
                        }
                    }
                }
                listener?.onScanResult(result)
            }
        }
    }

    fun release() {
        scanning = false
        zoomHandle = null
        cameraProvider?.unbindAll()
        cameraProvider = null
        analysisExecutor?.shutdown()
        analysisExecutor = null
    }
}
