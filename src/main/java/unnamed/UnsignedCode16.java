/*
 * Base for an option keyed by a 16-bit code whose value subclasses render and encode. Equality and
 * hashing use the code plus the bytes encode writes, so two options are equal only when both
 * match.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.Arrays;

public abstract class UnsignedCode16 {

	/** The option code. */
	public final char code;

	/**
	 * Creates an option.
	 *
	 * @param codeIn The option code.  Must be in the range [0, 65535].
	 */
	public UnsignedCode16(final int codeIn) {
		DecimalFormat format = NumberFormats.decimalFormat;
		// Codes outside 0..65535 would change under the char cast (65536 becomes 0), so they are
		// reported and the constructor ends with a throw.
		if(codeIn < 0 || codeIn > 0xffff) {
            ErrorThrower4.fail(new StringBuffer("\"code\" ").append(codeIn).append(" must be an unsigned 16 bit value"));
			throw null;
		}
		this.code = (char)codeIn;
	}

	public abstract void writeTo(final ValueWriter4 target);

    /**
     * Converts this option's value to a string representation.
     */
    public abstract String valueString();

    /**
     * Encodes this option's value.
     */
    public abstract void encode(final ByteWriter target);

	@Override
	public final boolean equals(final Object o) {
		if(o == null || !(o instanceof UnsignedCode16)) {
			return false;
		}
        final UnsignedCode16 other = (UnsignedCode16)o;
		if(this.code != other.code) {
			return false;
		}
        // Both options are encoded into fresh buffers and compared byte by byte, so subclasses
        // need not override equals.
        final ByteWriter b1 = new ByteWriter();
        encode(b1);
        byte[] b1b = b1.toByteArray();
        final ByteWriter b2 = new ByteWriter();
        other.encode(b2);
        byte[] b2b = b2.toByteArray();
        return Arrays.equals(b1b, b2b);
	}

	@Override
	public final int hashCode() {
        final ByteWriter b1 = new ByteWriter();
        encode(b1);
        final byte[] b1b = b1.toByteArray();
		int result = 0;
		for(int i = 0; i < b1b.length; i++) {
			// Adds result << 3 to result, so each step is result * 9 + byte; bytes 1, 2 give 1
			// then 11, and overflow wraps.
			result += (result << 3) + (b1b[i] & 0xff);
		}
        return result;
	}

	@Override
	public final String toString() {
        return new StringBuffer("{").append(EdnsOption.CODES.getText(this.code)).append(": ").append(valueString()).append("}").toString();
	}
}
