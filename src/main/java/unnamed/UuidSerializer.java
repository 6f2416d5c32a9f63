/*
 * A Jackson serializer for UUID that writes either the 36-character hex string or 16 raw bytes as
 * base64. createContextual reads a property's format shape and returns an instance fixed to binary
 * or to string form. When neither shape is set, serialize uses the string form. isEmpty treats a
 * UUID whose two 64-bit halves are both zero as empty.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.core.Base64Variants;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.ContextualSerializer;
import com.fasterxml.jackson.databind.util.TokenBuffer;
import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

// String-form UUIDs are emitted via writeString; binary form rounds through big-endian longs.
public final class UuidSerializer extends TypedValueSerializer implements ContextualSerializer {
	/**
	 * Lowercase hex digits, indexed by a 4-bit value.
	 */
	static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
			'e', 'f' };

	protected final Boolean asBinary;

	public UuidSerializer(Boolean asBinary) {
		super(UUID.class);
		this.asBinary = asBinary;
	}

	/**
	 * Big-endian: 0x01020304 at offset 0 fills bytes 01, 02, 03 and 04.
	 */
	private static final void writeInt(byte[] buffer, int value, int offset) {
		buffer[offset] = (byte) (value >> 24);
		buffer[offset + 1] = (byte) (value >> 16);
		buffer[offset + 2] = (byte) (value >> 8);
		buffer[offset + 3] = (byte) value;
	}

	/**
	 * Writes only the low 16 bits as four hex characters; for example 0x1ABCD gives a, b, c, d.
	 */
	private static void writeHexQuad(char[] chars, int num, int offset) {
		char[] digits = HEX_DIGITS;
		chars[offset] = digits[num >> 12 & 0xF];
		chars[offset + 1] = digits[num >> 8 & 0xF];
		chars[offset + 2] = digits[num >> 4 & 0xF];
		chars[offset + 3] = digits[num & 0xF];
	}

	@Override
	public final JsonSerializer<?> createContextual(SerializerProvider prov, BeanProperty property) {
		// Shape BINARY gives TRUE and STRING gives FALSE; any other shape, or no format, gives
		// null.
		JsonFormat.Value format = findFormatOverrides(prov, property, handledType());
		Boolean nextAsBinary = null;
		if (format != null) {
			JsonFormat.Shape shape = format.getShape();
			if (shape == JsonFormat.Shape.BINARY) {
				nextAsBinary = Boolean.TRUE;
			} else if (shape == JsonFormat.Shape.STRING) {
				nextAsBinary = Boolean.FALSE;
			}
		}
		// Returns the same instance when the setting is unchanged, and otherwise a new one.
		if (Objects.equals(nextAsBinary, this.asBinary)) {
			return this;
		}
		return new UuidSerializer(nextAsBinary);
	}

	@Override
	public final boolean isEmpty(SerializerProvider prov, Object value) {
		UUID u = (UUID) value;
		return (u.getLeastSignificantBits() == 0L) && (u.getMostSignificantBits() == 0L);
	}

	@Override
	public final void serialize(Object value, JsonGenerator g, SerializerProvider provider) throws IOException {
		UUID u = (UUID) value;
		boolean asBinary;
		// An explicit setting wins; with null, every branch below ends with false.
		if (this.asBinary != null) {
			asBinary = this.asBinary.booleanValue();
		} else if (!(g instanceof TokenBuffer)) {
			g.getClass();
			if (g instanceof TokenBuffer) {
				asBinary = true;
			} else {
				asBinary = false;
			}
		} else {
			asBinary = false;
		}
		if (asBinary) {
			// Puts the most significant half first, each half high int before low int, so the 16
			// bytes are the UUID in big-endian order.
			byte[] data = new byte[16];
			long hi = u.getMostSignificantBits();
			long lo = u.getLeastSignificantBits();
			writeInt(data, (int) (hi >> 32), 0);
			writeInt(data, (int) hi, 4);
			writeInt(data, (int) (lo >> 32), 8);
			writeInt(data, (int) lo, 12);
			g.getClass();
			g.writeBinary(Base64Variants.getDefaultVariant(), data, 0, 16);
		} else {
			// Fills the 8-4-4-4-12 layout, with hyphens at indexes 8, 13, 18 and 23.
			char[] c2 = new char[36];
			long msb = u.getMostSignificantBits();
			// The top 16 bits of msb go to chars 0-3 and the next 16 to chars 4-7, because
			// writeHexQuad keeps only the low 16 bits.
			writeHexQuad(c2, (int) (msb >> 32) >> 16, 0);
			writeHexQuad(c2, (int) (msb >> 32), 4);
			c2[8] = '-';
			int i0 = (int) msb;
			writeHexQuad(c2, i0 >>> 16, 9);
			c2[13] = '-';
			writeHexQuad(c2, i0, 14);
			c2[18] = '-';
			long lsb = u.getLeastSignificantBits();
			// The top 16 bits of lsb go to chars 19-22, bits 47..32 to 24-27, and the low int's
			// two halves to 28-31 and 32-35.
			writeHexQuad(c2, (int) (lsb >>> 48), 19);
			c2[23] = '-';
			writeHexQuad(c2, (int) (lsb >>> 32), 24);
			int rem = (int) lsb;
			writeHexQuad(c2, rem >> 16, 28);
			writeHexQuad(c2, rem, 32);
			g.writeString(c2, 0, 36);
		}
	}
}
