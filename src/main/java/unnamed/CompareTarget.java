package unnamed;

/** One side of a Comparison. */
public interface CompareTarget {
}
