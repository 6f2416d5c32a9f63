/*
 * Cancels a coroutine Job when its view detaches from the window, and removes itself first so it
 * acts only once.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.Job

class JobCancelOnDetachListener(private val job: Job) : View.OnAttachStateChangeListener {


    override fun onViewDetachedFromWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        job.cancel()
    }

    override fun onViewAttachedToWindow(v: View) {

    }
}
