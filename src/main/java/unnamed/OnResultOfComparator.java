/*
 * A Guava Ordering that compares two values by their mapped keys. It applies keyFunction to each
 * side and hands both keys to the wrapped ordering. For example, with a string-length function and
 * natural order, comparing "aa" with "b" compares 2 with 1 and gives a positive result. Equality,
 * hashing and toString are based on the function and ordering pair.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class OnResultOfComparator extends com.google.common.collect.Ordering implements Serializable {
    public final com.google.common.base.Function keyFunction;
    public final com.google.common.collect.Ordering comparator;

    public OnResultOfComparator(com.google.common.base.Function keyFunction, com.google.common.collect.Ordering comparator) {
        super();
        this.keyFunction = keyFunction;
        this.comparator = comparator;
    }

    @Override
    public int compare(Object left, Object right) {
        com.google.common.base.Function keyFunction = this.keyFunction;

        // The key function runs on every compare call with no caching, so a sort evaluates it many
        // times for each element.
        Object mappedleft = keyFunction.apply(left);
        Object mappedright = keyFunction.apply(right);
        return this.comparator.compare(mappedleft, mappedright);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else {
            if (object instanceof OnResultOfComparator) {
                OnResultOfComparator that = (OnResultOfComparator) object;
                // Two instances are equal only when both the key function and the inner ordering
                // are equal. hashCode hashes the same pair, which keeps it in line with equals.
                return this.keyFunction.equals(that.keyFunction) && this.comparator.equals(that.comparator);
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.keyFunction, this.comparator});
    }

    @Override
    public String toString() {
        // The text reads like the Guava call that would build this ordering, such as
        // "natural().onResultOf(f)".
        return this.comparator + ".onResultOf(" + this.keyFunction + ")";
    }
}
