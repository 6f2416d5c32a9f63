/*
 * Supplies set equality and hashing: another Set is equal when its size matches and this set
 * contains all of its elements, and the hash is ComposeUtils.hashSum of this set.
 */
package unnamed;

import java.util.Set;

public abstract class AbstractSetImpl extends AbstractCollectionBase implements Set {
    public transient EntryStore entries;

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (other == this) {
            return true;
        }
        if (this != other) {
            if (other instanceof Set) {
                Set<?> otherSet = (Set<?>) other;
                try {
                    // Matching sizes plus one-way containment are enough for sets, since neither
                    // side can then hold an extra element.
                    if (size() == otherSet.size() && containsAll(otherSet)) {
                        return result;
                    }
                } catch (NullPointerException | ClassCastException e) {
                    // incomparable elements count as unequal
                }
            }
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return ComposeUtils.hashSum(this);
    }
}
