/*
 * Kind 0 starts an item drag on press, kind 1 drives pinch scaling and tap-to-focus on a camera
 * preview, kind 2 and the fallback hand events to the chat control and the image editor's
 * detector, kind 3 lets a list be dragged as a whole past its scroll edges, and kind 4 tracks
 * double taps. Gesture state lives on the target object, not in this listener. The Boolean each
 * branch returns decides whether the event is consumed or still reaches the view's own handling.
 */
package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import androidx.camera.view.PreviewView
import one.mixin.android.ui.qr.FocusView
import one.mixin.android.widget.ChatControlView
import one.mixin.android.widget.DraggableRecyclerView
import one.mixin.android.widget.imageeditor.ImageEditorView

// One touch listener for several views; [kind] selects the handler and [target] is its owner.
class ViewTouchHandler(
    val kind: Byte,
    val target: Any,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean =
        when (kind.toInt()) {
            // Starts dragging the item as soon as it is pressed.
            0 ->
                run {
                    val vh = target as DragItemHolder
                    // Returns false even after starting the drag, so the pressed view still
                    // receives the event.
                    if (event.action == MotionEvent.ACTION_DOWN) vh.dragCallback?.let { (it.target as ItemTouchHost).itemTouchHelper.startDrag(vh) }
                    false
                }
            // Camera preview: pinch to scale, short tap to focus.
            1 ->
                run {
                    val fragment = target as CameraPreviewFragment
                    if (fragment.scaleEnabled) {
                        // The scale detector sees every event while scaling is enabled, before any
                        // focus handling.
                        fragment.scaleDetector.value.onTouchEvent(event)
                    }
                    // A two-finger event is consumed without focusing when both scaling and focus
                    // are on, so a pinch never turns into a focus tap.
                    if (event.pointerCount == 2 && fragment.scaleEnabled && fragment.focusEnabled) {
                        true
                    } else {
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                // Recorded so the matching ACTION_UP can tell a tap from a long
                                // press.
                                fragment.downTime = System.currentTimeMillis()
                                true
                            }
                            MotionEvent.ACTION_UP -> {
                                // Only a release sooner than the system long-press timeout
                                // focuses; with a 400 ms timeout, a 150 ms press focuses and a 600
                                // ms one does not. ACTION_UP is consumed either way.
                                if (System.currentTimeMillis() - fragment.downTime < ViewConfiguration.getLongPressTimeout()) {
                                    fragment.pendingEvent = event
                                    val view = v as PreviewView
                                    // The event's x and y are relative to the preview view, so
                                    // focusing uses view coordinates.
                                    val rawX = fragment.pendingEvent?.x ?: (view.x + view.width / 2f)
                                    val rawY = fragment.pendingEvent?.y ?: (view.y + view.height / 2f)
                                    fragment.pendingEvent = null
                                    // Resets the focus ring's animation state at the tap point and
                                    // redraws it.
                                    with(fragment.focusViewLazy.value as FocusView) {
                                        progress = 0f
                                        ringAlpha = 1f
                                        ringScale = 1f
                                        focusX = rawX
                                        focusY = rawY
                                        startTime = System.currentTimeMillis()
                                        invalidate()
                                    }
                                    fragment.camera?.let { camera ->
                                        val factory = view.meteringPointFactory
                                        // Two metering points are centred on the tap with size
                                        // arguments of 1/6 and 0.25, added to the request with
                                        // flags 1 and 2.
                                        val point1 = factory.createPoint(rawX, rawY, 1f / 6f)
                                        val point2 = factory.createPoint(rawX, rawY, 0.25f)
                                        val controlHolder = camera.session.controller.controlHolder
                                        val request = FocusMeteringRequest(point1, 1)
                                        request.addPoint(point2, 2)
                                        val meteringRequest = FocusMeteringRequest(request)
                                        val future = (controlHolder.control as FocusControl).startFocus(meteringRequest)
                                        // The focus result is delivered on the fragment's callback
                                        // executor; when camera is null only the ring is drawn.
                                        FutureUtil.addCallback(future, FutureCallbackAdapter(16), fragment.callbackExecutor())
                                    }
                                }
                                true
                            }
                            else -> false
                        }
                    }
                }
            2 -> ChatControlView.handleTouch(target as ChatControlView, event)
            // Drags the whole list once it can no longer scroll in the drag direction.
            3 ->
                run {
                    val view = target as DraggableRecyclerView
                    when (event.action) {
                        MotionEvent.ACTION_MOVE -> {
                            val mOffsetY = event.rawY
                            // A lastY of 0 means no gesture is under way, so this move only
                            // records the start point and feeds the velocity tracker, and the list
                            // keeps the event.
                            if (view.lastY == 0f) {
                                view.startY = mOffsetY
                                view.lastY = mOffsetY
                                val velocityTracker = view.velocityTracker
                                if (velocityTracker == null) {
                                    VelocityTracker.obtain().also { view.velocityTracker = it }
                                } else {
                                    velocityTracker
                                }?.addMovement(event)
                                false
                            } else {
                                // A positive offset means the finger moved down since the previous
                                // event.
                                val offset = mOffsetY - view.lastY
                                // scrollDirection -1 allows pulling down only at the top, 1
                                // pushing up only at the bottom, 0 both; at the top with offset
                                // +12 and scrollDirection 0 the list cannot scroll up, so a drag
                                // starts.
                                val reachedEdge =
                                    when (view.scrollDirection) {
                                        -1 -> !view.canScrollVertically(-1) && offset > 0.0f
                                        0 ->
                                            (!view.canScrollVertically(-1) && offset > 0.0f) ||
                                                (!view.canScrollVertically(1) && offset < 0.0f)
                                        1 -> !view.canScrollVertically(1) && offset < 0.0f
                                        else -> false
                                    }
                                // Besides an edge, a drag continues once begun, and with
                                // scrollDirection below 1 it also starts when the finger has left
                                // the view: above its top moving up with edgeDirection 1 or 0, or
                                // below its bottom moving down with edgeDirection -1 or 0.
                                if (reachedEdge ||
                                    view.isDragging ||
                                    ((view.edgeDirection == 1 || view.edgeDirection == 0) && event.y < 0.0f && offset < 0.0f && view.scrollDirection < 1) ||
                                    ((view.edgeDirection == -1 || view.edgeDirection == 0) && event.y > view.height.toFloat() && offset > 0.0f && view.scrollDirection < 1)
                                ) {
                                    view.velocityTracker?.addMovement(event)
                                    view.dragListener?.onDrag(offset)
                                    view.lastY = mOffsetY
                                    view.isDragging = true
                                    // Layout is suppressed and the event consumed, so the list
                                    // does not scroll under the finger while it is dragged.
                                    view.suppressLayout(true)
                                    true
                                } else {
                                    // Not dragging: only the reference point moves and the list
                                    // scrolls as usual.
                                    view.lastY = mOffsetY
                                    false
                                }
                            }
                        }
                        MotionEvent.ACTION_DOWN -> {
                            view.lastY = event.rawY
                            view.startY = event.rawY
                            view.flingVelocity = 0.0f
                            // Each press starts a fresh velocity tracker and clears the last fling
                            // velocity; false leaves the press to the list.
                            view.velocityTracker = VelocityTracker.obtain().apply { addMovement(event) }
                            false
                        }
                        MotionEvent.ACTION_CANCEL -> {
                            // Cancel ends a drag the same way a release does, reporting a fling
                            // direction to the listener.
                            if (view.isDragging) {
                                view.velocityTracker?.addMovement(event)
                                // Velocities are measured in pixels per second.
                                view.velocityTracker?.computeCurrentVelocity(1000)
                                val velocityY = view.velocityTracker?.yVelocity
                                val velocityX = view.velocityTracker?.xVelocity
                                view.velocityTracker?.recycle()
                                view.velocityTracker = null
                                var flag =
                                    if (velocityY != null) {
                                        view.flingVelocity = velocityY
                                        // A fling needs vertical speed of at least
                                        // minFlingVelocity and no more horizontal than vertical
                                        // speed; its sign comes from where the finger ended
                                        // against startY. For yVelocity -2500, xVelocity 300,
                                        // minFlingVelocity 1000, startY 800 and rawY 500 the flag
                                        // is -1; with yVelocity 600 it is 0.
                                        if (Math.abs(velocityY) >= view.minFlingVelocity && (velocityX == null || Math.abs(velocityX) <= Math.abs(velocityY))) {
                                            if (view.startY > event.rawY) -1 else 1
                                        } else {
                                            0
                                        }
                                    } else {
                                        0
                                    }
                                // Zeroing lastY re-arms the first-move branch for the next
                                // gesture.
                                view.lastY = 0.0f
                                view.startY = 0.0f
                                view.isDragging = false
                                // Layout is resumed before the listener is told of the release.
                                view.suppressLayout(false)
                                view.dragListener?.onRelease(flag)
                                true
                            } else {
                                // Without a drag the tracker is released and the event left to the
                                // list.
                                view.lastY = 0.0f
                                view.startY = 0.0f
                                view.velocityTracker?.recycle()
                                view.velocityTracker = null
                                false
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            // Release is handled exactly like ACTION_CANCEL.
                            if (view.isDragging) {
                                view.velocityTracker?.addMovement(event)
                                view.velocityTracker?.computeCurrentVelocity(1000)
                                val velocityY = view.velocityTracker?.yVelocity
                                val velocityX = view.velocityTracker?.xVelocity
                                view.velocityTracker?.recycle()
                                view.velocityTracker = null
                                var flag =
                                    if (velocityY != null) {
                                        view.flingVelocity = velocityY
                                        // The same fling rule as for ACTION_CANCEL: fast, mostly
                                        // vertical movement gives -1 upward or 1 downward,
                                        // anything else 0.
                                        if (Math.abs(velocityY) >= view.minFlingVelocity && (velocityX == null || Math.abs(velocityX) <= Math.abs(velocityY))) {
                                            if (view.startY > event.rawY) -1 else 1
                                        } else {
                                            0
                                        }
                                    } else {
                                        0
                                    }
                                view.lastY = 0.0f
                                view.startY = 0.0f
                                view.isDragging = false
                                view.suppressLayout(false)
                                view.dragListener?.onRelease(flag)
                                true
                            } else {
                                view.lastY = 0.0f
                                view.startY = 0.0f
                                view.velocityTracker?.recycle()
                                view.velocityTracker = null
                                false
                            }
                        }
                        else -> false
                    }
                }
            // Taps less than 300 ms apart count as a double tap.
            4 ->
                run {
                    val tapHandler = target as TapHandler
                    when (event.action) {
                        MotionEvent.ACTION_UP -> {
                            val diff = SystemClock.uptimeMillis() - tapHandler.lastTapTime
                            // isDoubleTap is cleared before onTap runs, so onTap sees it true only
                            // when the previous release was at most 300 ms ago; releases at 1000
                            // ms and 1200 ms give a gap of 200 and leave it true.
                            if (diff < 0 || diff > 300) {
                                tapHandler.isDoubleTap = false
                            }
                            tapHandler.onTap()
                            // Set after onTap so the next release inside the window counts as a
                            // second tap; false lets the view still handle the event.
                            tapHandler.isDoubleTap = true
                            tapHandler.lastTapTime = SystemClock.uptimeMillis()
                            false
                        }
                        else -> false
                    }
                }
            else -> (target as ImageEditorView).touchHelper.detector.onTouchEvent(event)
        }
}
