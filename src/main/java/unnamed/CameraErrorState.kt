/*
 * Camera session state holding the last camera error, possibly null, and rendering it as
 * Error(...).
 */
package unnamed

internal data class CameraErrorState(
    val lastCameraError: CameraDeviceError?
) : CameraSessionState {
    override fun toString(): String = "Error(lastCameraError=$lastCameraError)"
}
