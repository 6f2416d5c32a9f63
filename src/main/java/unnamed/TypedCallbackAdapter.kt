/*
 * Each method casts target to the type its role needs, so an instance must be registered only for
 * the role that matches its target; otherwise the cast throws ClassCastException. analyze builds
 * new adapters of kinds 9 and 10 to receive the scanner task's success and failure, so one frame's
 * flow passes through several instances.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One callback object for several listener roles; [kind] tells which role an instance plays
 * and [target] holds the object that role works on.
 */
class TypedCallbackAdapter(
    val kind: Byte,
    val target: Any,
) : InsetsListener, ValueConsumer, FrameAnalyzer, SuccessListener, ImageAvailableListener, FutureResolver, FailureListener {

    /**
     * The bottom padding is 0 when ScreenChecks.ignoresInsets holds; otherwise it is bottomOffset
     * plus the bottom of the selected insets, so an offset of 16 and an inset of 40 give 56. Left,
     * top and right padding are kept, and the insets are returned unchanged.
     */
    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val host = target as InsetsAwareSheet
        // Throws NullPointerException if the host has no context.
        val context = host.context!!
        val padding = if (ScreenChecks.ignoresInsets(context)) 0 else host.bottomOffset + insets.impl.getInsets(64).bottom
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, padding)
        view.post(SheetRunnable(host, 1))
        return insets
    }

    override fun accept(value: Any?) {
        // every consumer kind forwards the value to a one-argument callback
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Any?).invoke(value)
    }

    /**
     * Frames are skipped while the session is inactive, has no scanner holder or is still
     * decoding; setting isDecoding first stops later frames from starting a second decode.
     */
    override fun analyze(frame: CameraFrame) {
        val session = target as ScanSession
        if (session.isActive && !session.isDecoding && session.scannerHolder != null) {
            session.isDecoding = true
            val holder = session.scannerHolder!!
            val callback = session.callback!!
            try {
                // A null bitmap throws NullPointerException here, which the catch below handles
                // like any other failure.
                val bitmap = ImageConversions.toBitmap(frame)!!
                val image = ScanImage.fromBitmap(bitmap)
                val scanner = holder.scanner
                if (scanner != null) {
                    val task = scanner.process(image)
                    // Success is delivered on ListenerExecutors.executor, while the failure
                    // listener is added without an executor.
                    task.addSuccessListener(ListenerExecutors.executor, TypedCallbackAdapter(9, ScanResultCallback(callback, bitmap, 13)))
                    task.addFailureListener(TypedCallbackAdapter(10, callback))
                }
            } catch (e: Exception) {
                // fall back to decoding the frame's bitmap directly
                val bitmap = ImageConversions.toBitmap(frame)
                // The fallback converts the frame again and reports null to the listener when
                // there is no bitmap or no decoded text.
                val text = if (bitmap != null) BitmapDecoder.decode(bitmap) else null
                if (text != null) {
                    val result = ScanResult(bitmap, ScanPayload(null, text, 8))
                    (callback.owner as ScanSession).resultListener?.onResult(result)
                } else {
                    (callback.owner as ScanSession).resultListener?.onResult(null)
                }
                // The exception is reported only after the listener has been notified.
                ErrorReporter.report(e)
            }
        }
        // The frame is closed on every path that does not throw past the catch, including skipped
        // frames.
        frame.close()
    }

    /**
     * Hands the result and items to an UpdateBlock launched in the handler's own scope.
     */
    fun onUpdated(result: UpdateResult, items: List<*>) {
        val handler = target as UpdateHandler
        @Suppress("UNCHECKED_CAST")
        (handler.scope as CoroutineScope).launch(block = UpdateBlock(result, items, handler, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * A non-null image goes to the stage. A null image or an IllegalStateException becomes error
     * code 2 for the current request, with the exception as cause when there is one; with no
     * current request, nothing is sent.
     */
    override fun onImageAvailable(source: ImageSource) {
        val stage = target as CaptureStage
        try {
            val image = source.acquireLatestImage()
            val request = stage.currentRequest as CaptureRequestInfo?
            CameraLog.debug(
                "CaptureNode",
                "OnImageAvailableListener: mCurrentRequest ID = " + request?.requestId + ", image.isNull = " + (image == null)
            )
            if (image != null) {
                stage.onImageAcquired(image)
                return
            }
            val current = stage.currentRequest as CaptureRequestInfo?
            if (current != null) {
                val requestId = current.requestId
                val error = CaptureError(2, "Failed to acquire latest image", null)
                stage.sendError(RequestError(requestId, error))
                return
            }
        } catch (e: IllegalStateException) {
            val current = stage.currentRequest as CaptureRequestInfo?
            if (current != null) {
                val requestId = current.requestId
                val error = CaptureError(2, "Failed to acquire latest image", e)
                stage.sendError(RequestError(requestId, error))
            }
        }
    }

    override fun onSuccess(value: Any?) {
        // both success kinds forward the value to a one-argument callback
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Any?).invoke(value)
    }

    /**
     * Stops background work, then disables and resets any initialized rotation tracker
     * (lastRotation -1). Under the registry lock, an empty registry reuses its pending deinit
     * future or CompletedFutures.NONE. Otherwise one deinit future is created at most once, every
     * camera is moved to releasing and released, and the map is cleared. The completer is notified
     * on state.executor when that future finishes.
     */
    override fun attachCompleter(completer: FutureCompleter): Any? {
        val state = target as CameraRuntime
        state.backgroundWork.stop()
        if (state.rotationTracker.isInitialized()) {
            val tracker = state.rotationTracker.value as RotationTracker
            synchronized(tracker.lock) {
                tracker.orientationListener.disable()
                tracker.listeners.clear()
                tracker.lastRotation = -1
            }
        }
        val registry = state.registry
        val deinitFuture: PendingFuture = synchronized(registry.lock) {
            val empty = registry.cameras.isEmpty()
            val current = registry.deinitFuture
            if (empty) {
                current ?: CompletedFutures.NONE
            } else {
                val future = current ?: run {
                    val deinitCompleter = FutureCompleter()
                    deinitCompleter.cancellationFuture = ResolvableResult()
                    val completerFuture = CompleterFuture(deinitCompleter)
                    deinitCompleter.future = completerFuture
                    deinitCompleter.tag = RegistryDeinitResolver::class.java
                    try {
                        // Java monitors are reentrant, so taking registry.lock again inside the
                        // outer block does not deadlock.
                        synchronized(registry.lock) {
                            registry.deinitCompleter = deinitCompleter
                        }
                        deinitCompleter.tag = "CameraRepository-deinit"
                    } catch (e: Exception) {
                        completerFuture.fail(e)
                    }
                    registry.deinitFuture = completerFuture
                    completerFuture
                }
                registry.releasing.addAll(registry.cameras.values)
                for (camera in registry.cameras.values) {
                    camera.release().addListener(BoundRunnable(registry, camera, 24), DirectExecutors.get())
                }
                // Clearing after the loop avoids changing the map while its values are being
                // iterated.
                registry.cameras.clear()
                future
            }
        }
        deinitFuture.addListener(BoundRunnable(state, completer, 26), state.executor)
        return "CameraX shutdownInternal"
    }

    /**
     * Any scanner failure is reported to the session's listener as a null result.
     */
    override fun onFailure(e: Exception) {
        ((target as ScanCallback).owner as ScanSession).resultListener?.onResult(null)
    }
}
