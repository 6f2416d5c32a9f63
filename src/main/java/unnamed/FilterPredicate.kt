/*
 * One callback whose behaviour is selected by kind; each branch casts its argument and records
 * matches in the shared CacheEntry state, returning a Boolean, Unit or TraversalAction.
 */
package unnamed

import android.os.Bundle
import kotlin.jvm.functions.Function1

class FilterPredicate(
    private val state: CacheEntry,
    private val kind: Byte,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                state.value = value as MatchedNode
                true
            }

            1 -> {
                val entry = value as StatusEntry
                // Only an entry whose status is "waiting" is stored, and only that case returns
                // false.
                if (entry.status() == "waiting") {
                    state.value = entry
                    false
                } else true
            }

            2 -> {
                val item = value as PendingItem
                // The null check keeps the first pending-dismiss item, so later matches do not
                // replace it.
                if (state.value == null && item.pendingDismiss) {
                    state.value = item
                }
                true
            }

            3 -> {
                val key = value as String
                val data = state.value
                // Returns false only when the stored Bundle already has the key; a null state
                // gives true.
                if (data != null && (data as Bundle).containsKey(key)) false else true
            }

            4 -> {
                val node = value as TreeNode
                if ((node as DelegatingNode).delegate.isActive) {
                    state.value = node
                    false
                } else true
            }

            5 -> {
                state.value = value as LookupResult
                Unit
            }

            else -> {
                val node = value as TreeNode
                val item = (node as ItemNode).item
                // Collects items across calls: the first call creates a one-item list and later
                // calls append, so three nodes give a list of three items.
                var items = state.value as MutableList<NodeItem>?
                if (items != null) {
                    items.add(item)
                } else {
                    items = ListFactory.createList(arrayOf(item))
                }
                state.value = items
                TraversalAction.SkipSubtreeAndContinueTraversal
            }
        }
    }
}
