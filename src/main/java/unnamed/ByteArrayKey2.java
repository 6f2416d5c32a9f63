/*
 * Wraps a byte array as an immutable-content key. equals and hashCode go by the bytes, and
 * ordering goes by length first, then by signed bytes.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey2 implements Comparable {

    public final byte[] bytes;

    /**
     * Copies the source, so later changes to the caller's array do not alter the key. A null
     * source throws NullPointerException.
     */
    public ByteArrayKey2(byte[] source) {
        byte[] copyOf = Arrays.copyOf(source, source.length);
        this.bytes = copyOf;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteArrayKey2)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((ByteArrayKey2) obj).bytes);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    public final String toString() {
        return ByteFormatter.format(this.bytes);
    }

    @Override
    public final int compareTo(Object obj) {
        ByteArrayKey2 other = (ByteArrayKey2) obj;
        // shorter keys sort first; equal lengths compare byte by byte
        if (this.bytes.length != other.bytes.length) {
            return this.bytes.length - other.bytes.length;
        }
        for (int index = 0; index < this.bytes.length; index++) {
            byte own = this.bytes[index];
            byte theirs = other.bytes[index];
            // Bytes compare as signed values. For 0x7F against 0x80 the result is 127 - (-128) =
            // 255, so a key holding 0x80 sorts before one holding 0x7F.
            if (own != theirs) {
                return own - theirs;
            }
        }
        return 0;
    }
}
