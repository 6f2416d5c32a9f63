/*
 * A plain mutable holder of a count, an index and a timestamp.
 */
package unnamed;

public final class Record {
    public int count;
    public int index;
    public long timestamp;

    public Record() {
    }
}
