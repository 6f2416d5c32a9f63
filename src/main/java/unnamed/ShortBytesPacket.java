/*
 * A record of two 16-bit numbers followed by a raw byte payload. readFrom fills the fields in that
 * order and writeTo emits them in the same order, and describe renders them as text separated by
 * spaces.
 */
package unnamed;

public final class ShortBytesPacket extends NumberFormats
{
    public short major;
    public byte[] payload;
    public short minor;

    @Override
    public final NumberFormats copyInstance() {
        // Returns a new empty instance; the fields of this one are not carried over.
        return new ShortBytesPacket();
    }

    @Override
    public final void readFrom(final ValueWriter4 valueWriter4) {
        // Unsigned values above 32767 turn negative in the short field; for example, 40000 becomes
        // -25536, so describe shows the signed value.
        this.major = (short)valueWriter4.readUnsignedShort();
        this.minor = (short)valueWriter4.readUnsignedShort();
        // The payload takes every remaining byte, so this record must come last in its input.
        this.payload = valueWriter4.readRemaining();
    }

    @Override
    public final String describe() {
        final StringBuffer sb = new StringBuffer();
        final short major = this.major;
        sb.append(major).append(" ");
        final short minor = this.minor;
        sb.append(minor).append(" ");
        final byte[] payload = this.payload;
        sb.append(NodeInvalidator.encode(payload));
        return sb.toString();
    }

    @Override
    public final void writeTo(final ByteWriter byteWriter, final RenderState renderState, final boolean b) {
        byteWriter.writeShort(this.major);
        byteWriter.writeShort(this.minor);
        byteWriter.writeBytes(this.payload);
    }
}
