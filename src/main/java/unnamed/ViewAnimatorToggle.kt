/*
 * When a non-loading state arrives, shows ViewAnimator child 1 if the adapter has no items and
 * child 0 otherwise.
 */
package unnamed

import android.view.View
import android.widget.ViewAnimator

internal class ViewAnimatorToggle(
    private val view: View,
    private val host: ConversationFragment3,
) {
    suspend fun run(event: ViewStateEvent) {
        if (event.loadState is NotLoadingState) {
            (view as ViewAnimator).displayedChild = if (host.adapter.itemCount() <= 0) 1 else 0
        }
    }
}
