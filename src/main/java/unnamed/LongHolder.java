/*
 * Stores one long as a ValueEntry, fixed at construction.
 */
package unnamed;

public final class LongHolder extends ValueEntry {
    public final long value;

    public LongHolder(long j) {
        this.value = j;
    }
}
