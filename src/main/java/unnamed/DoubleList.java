package unnamed;

import java.util.RandomAccess;

/**
 * Random-access contract; subclasses supply addDouble for primitive double values.
 */
public abstract class DoubleList extends h5 implements RandomAccess, l7f
{
    public abstract void addDouble(final double value);
}
