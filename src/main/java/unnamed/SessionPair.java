/*
 * Immutable holder pairing an s1h with an e09.
 */
package unnamed;

public final class SessionPair {
    public final s1h first;
    public final e09 second;

    public SessionPair(s1h first, e09 second) {
        this.first = first;
        this.second = second;
    }
}
