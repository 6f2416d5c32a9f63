/*
 * Loads the media count and conversation data on the IO dispatcher, then refreshes the fragment's
 * views: the media count label, plus the action button, status indicator and hint, which switch
 * between a show and an add mode depending on whether data loaded. The data is re-applied on the
 * view lifecycle scope only when forced or when it changed.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.R
import one.mixin.android.vo.ConversationStatus

suspend fun ConversationInfoFragment.bindConversation(force: Boolean, item: ConversationItem) {
    if (!isAdded()) return
    var mediaCount = 0
    var loadedData: ConversationData? = null
    withContext(Dispatchers.IO) {
        mediaCount = countMedia()
        loadedData = loadConversationData()
    }
    // The fragment may have been detached while the IO work ran, so views are touched only if it
    // is still added.
    if (!isAdded()) return
    binding().mediaCountText.text = requireContext().resources.getQuantityString(
        R.plurals.user_media_count,
        mediaCount,
        mediaCount
    )
    // The comparison runs against the previously cached data, before the cache is overwritten
    // below.
    if (
        force ||
        conversationData != loadedData
    ) {
        LifecycleScopes.scopeOf(getViewLifecycleOwner()).launch {
            applyConversationData(loadedData)
        }
    }

    // The cache is replaced after the comparison, so the next call compares against this load.
    conversationData = loadedData
    if (!isAdded()) return
    if (conversationData != null) {
        binding().statusIndicator.visibility = View.VISIBLE
        binding().actionButton.isEnabled = true
        binding().actionContainer.setOnClickListener { showConversationData() }
        binding().addHint.visibility = View.GONE
    } else {
        // With no data, the button and status indicator are enabled only when the item's status
        // code equals the QUIT ordinal.
        val enable = item.statusCode() == ConversationStatus.QUIT.ordinal
        binding().actionButton.isEnabled = enable
        binding().statusIndicator.visibility = if (enable) View.VISIBLE else View.GONE
        binding().actionIcon.setImageResource(R.drawable.ic_conversation_add)
        binding().actionContainer.setOnClickListener { addConversationData() }
        binding().addHint.visibility = View.VISIBLE
    }
    updateViews()
}
