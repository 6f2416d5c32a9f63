/*
 * Packs two 32-bit ints into one long, with the first in the high half, and adds or subtracts
 * packed values half by half.
 */
package unnamed;

public final class PackedIntPair {
	public final long packed;
	public static final boolean areEqual(long arg0, long arg1) {
		return arg0 == arg1;
	}
	public static final long subtract(long arg0, long arg1) {
		// Each half is computed as an int and wraps without borrowing from the other half, so (1,
		// 0) minus (0, 1) gives (1, -1). The mask keeps the low result from sign-extending over
		// the high half.
		return ((long) ((int) (arg0 >> 32) - (int) (arg1 >> 32)) << 32) | ((int) (arg0 & 0xFFFFFFFFL) - (int) (arg1 & 0xFFFFFFFFL) & 0xFFFFFFFFL);
	}
	public static final long add(long arg0, long arg1) {
		return ((long) ((int) (arg0 >> 32) + (int) (arg1 >> 32)) << 32) | ((int) (arg0 & 0xFFFFFFFFL) + (int) (arg1 & 0xFFFFFFFFL) & 0xFFFFFFFFL);
	}
	public static String format(long arg0) {
		return "(" + (int) (arg0 >> 32) + ", " + (int) (arg0 & 0xFFFFFFFFL) + ")";
	}
	@Override
	public final boolean equals(Object arg0) {
		return arg0 instanceof PackedIntPair && packed == ((PackedIntPair) arg0).packed;
	}
	@Override
	public final int hashCode() {
		return Long.hashCode(packed);
	}
	@Override
	public final String toString() {
		return format(packed);
	}
	public PackedIntPair(long arg0) {
		this.packed = arg0;
	}
}
