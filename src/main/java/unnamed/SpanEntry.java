/*
 * Immutable record of a span object with its start and end offsets and flags.
 */
package unnamed;

public final class SpanEntry {
    public final int start;
    public final int end;
    public final int flags;
    public final Object span;

    public SpanEntry(int start, int end, int flags, Object span) {
        this.start = start;
        this.end = end;
        this.flags = flags;
        this.span = span;
    }
}
