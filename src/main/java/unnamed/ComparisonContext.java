package unnamed;

/** What a Comparison may consult while comparing two targets. */
public interface ComparisonContext {
}
