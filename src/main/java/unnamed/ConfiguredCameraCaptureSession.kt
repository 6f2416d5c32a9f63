/*
 * Holds a camera session together with its processor and its capture sequence processor.
 */
package unnamed

@Suppress("unused")
data class ConfiguredCameraCaptureSession(
    val session: CameraSession,
    val processor: DerivedSource,
    val captureSequenceProcessor: CaptureSequenceProcessor
)
