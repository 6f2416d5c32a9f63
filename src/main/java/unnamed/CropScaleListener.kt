/*
 * Routes scale gestures by kind to a camera zoom controller, another scale listener or a uCrop
 * GestureCropImageView. For the camera, it multiplies the current zoom ratio by the gesture's
 * factor and clamps the result to the camera's range; the other kinds forward the gesture or apply
 * the factor directly.
 */
package unnamed

import android.view.ScaleGestureDetector
import android.view.ScaleGestureDetector.OnScaleGestureListener as ScaleListener
import com.yalantis.ucrop.view.GestureCropImageView

class CropScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener {
    @JvmField
    val kind: Byte

    @JvmField
    var target: Any? = null

    constructor(kind: Byte, target: Any?) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * Selects the forwarding kind and leaves target null, so target must be set before the first
     * gesture arrives.
     */
    constructor() : super() {
        kind = 1
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // The kind picks which target receives the scale gesture
        when (kind.toInt()) {
            0 -> {
                val controller = target as CropController
                // Returning false when no zoom handle or state exists leaves the event unhandled,
                // so the detector keeps accumulating the factor.
                val handle = controller.zoomHandle ?: return false
                val info = handle.cameraInfo
                val zoomState = info.zoomState
                val current = zoomState.value ?: return false
                val currentRatio = current.zoomRatio
                // Example: ratio 2.0 with factor 1.5 requests 3.0; with a maximum of 2.5, the
                // camera receives 2.5.
                val requestedRatio = (currentRatio * detector.scaleFactor)
                val latestHandle = controller.zoomHandle
                if (latestHandle != null) {
                    val zoomValue = latestHandle.cameraInfo.zoomState.value!!
                    val maxRatio = zoomValue.maxZoomRatio
                    val minRatio = zoomValue.minZoomRatio

                    var actualRatio = requestedRatio
                    if (actualRatio > maxRatio) {
                        actualRatio = maxRatio
                    }
                    if (actualRatio < minRatio) {
                        actualRatio = minRatio
                    }
                    controller.zoomHandle!!.cameraControl.setZoomRatio(actualRatio)
                }
                return true
            }
            1 -> {
                (target as ScaleListener).onScale(detector); return true
            }
            else -> {
                val view = target as GestureCropImageView
                val scale = detector.scaleFactor
                // Scales the image around the gesture's focus point by this step's factor.
                view.postScale(scale, detector.focusX, detector.focusY)
                return true
            }
        }
    }
}
