/*
 * Fills a member grid with the suggestions stored for the current selection key and keeps the
 * results label in step. invoke reads the key and its suggested ids from the fragment's selection
 * model and installs a four-column grid on first use. It then shows nothing, only the fragment's
 * own member, or members loaded from the store. finishLoad sorts and submits the loaded members
 * and sets the count label; finishFinal then copies the key's selection into the adapter.
 */
package unnamed

import one.mixin.android.R

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.CoroutineScope

class SuggestionLoader(val fragment: TagsFragment) {

    suspend fun invoke(scope: CoroutineScope) {
        // Nothing happens when no key is selected.
        val key: String = fragment.selectionModel().currentKey() ?: return
        val ids: List<String>? = fragment.selectionModel().suggestionsFor(key)
        val suggestions = ArrayList<String>()
        if (ids != null) {
            suggestions.addAll(ids)
        }
        if (fragment.binding().list.layoutManager == null) {
            fragment.binding().list.layoutManager = GridLayoutManager(fragment.requireContext(), 4)
        }
        // Empty suggestions clear the list and label the count as zero.
        if (suggestions.isEmpty()) {
            fragment.adapter?.submitList(null)
            (fragment.binding().countLabel as TextView).text =
                fragment.requireContext().resources.getQuantityString(R.plurals.results, 0, 0)
        } else {
            val first: String = suggestions.first()
            // A single id equal to the fragment's own member shows just that member and returns
            // early, so finishFinal does not run on this path.
            if (suggestions.size == 1 && first == fragment.self.id) {
                fragment.adapter?.submitList(listOf(fragment.self))
                (fragment.binding().countLabel as TextView).text =
                    fragment.requireContext().resources.getQuantityString(R.plurals.results, 1, 1)
                (fragment.binding().countLabel as TextView).translationY =
                    (fragment.binding().header as ConstraintLayout).translationY
                return
            }
            val viewModel: MembersViewModel = fragment.membersViewModel
            val requestedIds: Set<String> = suggestions.toSet()
            val members: Iterable<Member> =
                (viewModel.repository.source as MemberStore).loadMembers(key, requestedIds)
            finishLoad(members)
        }
        finishFinal(key)
    }

    private fun finishLoad(result: Iterable<Member>) {
        val suggs: List<Member> = result.sortedWith(SelectorComparator(1, SortKeySelector(1)))
        val adapter = fragment.adapter
        if (adapter != null) {
            adapter.submitList(suggs)
            // With more than eight items the label sits at zero offset; otherwise it follows the
            // header's translationY, so five items copy the header offset.
            if (adapter.itemCount > 8) {
                (fragment.binding().countLabel as TextView).translationY = 0.0f
            } else {
                (fragment.binding().countLabel as TextView).translationY =
                    (fragment.binding().header as ConstraintLayout).translationY
            }
        }
        (fragment.binding().countLabel as TextView).text =
            fragment.requireContext().resources.getQuantityString(R.plurals.results, suggs.size, suggs.size)
    }

    private fun finishFinal(key: String) {
        val old: List<String>? = fragment.adapter?.selected
        val new: List<String> = fragment.selectionModel().selectedFor(key)
        // The adapter is refreshed in full only when its selected list differs from the model's
        // list for this key.
        if (old != new) {
            val adapter = fragment.adapter
            if (adapter != null) {
                adapter.selected = new
                adapter.notifyDataSetChanged()
            }
        }
    }
}
