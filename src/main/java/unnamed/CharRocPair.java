/*
 * Reads and writes a record made of a 16-bit char and two EncodedName values, and formats it for
 * display.
 */
package unnamed;

public final class CharRocPair extends NumberFormats {
    public char value;
    public EncodedName first;
    public EncodedName second;

    @Override
    public final NumberFormats createEmpty() {
        return new CharRocPair();
    }

    @Override
    public final void readFields(ValueWriter4 writer) {
        // Field order here must match writeFields: the unsigned short, then first, then second.
        this.value = (char)writer.readUnsignedShort();
        this.first = new EncodedName(writer);
        this.second = new EncodedName(writer);
    }

    @Override
    public final String fieldsToString() {
        // The char is printed as its numeric code, not as a character.
        return String.valueOf((int)this.value) + " " + this.first + " " + this.second;
    }

    @Override
    public final void writeFields(ByteWriter writer, RenderState state, boolean flag) {
        writer.writeShort(this.value);
        // A null RenderState is passed to both names; the flag is passed through unchanged.
        this.first.writeTo(writer, null, flag);
        this.second.writeTo(writer, null, flag);
    }
}
