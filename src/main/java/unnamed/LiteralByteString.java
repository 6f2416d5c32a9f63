/*
 * ByteString over one whole byte array, indexed from offset 0; substring yields
 * LiteralByteStringSlice views over the same array. equalsBytes compares directly with other
 * literals and slices and hands any other ByteString back to that object's own equalsBytes.
 */
package unnamed;

import java.util.Arrays;

public final class LiteralByteString extends ByteString {
    public final byte[] bytes;

    public LiteralByteString(byte[] bArr) {
        // getClass() acts as a null check before the field is set; the array reference itself is
        // kept, so later writes to the caller's array show through.
        bArr.getClass();
        this.bytes = bArr;
    }

    @Override
    public final byte byteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public final int size() {
        return this.bytes.length;
    }

    @Override
    public final ByteString substring(int i, int i2) {
        // the start index is not used; the result always begins at offset 0
        int p = checkRange(0, i2, this.bytes.length);
        // A checked length of 0 gives the shared EMPTY instance; otherwise the slice spans that
        // many bytes from offset 0 of the same array.
        return p == 0 ? EMPTY : new LiteralByteStringSlice(this.bytes, 0, p);
    }

    @Override
    public final void copyTo(int i, byte[] bArr) {
        // Copies the first i bytes into the start of bArr; System.arraycopy throws if i exceeds
        // either array's length.
        System.arraycopy(this.bytes, 0, bArr, 0, i);
    }

    @Override
    public final void writeTo(ByteOutput byteOutput) {
        byte[] bArr = this.bytes;
        byteOutput.write(bArr, 0, bArr.length);
    }

    @Override
    public final boolean equalsBytes(ByteString byteString) {
        boolean isLiteral = byteString instanceof LiteralByteString;
        byte[] bArr = this.bytes;
        if (isLiteral) {
            return Arrays.equals(bArr, ((LiteralByteString) byteString).bytes);
        }
        boolean isSlice = byteString instanceof LiteralByteStringSlice;
        if (isSlice) {
            LiteralByteStringSlice literalByteStringSlice = (LiteralByteStringSlice) byteString;
            int otherLength = literalByteStringSlice.length;
            int length = bArr.length;
            // A slice at least as long as this array is compared from its offset over this array's
            // length, e.g. 4 bytes here against a slice at offset 2 checks other[2..5].
            if (length <= otherLength) {
                if (length <= otherLength) {
                    if (isLiteral) {
                        return ByteString.rangeEquals(0, 0, length, bArr, ((LiteralByteString) byteString).bytes);
                    }
                    if (isSlice) {
                        byte[] otherBytes = literalByteStringSlice.bytes;
                        return ByteString.rangeEquals(0, literalByteStringSlice.offset, length, bArr, otherBytes);
                    }
                    return byteString.substring(0, length).equals(substring(0, length));
                }
                Failures.illegalArgument(StringFormat.format(length, "Ran off end of other: 0, ", otherLength, ", "));
                return false;
            }
            // An array longer than the slice goes to lengthTooLarge and reports false.
            ByteStringBounds.lengthTooLarge(length);
            return false;
        }
        // Any other ByteString kind decides equality through its own comparison.
        return byteString.equalsBytes(this);
    }

    @Override
    public final int partialHash(int i, int i2) {
        return ByteUtil.partialHash(i, 0, i2, this.bytes);
    }
}
