/*
 * Pauses a coroutine until a view has a measured size, then resumes it once and removes itself as
 * a pre-draw listener.
 */
package unnamed

import android.view.ViewTreeObserver
import coil3.size.Size
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PreDrawSizeListener(
    val resolver: ViewSizeResolver,
    val observer: ViewTreeObserver,
    val continuation: CancellableContinuation<Size>
) : ViewTreeObserver.OnPreDrawListener {
    var resumed = false

    override fun onPreDraw(): Boolean {
        val size = resolver.measureSize()
        if (size != null) {
            // A ViewTreeObserver that is no longer alive throws on removal, so the view's current
            // observer is used instead.
            if (observer.isAlive) observer.removeOnPreDrawListener(this) else resolver.view.viewTreeObserver.removeOnPreDrawListener(this)
            // The flag stops a second resume if another pre-draw arrives before the listener is
            // gone.
            if (!resumed) {
                resumed = true
                continuation.resume(size)
            }
        }
        // Returning true lets every draw go ahead, whether or not a size was found.
        return true
    }
}
