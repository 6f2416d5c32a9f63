/*
 * Exposes only the first boundedLength bytes of a backing array as a byte string; the constructor
 * checks that the length fits the array.
 */
package unnamed;

public final class BoundedByteString extends ByteStringBase {
    public final int boundedLength;

    public BoundedByteString(int length, byte[] bytes) {
        super(bytes);
        ByteStringChecks.checkRange(0, length, bytes.length);
        this.boundedLength = length;
    }

    @Override
    public final byte byteAt(int i) {
        int length = this.boundedLength;
        // One sign test covers both bounds: the result is negative exactly when i < 0 or i >=
        // length. For example, with length 3 and i 3, the first term is -1.
        if (((length - (i + 1)) | i) < 0) {
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException(HashCombiner.prefixed(i, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(BundleFactory.joinInts(i, "Index > length: ", length, ", "));
        }
        return this.bytes[i];
    }

    @Override
    public final byte internalByteAt(int i) {
        // Unchecked access, so callers must already hold an index below boundedLength.
        return this.bytes[i];
    }

    @Override
    public final int size() {
        return this.boundedLength;
    }
}
