package unnamed;

/** A binary operator on two longs, e.g. {@link KeepFirstLong}. */
public interface LongOperator {
    long select(long firstOperator, long secondOperator);
}
