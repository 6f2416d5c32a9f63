/*
 * Pairs a track group with a list of indices into it, checking and copying the list on
 * construction; equality and hashing use both the group and the indices.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class IndexSelection {
    public static final String ZERO_KEY;
    public static final String ONE_KEY;

    public final androidx.media3.common.TrackGroup layout;
    public final com.google.common.collect.ImmutableList indices;

    static {
        String tag = BinarySearch.TAG;
        ZERO_KEY = "0";
        ONE_KEY = "1";
    }

    public IndexSelection(androidx.media3.common.TrackGroup layout, List list) {
        // Checking only the minimum and maximum is enough to bound every index to [0,
        // layout.length): with length 3, [0, 2] passes and [3] throws. An empty list skips the
        // check.
        if (!list.isEmpty() && (((Integer) Collections.min(list)).intValue() < 0 || ((Integer) Collections.max(list)).intValue() >= layout.length)) {
            throw new IndexOutOfBoundsException();
        }

        this.layout = layout;
        // The copy keeps later changes to the caller's list from altering this selection.
        this.indices = com.google.common.collect.ImmutableList.copyOf(list);
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // Exact class comparison, so a different class never equals this one.
        if (object == null || IndexSelection.class != object.getClass()) {
            return false;
        }

        IndexSelection other = (IndexSelection) object;
        return this.layout.equals(other.layout) && this.indices.equals(other.indices);
    }

    public final int hashCode() {
        // Combines the same two fields that equals compares, keeping hashing consistent with
        // equality.
        return this.indices.hashCode() * 31 + this.layout.hashCode();
    }
}
