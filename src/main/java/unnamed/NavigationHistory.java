/*
 * Equality, hashing and the text form all go through getMergedHistory, which combines the back
 * entries, the current entry if non-null and the forward entries.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Navigation history made of back entries, an optional current entry and forward entries; the
 * merged list is built on first use and cached.
 */
public final class NavigationHistory {
    /**
     * Gives an empty history: no current entry, empty back and forward lists, and index -1.
     */
    public NavigationHistory() {
        this(null, EmptyList2.EMPTY_LIST, EmptyList2.EMPTY_LIST, -1);
    }
    public final List forwardHistory;
    public final List backHistory;
    public final int currentIndex;
    public final Object currentEntry;
    /**
     * Null until getMergedHistory first runs.
     */
    public List cachedHistory;

    public NavigationHistory(Object currentEntry, List backHistory, List forwardHistory, int currentIndex) {
        this.currentEntry = currentEntry;
        this.backHistory = backHistory;
        this.forwardHistory = forwardHistory;
        this.currentIndex = currentIndex;
    }

    /**
     * Example: back [A, B], current C and forward [D] give [A, B, C, D]; with a null current the
     * result is [A, B, D]. The built list is stored and returned on later calls.
     */
    public final List getMergedHistory() {
        List list = this.cachedHistory;
        if (list == null) {
            list = CollectionsKt.createListBuilder();
            list.addAll(this.backHistory);
            Object entry = this.currentEntry;
            if (entry != null) {
                list.add(entry);
            }
            list.addAll(this.forwardHistory);
            list = CollectionsKt.build(list);
            this.cachedHistory = list;
        }

        return list;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) return false;
        NavigationHistory that = (NavigationHistory) o;
        // Only the index and the merged list count, so back [A] with current B equals back [A, B]
        // with no current when the indexes match.
        return this.currentIndex == that.currentIndex && this.getMergedHistory().equals(that.getMergedHistory());
    }

    @Override
    public final int hashCode() {
        // Uses the same two values as equals, so equal objects have equal hashes.
        int result = this.currentIndex * 31;
        return this.getMergedHistory().hashCode() + result;
    }

    @Override
    public final String toString() {
        return "NavigationEventHistory(currentIndex=" + this.currentIndex + ", mergedHistory=" + this.getMergedHistory() + ")";
    }
}
