/*
 * Shows a loaded page: records whether the payload list has items, swaps the progress view for the
 * content view, appends the payload to the adapter and notifies it, then clears the loading flag
 * and hides the load-more view.
 */
package unnamed

public class UpdateListStateCoroutine(
    public val host: Syncer,
    public val binding: SyncRequest
) {
    @Suppress("UNCHECKED_CAST")
    public suspend fun invoke(data: ActionScope) {
        val items = data.payload as List<*>?
        host.hasData = items != null && !items.isEmpty()
        // 8 and 0 are View.GONE and View.VISIBLE.
        binding.progressView.setVisibility(8)
        binding.contentView.setVisibility(0)
        host.adapter.items.addAll(data.payload as Collection<Nothing>)
        host.adapter.notifyItemsChanged()
        host.isLoading = false
        binding.loadMoreView.setVisibility(8)
    }
}
