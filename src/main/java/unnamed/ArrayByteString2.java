/*
 * Immutable byte sequence backed by a whole byte array, read from the offset that
 * getOffsetIntoBytes gives (zero here) for the array's full length. Equality accepts any
 * ImmutableBytes. It checks size first. Against another array-backed value it compares cached
 * hashes and then the bytes one by one; any other kind of ImmutableBytes is asked to compare
 * itself. A hash of zero counts as not yet computed, so it never rules out equality.
 */
package unnamed;

import java.util.Iterator;

public class ArrayByteString2 extends ImmutableBytes {
    public final byte[] bytes;

    public ArrayByteString2(byte[] bytes) {
        this.hash = 0;
        // A null array fails here with a NullPointerException before anything is stored.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        if (obj == this) {
            equals = true;
        } else if (!(obj instanceof ImmutableBytes) || size() != ((ImmutableBytes) obj).size()) {
            equals = false;
        } else if (size() == 0) {
            equals = true;
        } else {
            boolean isArrayBacked = obj instanceof ArrayByteString2;
            if (!isArrayBacked) {
                // Reverses the call so the other type compares using its own logic.
                equals = obj.equals(this);
            } else {
                ArrayByteString2 other = (ArrayByteString2) obj;
                int hash = this.hash;
                int otherHash = other.hash;
                // Two computed hashes that differ mean the contents differ
                if (hash == 0 || otherHash == 0 || hash == otherHash) {
                    int size = size();
                    if (size > other.size()) {
                        Logger3.reportLength(size, size());
                        return false;
                    }
                    if (size > other.size()) {
                        StringBuilder builder = BuilderAppender.startMessage(size, "Ran off end of other: 0, ", ", ");
                        Logger3.completeMessage(other.size(), builder);
                        equals = false;
                    } else {
                        byte[] otherBytes = other.bytes;
                        int offsetIntoBytes = getOffsetIntoBytes();
                        int otherIndex = other.getOffsetIntoBytes();
                        // Walks both arrays in step from their start offsets and stops at the
                        // first mismatch; for example, with size 3 and both offsets 0, it compares
                        // indices 0, 1 and 2.
                        for (int end = offsetIntoBytes + size; offsetIntoBytes < end; ) {
                            if (this.bytes[offsetIntoBytes] != otherBytes[otherIndex]) {
                                return false;
                            }
                            offsetIntoBytes++;
                            otherIndex++;
                        }
                        equals = true;
                    }
                } else {
                    equals = false;
                }
            }
        }
        return equals;
    }

    @Override
    public void copyTo(int count, byte[] target) {
        // Copies the first count bytes of the array into the start of target; System.arraycopy
        // throws if count exceeds either length.
        System.arraycopy(this.bytes, 0, target, 0, count);
    }

    @Override
    public final Iterator iterator() {
        return new ByteIterator(this);
    }

    /**
     * Zero because the sequence starts at the array's first byte; equals reads both sides from
     * this offset.
     */
    public int getOffsetIntoBytes() {
        return 0;
    }

    @Override
    public byte internalByteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public int size() {
        // The whole array's length, so a zero-length array gives an empty sequence.
        return this.bytes.length;
    }
}
