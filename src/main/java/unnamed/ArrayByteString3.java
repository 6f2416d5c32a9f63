/*
 * A ByteBlock backed by a whole byte array: reads, size, hashing and writing all work on the array
 * from index 0, and substrings become BoundedBytes over the same array. Equality against another
 * block compares bytes directly when the other is array-backed or a BoundedBytes. For any other
 * block type it hands the comparison back to that block.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayByteString3 extends ByteBlock {
    public final byte[] bytes;

    public ArrayByteString3(byte[] bytes) {
        // A null array throws NullPointerException here; the reference is stored as given, so
        // later changes to the caller's array show through this block.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public final byte byteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public final byte getByte(int i) {
        return this.bytes[i];
    }

    @Override
    public final int partialHash(int i, int i2) {
        return HashUtil.partialHash(i, 0, i2, this.bytes);
    }

    @Override
    public final int size() {
        return this.bytes.length;
    }

    @Override
    public final ByteBlock substring(int i, int i2) {
        byte[] bytes = this.bytes;
        int length = ByteBlock.checkRange(0, i2, bytes.length);
        // An empty range returns the shared EMPTY block instead of creating a zero-length
        // BoundedBytes.
        if (length == 0) {
            return ByteBlock.EMPTY;
        }
        // A non-empty range becomes a BoundedBytes over this array starting at offset 0.
        return new BoundedBytes(bytes, 0, length);
    }

    @Override
    public final void writeTo(ByteOutput output) throws FileTask {
        byte[] bytes = this.bytes;
        // Writes the whole array in one call, from offset 0 for its full length.
        output.write(bytes, 0, bytes.length);
    }

    @Override
    public final boolean isProtoEquals(ByteBlock other) {
        boolean isArray = other instanceof ArrayByteString3;
        byte[] bytes = this.bytes;
        if (isArray) {
            // Two array-backed blocks are equal exactly when Arrays.equals finds the same length
            // and the same contents.
            return Arrays.equals(bytes, ((ArrayByteString3) other).bytes);
        }
        boolean isBounded = other instanceof BoundedBytes;
        if (isBounded) {
            BoundedBytes bounded = (BoundedBytes) other;
            int otherLength = bounded.length;
            int length = bytes.length;
            // Compares only when this array is no longer than the bounded view; a longer array
            // goes to LengthChecks.tooLarge and returns false.
            if (length <= otherLength) {
                if (length <= otherLength) {
                    if (isArray) {
                        return ByteBlock.rangeEquals(0, 0, length, bytes, ((ArrayByteString3) other).bytes);
                    }
                    if (isBounded) {
                        byte[] otherBytes = bounded.bytes;
                        // Compares this array from index 0 against the view starting at its own
                        // offset, for this array's length; for example, 3 bytes against a view at
                        // offset 5 checks the other array's bytes 5 to 7.
                        return ByteBlock.rangeEquals(0, bounded.offset, length, bytes, otherBytes);
                    }
                    return other.substring(0, length).equals(substring(0, length));
                }
                Logger3.illegalArgument(StringConcat.of(length, "Ran off end of other: 0, ", otherLength, ", "));
                return false;
            }
            LengthChecks.tooLarge(length);
            return false;
        }
        // Any other block type runs the comparison itself, with this block as the argument.
        return other.isProtoEquals(this);
    }
}
