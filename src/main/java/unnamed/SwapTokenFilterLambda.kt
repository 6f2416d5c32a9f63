/*
 * Refreshes the swap token list in the fragment for the current filter text. With blank text, no
 * active filter and remote mode off, it hides the header, shows the default local list, picks the
 * animator's displayed child from the loading and empty states, and posts a deferred action. In
 * every other case it builds a search base, runs the token search (online if the fragment allows
 * it) and submits the results sorted against the filter text.
 */
package unnamed

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope

class SwapTokenFilterLambda(
    @JvmField val filterText: String,
    @JvmField val fragment: SwapTokenListBottomSheetDialogFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (filterText.isBlank() &&
            SwapTokenListBottomSheetDialogFragment.activeFilterOf(fragment) == null &&
            !SwapTokenListBottomSheetDialogFragment.isRemoteModeOf(fragment)
        ) {
            fragment.getBinding().headerView.setVisibility(8)
            val baseList = fragment.buildDefaultList(SwapTokenListBottomSheetDialogFragment.localTokensOf(fragment))
            fragment.getAdapter().submitList(AdapterItems.from(baseList))
            fragment.getAdapter().setSearching(false)
            // Loading is checked before emptiness, so an empty list that is still loading never
            // reaches the empty branch.
            if (SwapTokenListBottomSheetDialogFragment.isLoadingOf(fragment)) {
                fragment.getBinding().viewAnimator.setDisplayedChild(3)
            } else if (baseList.isEmpty()) {
                fragment.getBinding().viewAnimator.setDisplayedChild(2)
            } else {
                fragment.getBinding().viewAnimator.setDisplayedChild(0)
            }
            fragment.getBinding().contentView.post(DeferredAction(3.toByte(), fragment))
            return
        }
        // Blank text in remote mode searches the remote tokens, other blank text falls back to the
        // default local list, and any non-blank text searches the local tokens.
        val baseListForSearch =
            if (SwapTokenListBottomSheetDialogFragment.isRemoteModeOf(fragment) && filterText.isBlank()) {
                fragment.buildSearchBase(SwapTokenListBottomSheetDialogFragment.remoteTokensOf(fragment)).toMutableList()
            } else if (filterText.isBlank()) {
                fragment.buildDefaultList(SwapTokenListBottomSheetDialogFragment.localTokensOf(fragment)).toMutableList()
            } else {
                fragment.buildSearchBase(SwapTokenListBottomSheetDialogFragment.localTokensOf(fragment)).toMutableList()
            }
        fragment.getAdapter().setSearching(true)
        val searchOnline = fragment.searchOnline()
        val result = fragment.searchTokens(filterText, baseListForSearch, searchOnline)
        val adapter = fragment.getAdapter()
        val sorted = result.sortedWith(QueryComparator(filterText, 1.toByte()))
        adapter.submitList(ArrayList(sorted))
        // The sorted list has already been submitted by this point, so an unready view only skips
        // the scroll to the top.
        if (!fragment.isViewReady()) {
            return
        }
        fragment.scrollToTop()
    }
}
