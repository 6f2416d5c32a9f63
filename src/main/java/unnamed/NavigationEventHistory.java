/*
 * Represents a navigation history as entries before the current one (b), an optional current entry
 * (a), entries after it (c) and a current index. The three parts are joined once into a cached
 * merged list. Equality, hashing and toString all use that merged list.
 */
package unnamed;

import java.util.List;

public final class NavigationEventHistory {
    /**
     * Cached merged list, which stays null until getMergedHistory first runs.
     */
    public List e;
    public final Object a;
    public final List b;
    public final List c;
    public final int currentIndex;

    public NavigationEventHistory() {
        // Default history: no current entry, two empty lists and index -1.
        this(null, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList(), -1);
    }

    public final List getMergedHistory() {
        List merged = this.e;
        // Builds b, then a if it is non-null, then c. For example, b=[x], a=y, c=[z] gives [x, y,
        // z], and a null a gives [x, z].
        if (merged == null) {
            List builder = kotlin.collections.CollectionsKt.createListBuilder();
            builder.addAll(this.b);
            Object current = this.a;
            if (current != null) {
                builder.add(current);
            }
            builder.addAll(this.c);
            merged = kotlin.collections.CollectionsKt.build(builder);
            this.e = merged;
        }
        return merged;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && NavigationEventHistory.class == obj.getClass()) {
            NavigationEventHistory other = (NavigationEventHistory) obj;
            // Two histories with different splits compare equal when their merged lists and index
            // match.
            if (this.currentIndex == other.currentIndex && getMergedHistory().equals(other.getMergedHistory())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getMergedHistory().hashCode() + (this.currentIndex * 31);
    }

    @Override
    public final String toString() {
        return "NavigationEventHistory(currentIndex=" + this.currentIndex + ", mergedHistory=" + getMergedHistory() + ")";
    }

    public NavigationEventHistory(Object a, List b, List c, int currentIndex) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.currentIndex = currentIndex;
    }
}
