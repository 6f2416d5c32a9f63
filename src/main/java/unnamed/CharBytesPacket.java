/*
 * A wire record made of two 16-bit chars followed by raw bytes. readFrom takes everything after
 * the chars as the payload, and writeTo emits the same layout. dataToString prints both chars as
 * numbers, then the formatted bytes.
 */
package unnamed;

public final class CharBytesPacket extends WireRecord {
    public char first;
    public char second;
    public byte[] payload = new byte[0];

    @Override
    public final WireRecord newInstance() {
        return new CharBytesPacket();
    }

    @Override
    public final void readFrom(PacketInput stream) {
        this.first = (char) stream.readU16();
        this.second = (char) stream.readU16();
        // The payload takes all remaining input, so no field can follow it in the record.
        this.payload = stream.readRemaining();
    }

    @Override
    public final String dataToString() {
        return new StringBuffer().append(new StringBuffer().append((int) this.first).append(" ").toString()).append(new StringBuffer().append((int) this.second).append(" ").toString()).append(WireRecord.formatBytes(this.payload, true)).toString();
    }

    @Override
    public final void writeTo(PacketOutput os, NameCompressor ctx, boolean testMode) {
        os.writeU16(this.first);
        os.writeU16(this.second);
        byte[] source = this.payload;
        os.write(source, 0, source.length);
    }
}
