/*
 * Maps a stored integer back to the RawTransactionType whose getValue matches it, using a linear
 * scan over all values.
 */
package unnamed;

import one.mixin.android.vo.safe.RawTransactionType;

/** Room type converter between RawTransactionType and its integer column value. */
public final class RawTransactionTypeConverter {
    public RawTransactionTypeConverter(int unused) {
    }

    public static RawTransactionType toType(int value) {
        for (RawTransactionType type : RawTransactionType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        // An integer that no type matches throws instead of returning null.
        throw new IllegalArgumentException("Unknown raw transaction type " + value);
    }
}
