/*
 * Null-safe comparison: null sorts before any non-null value, two nulls are equal, and otherwise
 * compareTo decides.
 */
package unnamed;

public class ComparableUtils {
    public static int compareNullable(Comparable t, Comparable t2) {
        if (t == null) {
            return t2 == null ? 0 : -1;
        }
        if (t2 == null) {
            return 1;
        }
        return t.compareTo(t2);
    }
}
