/*
 * Turns a plain Comparator into a Guava Ordering. Comparison, equality, hash code and string form
 * all go to the wrapped comparator.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class ComparatorWrapper extends com.google.common.collect.Ordering implements Serializable {

    public final Comparator comparator;

    public ComparatorWrapper(Comparator comparator) {
        super();
        // Calling getClass() throws a NullPointerException on a null comparator, so the failure
        // happens at construction rather than at the first compare.
        comparator.getClass();
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return this.comparator.compare(o1, o2);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Two wrappers are equal when their wrapped comparators are equal, which keeps equals
        // consistent with hashCode.
        if (object instanceof ComparatorWrapper) {
            ComparatorWrapper comparatorWrapper = (ComparatorWrapper) object;
            return this.comparator.equals(comparatorWrapper.comparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    @Override
    public final String toString() {
        return this.comparator.toString();
    }
}
