/*
 * Sequence body that yields the view itself first, then, for a ViewGroup, everything ChildViewFlow
 * produces from its children.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ViewTraversalCoroutine(
    private val view: View,
) : suspend (ViewCollector) -> Unit {
    override suspend fun invoke(receiver: ViewCollector) {
        receiver.yieldValue(view)
        val v = view
        if (v is ViewGroup) {
            receiver.yieldAll(ChildViewFlow(ChildViewsOf(v)))
        }
    }
}
