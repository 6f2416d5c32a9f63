/*
 * Holds a count narrowed to a byte, after checking that the original int is above zero.
 */
package unnamed;

public final class PositiveCount {
    public final byte value;

    public PositiveCount(int count) {
        // Narrowing keeps only the low 8 bits, so 300 is stored as 44 and 200 as -56. The check
        // below tests the int argument, not the stored byte.
        this.value = (byte) count;
        if (!(count > 0)) {
            Preconditions4.checkArgument("Provided count should be larger than zero");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof PositiveCount) && this.value == ((PositiveCount) obj).value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Negating keeps equal values hashing alike; for example, value 5 gives -5.
        return -this.value;
    }
}
