package unnamed

internal data class CameraErrorState(
    val lastCameraError: CameraError?
) : CameraState {
    /**
     * Overridden so the text reads "Error(...)" instead of the class name.
     */
    override fun toString(): String = "Error(lastCameraError=$lastCameraError)"
}
