/*
 * Abstract random-access protobuf list whose subclasses must supply addDouble to append a
 * primitive double element.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class DoubleList extends java.util.AbstractList implements RandomAccess, com.google.protobuf.Internal.ProtobufList
{
    public abstract void addDouble(final double value);
}
