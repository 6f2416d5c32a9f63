/*
 * Diff callback that compares, by position, the entries of the old and new lists held by a
 * DiffRunnable. Pairs of non-null items go to the differ's item callback for identity and content
 * checks, while pairs with null entries are decided here. Both sizes come straight from the two
 * lists.
 */
package unnamed;

import java.util.List;

@SuppressWarnings("unchecked")
public final class ListDiffCallback extends CursorIdReader {
    public final DiffRunnable state;

    public ListDiffCallback(DiffRunnable state) {
        super();
        this.state = state;
    }

    @Override
    public final boolean areItemsTheSame(final int n, final int n2) {
        final DiffRunnable state = this.state;
        // Indices come from the diff run and must be in range for each list, or List.get throws.
        final Object value = ((List) state.oldList).get(n);
        final Object value2 = ((List) state.newList).get(n2);
        if (value != null && value2 != null) {
            return ((ItemComparator) ((AsyncDiffer) state.differ).executor.itemCallback).areItemsTheSame(value, value2);
        }
        // Two nulls count as the same item. A null paired with a non-null is not, and that case
        // also triggers DebugLog.unreachable.
        if (value == null && value2 == null) {
            return true;
        }
        DebugLog.unreachable();
        return false;
    }

    @Override
    public final boolean areContentsTheSame(final int n, final int n2) {
        final DiffRunnable state = this.state;
        final Object value = ((List) state.oldList).get(n);
        final Object value2 = ((List) state.newList).get(n2);
        if (value != null && value2 != null) {
            return ((ItemComparator) ((AsyncDiffer) state.differ).executor.itemCallback).areContentsTheSame(value, value2);
        }
        // Unlike areItemsTheSame, a null paired with a non-null returns false without calling
        // DebugLog.unreachable.
        if (value == null && value2 == null) {
            return true;
        }
        return false;
    }

    @Override
    public final Object getChangePayload(final int n, final int n2) {
        final DiffRunnable state = this.state;
        final Object value = ((List) state.oldList).get(n);
        final Object value2 = ((List) state.newList).get(n2);
        if (value != null && value2 != null) {
            ((ItemComparator) ((AsyncDiffer) state.differ).executor.itemCallback).getClass();
            return null;
        }
        // Any pair with a null entry, including two nulls, reaches DebugLog.unreachable.
        DebugLog.unreachable();
        return null;
    }

    @Override
    public final int getNewListSize() {
        return ((List) this.state.newList).size();
    }

    @Override
    public final int getOldListSize() {
        return ((List) this.state.oldList).size();
    }
}
