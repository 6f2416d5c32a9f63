/*
 * An abstract byte sequence with a cached hash field, whose range checks go to
 * ByteStringChecks.checkRange.
 */
package unnamed;

public abstract class ByteString2 implements Iterable {
    public int hash;

    public static int checkRange(int start, int end, int size) {
        return ByteStringChecks.checkRange(start, end, size);
    }

    public abstract byte byteAt(int index);

    public abstract int size();

    public abstract void copyBytesTo(int size, byte[] target);
}
