/*
 * Re-renders the view with each state from the holder, dropping a render still running when a
 * newer state arrives.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CollectLatestViewSuspend(
    viewModel: ConversationFragment3, 
    view: View
) {
    val collector = viewModel.stateHolder.state
    collector.collectLatest { state -> viewModel.render(view, state) }
}
