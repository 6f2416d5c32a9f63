/*
 * Wraps a long that packs two 32-bit integers and prints it as "width x height". Equality, hashing
 * and text all use the single long. The static _impl methods let callers compare or print a raw
 * packed long without creating an instance.
 */
package unnamed;

public final class PackedSize {
    public final long value;

    public PackedSize(long value) {
        this.value = value;
    }

    public static boolean equals_impl(long value, Object other) {
        return (other instanceof PackedSize) && value == ((PackedSize) other).value;
    }

    /**
     * Plain numeric comparison of two packed values, so two sizes are equal only when both halves
     * match.
     */
    public static final boolean equals_impl0(long first, long second) {
        return first == second ? true : false;
    }

    // Width is stored in the upper 32 bits, height in the lower 32 bits
    public static String toString_impl(long value) {
        StringBuilder sb = new StringBuilder();
        // The arithmetic shift followed by the int cast yields the signed upper half; for
        // 0x0000078000000438 it gives 1920, and the whole string is "1920 x 1080".
        sb.append((int) (value >> 32));
        sb.append(" x ");
        // The mask keeps only the lower 32 bits, and the cast turns values of 2^31 and above
        // negative.
        sb.append((int) (value & 4294967295L));
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        return PackedSize.equals_impl(this.value, other);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return PackedSize.toString_impl(this.value);
    }
}
