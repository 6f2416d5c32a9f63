/*
 * Tracks one view's attach state for a request delegate held in `attachment`. When the view
 * attaches, the delegate's request is enqueued again. When it detaches, the delegate's job is
 * cancelled and its result is notified. `restartJob` clears the delegate and `pending`, and both
 * callbacks do nothing while `attachment` is null.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AttachStateListener(val view: View) : View.OnAttachStateChangeListener {

    @Synchronized
    fun restartJob() {
        // Cancel any previous job.
        launchedJob?.cancel()

        // `Main.immediate` clears `attachment` at once if this is already the main thread and
        // posts the clearing otherwise, while `pending` is always cleared synchronously on the
        // calling thread.
        launchedJob = GlobalScope.launch(Dispatchers.Main.immediate) {
            attachment = null
        }
        pending = null
    }

    override fun onViewAttachedToWindow(view: View) {
        val s = attachment ?: return
        attached = true
        s.imageLoader.enqueue(s.request)
    }

    override fun onViewDetachedFromWindow(view: View) {
        val s = attachment ?: return

        val result = s.result
        s.job.cancel()

        val target = s.targetView
        if (target != null && result != null) {
            result.onExit(target)
        }
        result?.onExit(s)
    }

    var launchedJob: Job? = null
    var pending: ValueType? = null
    var attachment: ViewTargetRequestDelegate? = null
    var attached = false
}
