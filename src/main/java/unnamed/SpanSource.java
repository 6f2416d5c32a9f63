package unnamed;

/** Where a time range span came from. */
public interface SpanSource {
}
