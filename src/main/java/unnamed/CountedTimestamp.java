/*
 * Immutable value that pairs an int count with a long timestamp, both set once.
 */
package unnamed;

public final class CountedTimestamp {

    public final int count;
    public final long timestamp;

    public CountedTimestamp(final int count, final long timestamp) {
        this.count = count;
        this.timestamp = timestamp;
    }

}
