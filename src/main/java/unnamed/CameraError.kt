package unnamed

/**
 * State carrying the last camera error, if any.
 */
data class CameraError(val lastCameraError: CameraDeviceError?) : CameraSessionState {
    override fun toString(): String {
        return "Error(lastCameraError=$lastCameraError)"
    }
}
