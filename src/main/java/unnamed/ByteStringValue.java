/*
 * Wraps a byte array as an encodable value that can be compared, hashed, copied, serialized and
 * printed. Serialization writes tag byte 4, then the array length as a varint, then the raw bytes,
 * and encodedLength predicts that size. equalsValue and hashCode both depend only on the array
 * contents. toString prints "#" followed by two table characters per byte.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ByteStringValue extends EncodableValue {
    /**
     * Stored as given, without copying, so later changes to the caller's array show through this
     * value.
     */
    public final byte[] bytes;

    public ByteStringValue(byte[] bytes) {
        // Null is rejected here, so every method below can read bytes.length without a check.
        if (bytes == null) {
            Errors2.throwNullPointer("string cannot be null");
            // Throwing null raises a NullPointerException, so the constructor ends here even if
            // throwNullPointer returns.
            throw null;
        }
        this.bytes = bytes;
    }

    @Override public final boolean equalsValue(EncodableValue other) {
        // Only another ByteStringValue can be equal; its array is then compared through
        // HashUtil.equalArrays.
        if (!(other instanceof ByteStringValue)) {
            return false;
        }
        return HashUtil.equalArrays(this.bytes, ((ByteStringValue) other).bytes);
    }

    @Override public final void encode(DelegatingHolder out) {
        try {
            // The order must match encodedLength: one tag byte, the varint length, then the
            // payload.
            out.writeByte(4);
            byte[] myBytes = this.bytes;
            out.writeVarint32(myBytes.length);
            ((ByteArrayOutputStream) out.delegate).write(myBytes);
        } catch (Throwable th2) {
            // rethrow passes any Throwable on unchanged, so checked IOExceptions from the stream
            // reach the caller unwrapped.
            throw rethrow(th2);
        }
    }

    @Override public final int hashCode() {
        byte[] bArr = this.bytes;
        if (bArr == null) {
            return 0;
        }
        int length = bArr.length;
        // The hash is seeded with length + 1 and folds the bytes from last to first, each step
        // computing (hash * 257) XOR byte with the byte sign-extended. For {1} this gives 2 * 257
        // ^ 1 = 515, and an empty array gives 1.
        int hash = length + 1;
        int index = length - 1;
        while (index >= 0) {
            hash = hash * 257 ^ bArr[index];
            index--;
        }
        return hash;
    }

    @Override public final int encodedLength() {
        byte[] bArr = this.bytes;
        // Tag byte, varint size and payload; a 3-byte string takes LengthEncoding.sizeOf(3) + 1 +
        // 3 bytes.
        return LengthEncoding.sizeOf(bArr.length) + 1 + bArr.length;
    }

    @Override public final EncodableValue copy() {
        // The copy shares the same array reference, because the constructor stores it without
        // copying.
        return new ByteStringValue(this.bytes);
    }

    @Override public final String toString() {
        StringBuilder sb = new StringBuilder("#");
        HexEncoder encoder = BytesUtil.ENCODER;
        byte[] bArr = this.bytes;
        int length = bArr.length;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int index;
        try {
            byte[] table = BytesUtil.ENCODER.table;
            index = 0;
            for (int i = 0; i < length; i++) {
                byte b = bArr[i];
                // Each byte becomes two lookups, high nibble first: byte 0xAB writes table[10],
                // then table[11].
                stream.write(table[(b & 0xff) >>> 4]);
                stream.write(table[b & 0xf]);
            }
        } catch (Exception e) {
            String message = "exception encoding Hex string: " + e.getMessage();
            // Failures are wrapped in a CodecException with code 3, and the original exception is
            // kept as underlyingCause.
            CodecException exception = new CodecException(message, (byte) 3);
            exception.underlyingCause = e;
            throw exception;
        }
        byte[] hex = stream.toByteArray();
        int flags = AsciiStrings.defaultFlags;
        int hexLength = hex.length;
        char[] values = new char[hexLength];
        for (; index != hexLength; index++) {
            // Each output byte is widened to a char through & 0xff, so it maps one to one without
            // going through a charset.
            values[index] = (char) (hex[index] & 0xff);
        }
        return sb.append(new String(values)).toString();
    }

    /**
     * The unchecked cast to the type parameter lets checked throwables escape without being
     * declared. Returning RuntimeException lets callers write "throw rethrow(...)" so the compiler
     * sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th2) throws T {
        throw (T) th2;
    }
}
