/*
 * Pairs a CameraState with an optional StateError, null by default.
 */
package unnamed

import androidx.camera.core.CameraState.StateError as CameraError2

data class CombinedCameraState(
    val state: CameraState,
    val error: CameraError2? = null,
)
