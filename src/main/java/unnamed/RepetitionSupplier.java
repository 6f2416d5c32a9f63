/*
 * Supplies the value HashCombiner.prefixed builds from a stored count and the text "repetitions
 * cannot be negative: ".
 */
package unnamed;

import java.util.function.Supplier;

public final class RepetitionSupplier implements Supplier
{
    public final byte count;

    public RepetitionSupplier(final int count) {
        // The count is narrowed to a byte, so inputs outside -128 to 127 wrap; for example, 200
        // becomes -56.
        this.count = (byte)count;
    }

    @Override
    public final Object get() {
        return HashCombiner.prefixed(this.count, "repetitions cannot be negative: ");
    }
}
