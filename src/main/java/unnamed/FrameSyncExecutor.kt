/*
 * Runs one submitted runnable on the next draw of the activity's decor view, with this object as
 * its own draw listener. execute stores the command, then forces a redraw if the listener is
 * attached or posts tu2 to the animation queue if it is not. onDraw runs and clears the stored
 * command. The listener takes itself off through a posted run() once activity.H() reports its flag
 * set, or on a later draw with nothing pending after the ten-second deadline.
 */
package unnamed

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver

class FrameSyncExecutor(val activity: cj3) : yi3, ViewTreeObserver.OnDrawListener, Runnable {
    var drawListenerAttached = false
    var pendingRunnable: Runnable? = null
    /**
     * The deadline is fixed once, ten seconds after construction, not per command.
     */
    val deadline = SystemClock.uptimeMillis() + 10_000L

    override fun onDraw() {
        pendingRunnable?.apply {
            run()
            pendingRunnable = null
            val reporter = activity.H()
            val reported = synchronized(reporter.b) { reporter.c }
            if (reported) {
                // Cleared before the post so that an execute arriving before run() takes the
                // postOnAnimation path.
                drawListenerAttached = false
                // Removal is posted because a draw listener cannot be removed from inside its own
                // onDraw.
                activity.window.decorView.post(this@FrameSyncExecutor)
            }
            return
        }

        if (SystemClock.uptimeMillis() > deadline) {
            drawListenerAttached = false
            activity.window.decorView.post(this@FrameSyncExecutor)
        }
    }

    override fun run() {
        activity.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }

    override fun execute(command: Runnable) {
        pendingRunnable = command
        activity.window.decorView.apply {
            if (drawListenerAttached) {
                // invalidate must run on the main thread; other threads use postInvalidate.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    invalidate()
                } else {
                    postInvalidate()
                }
            } else {
                postOnAnimation(tu2(2.toByte(), this@FrameSyncExecutor))
            }
        }
    }

    fun attachDrawListener(view: View) {
        if (!drawListenerAttached) {
            drawListenerAttached = true
            view.viewTreeObserver.addOnDrawListener(this@FrameSyncExecutor)
        }
    }
}
