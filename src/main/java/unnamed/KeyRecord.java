/*
 * Holds DNS key record data: a 16-bit flags field, 8-bit protocol and algorithm fields, and
 * optional key bytes. readFrom and toWire use the same field order. rrToString prints the fields
 * and, in multiline mode, adds a key tag computed from toWire's output and cached in footprint.
 */
package unnamed;

public abstract class KeyRecord
        extends DnsRecord {
    public char flags;
    public short protocol;
    public short algorithm;
    public byte[] key;
    public int footprint = -1;

	@Override
	public final void readFrom(ValueWriter4 in)
	{
		flags = (char) in.readU16();
		protocol = (short) in.readU8();
		algorithm = (short) in.readU8();

        // With no bytes left the key stays null, and toWire and rrToString then omit it.
        if (in.buffer.remaining() > 0) {
            key = in.readByteArray();
        }
	}

	@Override
	public final String rrToString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append((int) flags);
		sb.append(" ");
		sb.append(protocol);
		sb.append(" ");
		sb.append(algorithm);
        if (key != null) {
            if (DnsOptions.check("multiline")) {
                sb.append(" (\n");
                sb.append(Base64Text.toString(key, true));
                sb.append(" ; key_tag = ");
                // The key tag is computed once from the wire form and cached; algorithm 1 uses a different rule
                int tag = footprint;
                if (tag < 0) {
                    ByteWriter out = new ByteWriter();
                    toWire(out, null, false);
                    byte[] data = out.toByteArray();
                    int foot;
                    if (algorithm == 1) {
                        // Algorithm 1 takes the tag from the third- and second-to-last wire bytes,
                        // big-endian.
                        foot = ((data[data.length - 3] & 0xFF) << 8) + ((data[data.length - 2] & 0xFF) << 0);
                    } else {
                        int d = 0;
                        int i;
                        // Other algorithms sum big-endian 16-bit words, and an odd trailing byte
                        // counts as a high byte. For bytes 01 00 03 05 the sum is 0x0100 + 0x0305
                        // = 0x0405, giving tag 1029.
                        for (i = 0; i < data.length - 1; i += 2) {
                            d += ((data[i] & 0xFF) << 8) + ((data[i + 1] & 0xFF) << 0);
                        }
                        if (i < data.length) {
                            d += (data[i] & 0xFF) << 8;
                        }
                        // Adds the carry above bit 15 back in before the mask keeps the low 16
                        // bits.
                        foot = d + ((d >> 16) & 0xFFFF);
                    }
                    tag = foot & 0xFFFF;
                    // Cached for later calls; changing the fields afterwards does not refresh it.
                    footprint = tag;
                }
                sb.append(tag);
            } else {
                sb.append(" ");
                sb.append(Base64Text.encode(key));
            }
        }
		return sb.toString();
	}

	@Override
	public final void toWire(ByteWriter out, RenderState c, boolean b)
	{
		out.writeU16(flags);
		out.writeU8(protocol);
		out.writeU8(algorithm);
        if (key != null) {
            out.writeByteArray(key, 0, key.length);
        }
	}
}
