/*
 * Wraps a whole byte array as a ByteString2, so size is the array length and reads index the array
 * directly. Equality checks identity and size first, then cached hashes, then compares bytes from
 * offset(), which is zero here. Iteration is handed to ByteIterator.
 */
package unnamed;

import java.util.Iterator;

public class ArrayByteString extends ByteString2 {
    public final byte[] bytes;

    public ArrayByteString(byte[] bytes) {
        this.hash = 0;
        // Forces a NullPointerException on a null array before it is stored.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int position) {
        return this.bytes[position];
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        // Unequal sizes or a non-ByteString2 argument end here; two empty strings of any subclass
        // are then equal.
        if (!(other instanceof ByteString2) || this.size() != ((ByteString2) other).size()) {
            return false;
        }

        if (this.size() == 0) {
            return true;
        }

        if (!(other instanceof ArrayByteString)) {
            // Other ByteString2 subclasses decide equality themselves, so the comparison is
            // delegated to them.
            return other.equals(this);
        }

        ArrayByteString otherArray = (ArrayByteString) other;
        int thisHash = this.hash;
        int otherHash = otherArray.hash;
        // A hash of 0 is treated as unknown, so only two nonzero, different hashes prove the
        // strings unequal.
        if (thisHash != 0 && otherHash != 0 && thisHash != otherHash) {
            return false;
        }

        int size = this.size();
        if (size > otherArray.size()) {
            Logger3.reportSizeMismatch(size, this.size());
            return false;
        }

        if (size > otherArray.size()) {
            StringBuilder sb = BuilderAppender.newBuilder(size, "Ran off end of other: 0, ", ", ");
            Logger3.reportRanOffEnd(otherArray.size(), sb);
            return false;
        }

        byte[] otherBytes = otherArray.bytes;
        // With offset 0 and size 3, indices 0, 1 and 2 of both arrays are compared.
        int endIndex = this.offset() + size;
        int thisIndex = this.offset();
        int otherIndex = otherArray.offset();

        while (thisIndex < endIndex) {
            if (this.bytes[thisIndex] != otherBytes[otherIndex]) {
                return false;
            }
            thisIndex++;
            otherIndex++;
        }

        return true;
    }

    @Override
    public void copyBytesTo(int size, byte[] target) {
        // Copies the first size bytes into the start of target; arraycopy throws if either array
        // is shorter than size.
        System.arraycopy(this.bytes, 0, target, 0, size);
    }

    @Override
    public final Iterator iterator() {
        return new ByteIterator(this);
    }

    public int offset() {
        return 0;
    }

    public byte byteAtUnchecked(int position) {
        return this.bytes[position];
    }

    @Override
    public int size() {
        return this.bytes.length;
    }
}
