/*
 * Describes a sniff failure from an atom whose size is too small, keeping its type, its size and
 * the minimum header size. toString turns the type's four big-endian bytes into US-ASCII
 * characters.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class AtomSizeException implements androidx.media3.extractor.SniffFailure
{
	public final int type;
	public final long size;
	public final byte minHeaderSize;

	public AtomSizeException(int type, int minSize, long branchSize)
	{
		this.type = type;
		size = branchSize;
		// Narrowed to a byte, so a minimum above 127 is stored as a negative value.
		minHeaderSize = (byte) minSize;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder("AtomSizeTooSmall{type=");
		builder.append(new String(
			com.google.common.primitives.Ints.toByteArray(type),
			StandardCharsets.US_ASCII)).append(", size=").append(size).append(", minHeaderSize=");
		return StringBuilderUtils.finish(minHeaderSize, "}", builder);
	}
}
