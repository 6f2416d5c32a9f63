/*
 * Creates byte arrays of the requested length for callers of ArrayFactory.
 */
package unnamed;

import unnamed.array.ArrayFactory;

public final class ByteArrayFactory extends ArrayFactory<byte[]> {
    @Override
    public final Object newArray(int i) {
        return new byte[i];
    }
}
