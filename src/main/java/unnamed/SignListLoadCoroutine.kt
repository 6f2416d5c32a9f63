/*
 * Fetches circles and pending items for one account id and shows either the list or the empty
 * view. It then hands both lists to the adapter and refreshes it.
 */
package unnamed

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView

internal suspend fun loadSignList(fragment: AssetListFragment) {
        // When queryId holds no value, the id is built from the session account and the fragment's
        // target; the same fallback is computed again for the pending query.
        val accountId = fragment.queryId.value as String?
            ?: message.combineIds(Session.getAccountId(), fragment.targetId())
        val circleList = (fragment.viewModel().repository.service as AssetApi).findCircles(accountId)
        val pendingList = (fragment.viewModel().repository.service as AssetApi).findPending(
            fragment.queryId.value as String?
                ?: message.combineIds(Session.getAccountId(), fragment.targetId()),
        )
        (fragment.binding().listView as RecyclerView).visibility = if (circleList.isEmpty() && pendingList.isEmpty()) View.GONE else View.VISIBLE
        (fragment.binding().emptyView as RelativeLayout).visibility = if (circleList.isEmpty() && pendingList.isEmpty()) View.VISIBLE else View.GONE
        // Refresh runs only after both lists are assigned.
        val adapter = fragment.adapterLazy.value as ConversationAdapter
        adapter.circles = circleList
        adapter.pending = pendingList
        adapter.refresh()
    }
