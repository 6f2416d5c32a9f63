/*
 * Drives a camera's zoom through a ZoomSource and remembers the last requested value. Each
 * applyZoom call builds a deferred, settles any still pending earlier request, records the value
 * in zoomState, and then either asks the source to zoom the attached camera or cancels the request
 * when no camera is attached. onCameraAttached stores the camera and replays the remembered value,
 * so zooms only reach a camera after an attach.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred

/**
 * Helper class to apply camera zooming.
 */
public class CameraZoomController(private val zoomSource: ZoomSource) : CameraController {
    private val maxZoom: Float = zoomSource.maxZoom
    private val minZoom: Float = zoomSource.minZoom
    /**
     * Clamps 1f into the source's range: with minZoom 2 and maxZoom 8, the default ratio becomes
     * 2.
     */
    private val defaultZoom = lazy { ZoomValue(1f.coerceIn(minZoom, maxZoom)) }
    private val zoomState = lazy { ZoomState.ZoomValue(defaultZoom.value) }
    private var camera: CaptureRequest2? = null
    private var attached: Boolean = false

    /**
     * Requests to set the zoom value. Returns [ListenableFuture] that completes when the
     * value is set.
     *
     * If [cancelPreviousZoom] is `true`, a still pending previous zoom request is cancelled;
     * otherwise the previous request completes together with this one.
     *
     * [smooth] selects [ZoomSource.smoothZoomTo] instead of [ZoomSource.resetZoom].
     */
    public fun applyZoom(
        zoomValue: ZoomValue,
        cancelPreviousZoom: Boolean,
        smooth: Boolean
    ): ListenableFuture<Any?> {
        return wrapFuture(
            CompletableDeferred<Any?>().apply {
                // Only the latest request is tracked; a newer one either cancels the older
                // deferred or passes it to propagateTo so that, per the doc above, it completes
                // with this one.
                pendingZoom?.let {
                    if (cancelPreviousZoom) {
                        cancelWith(
                            CancellationException(
                                "Cancelled due to another zoom value being set."
                            ),
                            it
                        )
                    } else {
                        propagateTo(it)
                    }
                }
                pendingZoom = this
                // The state is updated before the camera call, so it holds the requested value
                // even when no camera is attached and the request is cancelled.
                zoomValue.updateState()
                camera?.run {
                    (
                        if (smooth) {
                            zoomSource.smoothZoomTo(zoomValue.zoomRatio, this)
                        } else {
                            // This branch passes only the camera to resetZoom, not zoomValue.
                            zoomSource.resetZoom(this)
                        }
                        ).propagateTo(this@apply)
                } ?: cancelWith(
                    CancellationException(
                        "Camera is not active."
                    ),
                    this
                )
            }.toListenableFuture()
        )
    }

    override fun reset() {
        applyZoom(defaultZoom.value, true, true)
    }

    override fun onCameraAttached(camera: CaptureRequest2) {
        this.camera = camera
        val zoomValue = zoomState.value.value ?: defaultZoom.value
        // Smooth zoom is used only on a later attach or a ratio other than 1; a first attach at
        // ratio 1f goes through resetZoom.
        applyZoom(zoomValue, false, attached || zoomValue.zoomRatio != 1f)
        // Set after the call so that the first attach still sees false.
        attached = true
    }

    private var pendingZoom: CompletableDeferred<Any?>? = null

    private fun ZoomValue.updateState() {
        if (UiWorkHelpers.isMainThread) {
            zoomState.value.sendValue(this)
        } else {
            zoomState.value.setValue(this)
        }
    }

}
