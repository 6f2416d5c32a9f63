package unnamed;

public class ByteArrayCodec
{
	public ByteArrayCodec()
	{
	}

	/**
	 * Writes bytes 7-code1 down to 8-code2 of value, byte 7 being the highest; each goes through
	 * the stdlib's lower-case hex table and becomes two bytes, high first. With code1 0 and code2 8, this writes 16 bytes.
	 */
	public static final void writeLongBytes(long value, byte[] dest, int wordCount, int code1, int code2)
	{
		int code = 7 - code1;

		while ((8 - code2) <= code)
		{
			int i2 = (int) ((value >> (code << 3)) & 0xFF);

			int v = kotlin.text.HexExtensionsKt.getBYTE_TO_LOWER_CASE_HEX_DIGITS()[i2];

			dest[wordCount++] = (byte) (v >> 8);
			dest[wordCount++] = (byte) v;

			if (code == (8 - code2)) break;

			code--;
		}
	}

	/**
	 * Reads eight bytes from start as a big-endian long.
	 */
	public static final long readLongBytes(int start, byte[] sa)
	{
		return (long) (
			((sa[start + 0] & 0xFFL) << 56) |
			((sa[start + 1] & 0xFFL) << 48) |
			((sa[start + 2] & 0xFFL) << 40) |
			((sa[start + 3] & 0xFFL) << 32) |
			((sa[start + 4] & 0xFFL) << 24) |
			((sa[start + 5] & 0xFFL) << 16) |
			((sa[start + 6] & 0xFFL) << 8) |
			( sa[start + 7] & 0xFFL)
		);
	}

	public ByteArrayCodec(int i)
	{
	}
}
