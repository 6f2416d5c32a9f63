/*
 * Declares a single test of whether a key and value pair matches.
 */
package unnamed;

public interface PairMatcher {
    boolean matches(Object key, Object value);
}
