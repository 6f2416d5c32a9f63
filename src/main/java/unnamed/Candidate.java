/*
 * Immutable pair of a span entry and an index, plus a shared EMPTY mode selector built with mode
 * 7.
 */
package unnamed;

public final class Candidate {

    public static final ModeSelector EMPTY = new ModeSelector((byte) 7);

    public final SpanEntry span;

    public final int index;

    public Candidate(SpanEntry span, int index) {
        this.span = span;
        this.index = index;
    }
}
