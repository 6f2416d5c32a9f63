/*
 * A shared, stateless LongOperator whose select returns its first argument and ignores the second.
 */
package unnamed;

public final class KeepFirstLong implements LongOperator
{
    public static final KeepFirstLong INSTANCE = new KeepFirstLong();

    @Override
    public final long select(final long firstOperator, final long secondOperator) {
        return firstOperator;
    }
}
