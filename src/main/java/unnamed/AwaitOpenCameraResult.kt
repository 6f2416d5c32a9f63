/*
 * Pairs a possibly null camera device wrapper with a possibly null camera state.
 */
package unnamed

data class AwaitOpenCameraResult(
    val cameraDeviceWrapper: CacheKey2?,
    val androidCameraState: AndroidCameraState?
)
