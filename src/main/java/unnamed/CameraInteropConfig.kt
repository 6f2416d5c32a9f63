/*
 * Bundles two optional camera2 callbacks, for device state and capture session state, with an
 * optional open-retry timeout.
 */
package unnamed

import android.hardware.camera2.CameraCaptureSession.StateCallback as CaptureListener
import android.hardware.camera2.CameraDevice
import kotlin.time.Duration as Duration2

data class CameraInteropConfig(
    val cameraDeviceStateCallback: CameraDevice.StateCallback?,
    val cameraCaptureSessionListener: CaptureListener?,
    val cameraOpenRetryMaxTimeoutNs: Duration2?,
)
