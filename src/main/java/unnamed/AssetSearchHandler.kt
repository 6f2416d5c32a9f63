/*
 * Handles one callback for the token list bottom sheet, chosen by the kind byte fixed at
 * construction: 0 removes a token, 1 reacts to search text, and any other value receives the
 * recent items list. The search path shares query and searchJob on the owner, cancelling any
 * previous job before launching the next search.
 */
package unnamed

import android.text.Editable
import kotlin.text.isBlank
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import one.mixin.android.vo.safe.TokenItem

class AssetSearchHandler(val owner: TokenListBottomSheet, val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (this.kind.toInt()) {
            0 -> {
                val it: TokenItem = p1 as TokenItem
                val tokens0: ArrayList<TokenItem> = this.owner.tokens
                tokens0.remove(it)
                // The position passed to notifyItemRemoved comes from the adapter's current differ
                // list, not from the tokens list edited above.
                this.owner.getAdapter().notifyItemRemoved(this.owner.getAdapter().differ.list.indexOf(it))
                val sheetData: SheetData = this.owner.sheetState.value as SheetData
                sheetData.refresh()
            }
            1 -> {
                val charSequence: CharSequence? = p1 as CharSequence?
                if (charSequence != null && !charSequence.isBlank()) {
                    // Text equal to the last query is ignored, so repeated callbacks with the same
                    // text launch no new search.
                    if (charSequence.toString() != owner.query) {
                        owner.query = charSequence.toString()
                        val text = charSequence.toString()

                        val async: Job? = owner.searchJob
                        if (async != null) {
                            async.cancel()
                        }
                        val scope = LifecycleScopes.get(owner.getLifecycleScope())
                        val job: Job = scope.launch(block = HhcLambda(owner, text, null))

                        owner.searchJob = job
                    }
                } else {
                    // Null or blank text shows child 0 of the view animator and resubmits the
                    // recent items in place of search results.
                    owner.getBinding().viewAnimator.setDisplayedChild(0)
                    val filteredAssets2: FilteredAssets = owner.getAdapter()
                    val list1: List<Any> = owner.recentItems
                    filteredAssets2.submit(list1)
                }
            }
            else -> {
                val editable: List<Any> = p1 as List<Any>
                owner.recentItems = editable
                val charSequence2: Editable? = owner.getBinding().searchView.getEt().text
                // Recent items replace the adapter contents only while the search field is null or
                // blank, so results for typed text stay visible.
                if (charSequence2 == null || charSequence2.isBlank()) {
                    owner.getAdapter().submit(owner.recentItems)
                }
                // An empty recent list switches the animator to child 1 whatever the search field
                // holds.
                if (owner.recentItems.isEmpty()) {
                    owner.getBinding().viewAnimator.setDisplayedChild(1)
                }
            }
        }
    }
}
