/*
 * Pair whose matches compares each argument with equals against getFirst and getSecond; a null
 * argument throws.
 */
package unnamed;

public interface MatchablePair {
    default boolean matches(Object first, Object second) {
        return first.equals(this.getFirst()) && second.equals(this.getSecond());
    }

    Object getSecond();

    Object getFirst();
}
