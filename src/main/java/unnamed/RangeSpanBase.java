package unnamed;

/** A named span of time, from start to end, and where it came from. */
public abstract class RangeSpanBase {
    public final long start;
    public final long end;
    public final String name;
    public final SpanSource source;

    public RangeSpanBase(long start, long end, String name, SpanSource source) {
        this.start = start;
        this.end = end;
        this.name = name;
        this.source = source;
    }
}
