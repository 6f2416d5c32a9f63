/*
 * Passes two longs, a string and a source straight to RangeSpanBase and adds nothing of its own.
 */
package unnamed;

public final class TimeRangeSpan extends RangeSpanBase {

    public TimeRangeSpan(long j, long j2, String str, SpanSource spanSource) {
        super(j, j2, str, spanSource);
    }
}
