/*
 * Handles touches for two unrelated targets, chosen by kind. For kind 0 it tells a tap from a drag
 * on a single pointer and, on a quick tap, asks the camera to focus and meter at that point; every
 * event then goes to the scale detector. For any other kind it starts a drag of the item whenever
 * the owner's view state allows it, and leaves the event unconsumed.
 */
package unnamed

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.camera.core.FocusMeteringAction
import timber.log.Timber
import kotlin.math.sqrt

class GestureTouchListener(val target: Any, val extra: Any, val kind: Byte) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (kind.toInt() == 0) {
            (target as CropController).apply {
                val scaleDetector = extra as ScaleGestureDetector
                if (event.pointerCount == 1) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Down starts a candidate tap and records where and when it began.
                            tapPending = true
                            downX = event.x
                            downY = event.y
                            downTime = System.currentTimeMillis()
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val dx = downX - event.x
                            val dy = downY - event.y
                            // The tap survives only while the finger stays under 20 px from the
                            // down point; a move of 12 px across and 16 px down gives exactly 20
                            // and cancels it.
                            tapPending = sqrt(
                                dx * dx + dy * dy,
                            ) < 20
                        }

                        MotionEvent.ACTION_UP -> {
                            // A tap counts only when it was not cancelled and ended within 150 ms
                            // of the down event by wall clock.
                            if (tapPending && downTime + 150L > System.currentTimeMillis()) {
                                val x = event.x
                                val y = event.y
                                if (zoomHandle != null) {
                                    // The 0.15f is the size of the metering area around the tapped
                                    // point.
                                    val point = previewView.meteringPointFactory.createPoint(x, y, 0.15f)
                                    val action = FocusMeteringAction.Builder(
                                        point, 7,
                                    ).build()
                                    // The action is sent only when the camera reports that it
                                    // supports it; otherwise the tap is dropped.
                                    if (zoomHandle!!.cameraInfo.isFocusMeteringSupported(action)) {
                                        zoomHandle!!.cameraControl.startFocusAndMetering(action)
                                        Timber.d("startFocusAndMetering:$x,$y")
                                    }
                                }
                            }
                        }

                        else -> {}
                    }
                }
                // Every event, multi-touch ones included, reaches the scale detector, and its
                // result is what this branch returns.
                return scaleDetector.onTouchEvent(event)
            }
        } else {
            val holder = target as ConversationHolder
            val itemHolder = extra as ItemViewHolder
            event.action
            val owner = holder.owner
            if (owner.viewState().dragEnabled) {
                // This is checked on every event type, not only on down.
                owner.itemTouchHelper.startDrag(itemHolder)
            }
        }
        // Returning false lets the view go on handling the event.
        return false
    }
}
