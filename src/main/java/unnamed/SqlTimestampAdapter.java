/*
 * Holds one TimestampTypeAdapterFactory as a shared NodeFactory constant.
 */
package unnamed;

public final class SqlTimestampAdapter {
    public static final NodeFactory FACTORY = new TimestampTypeAdapterFactory();
}
