/*
 * Abstract encoder for protocol-message fields, writing to the output sink. Tagged writers take a
 * field number before the value, while the NoTag variants write only the value, for callers that
 * have already written the tag or are writing raw payloads. The two static helpers compute encoded
 * sizes without writing anything, so callers can size a buffer or a length prefix first. Concrete
 * subclasses supply every write method.
 */
package unnamed;

import java.io.IOException;

/**
 * Encodes and writes protocol message fields.
 */
public abstract class CodedOutputStream {
    public static int computeInt32SizeNoTag(final int value) {
        // Delegates the bit-length scaling to ListUtils.scaledBitLength with the factors 9 and
        // 352. The unsigned shift by 6 then divides the result by 64.
        return ListUtils.scaledBitLength(value, 9, 352) >>> 6;
    }

    // Varint size in bytes of a 64-bit value.
    public static int computeUInt64SizeNoTag(final long value) {
        // Each leading zero removes 9/64 of a byte, roughly one byte per 7 bits, from a 10-byte
        // maximum. For value 127, nlz is 57, (640 - 513) >>> 6 = 1. For 128, nlz is 56, (640 -
        // 504) >>> 6 = 2. A negative value has nlz 0, giving 640 >>> 6 = 10. Subtraction binds
        // tighter than >>>, so the shift applies to the whole difference.
        return 640 - (Long.numberOfLeadingZeros(value) * 9) >>> 6;
    }

    /**
     * Read once from i0n.d when the class initializes.
     */
    public static final boolean USE_UNSAFE = i0n.d;

    public sqf output;

    /** Writes an array of bytes. */
    public abstract void writeRawBytes(final byte[] data, int offset, int length)
            throws IOException;

    public abstract void writeInt32(final int fieldNumber, final int value) throws IOException;

    public abstract void writeFixed32(final int fieldNumber, final int value) throws IOException;

    public abstract void writeUInt32(final int fieldNumber, final int value) throws IOException;

    public abstract void writeEnum(final int fieldNumber, final int value) throws IOException;

    public abstract void writeUInt64(final int fieldNumber, final long value) throws IOException;

    public abstract void writeFixed64(final int fieldNumber, final long value) throws IOException;

    public abstract void writeBool(final int fieldNumber, final boolean value) throws IOException;

    public abstract void writeString(final int fieldNumber, final String value) throws IOException;

    public abstract void writeBytes(final int fieldNumber, final svm value) throws IOException;

    public abstract void writeBytesNoTag(svm value) throws IOException;

    public abstract void writeByteArray(final int fieldNumber, final byte[] value)
            throws IOException;

    public abstract void writeMessageNoTag(ivm value) throws IOException;

    /** Write a single byte. */
    public abstract void writeRawByte(final byte value) throws IOException;

    public abstract void writeInt32NoTag(final int value) throws IOException;

    public abstract void writeFixed32NoTag(final int value) throws IOException;

    public abstract void writeUInt32NoTag(final int value) throws IOException;

    public abstract void writeUInt64NoTag(final long value) throws IOException;

    public abstract void writeFixed64NoTag(final long value) throws IOException;

    public abstract void writeStringNoTag(final String value) throws IOException;
}
