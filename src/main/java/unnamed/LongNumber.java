/*
 * Wraps a 64-bit integer as an integral value that is its own normalized form and reports type
 * code 3. It writes, prints and converts itself straight from the stored long. Equality accepts
 * any MessageValue of type 3 whose converted value is integral with the same long.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;

public final class LongNumber extends BaseValue implements IntegralValue {
    public final long value;

    public LongNumber(long j) {
        this.value = j;
    }

    @Override
    public final IntegralValue normalize() {
        return this;
    }

    @Override
    public final int getType() {
        return 3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Values of any type other than 3, or that are not integral after conversion, compare
        // unequal.
        if (obj instanceof MessageValue) {
            MessageValue other = (MessageValue) obj;
            int type = ((BaseValue) other).getType();
            if (type == 0) {
                throw null;
            }
            if (type == 3) {
                IntegralValue value = other.toValue();
                if (value.isIntegral() && this.value == value.longValue()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.value;
        // Values in int range hash to themselves, so 5L hashes to 5. Larger values fold the high
        // half into the low half: 2^32 gives 0x100000001, which truncates to 1.
        if (Integer.MIN_VALUE <= j && j <= Integer.MAX_VALUE) {
            return (int) j;
        }
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final void writeTo(ValueWriter valueWriter) throws IOException {
        valueWriter.writeLong(this.value);
    }

    @Override
    public final boolean isIntegral() {
        return true;
    }

    @Override
    public final IntegralValue toValue() {
        return this;
    }

    @Override
    public final String toDecimalString() {
        return Long.toString(this.value);
    }

    @Override
    public final long longValue() {
        return this.value;
    }

    @Override
    public final BigInteger toBigInteger() {
        return BigInteger.valueOf(this.value);
    }

    @Override
    public final String toString() {
        return Long.toString(this.value);
    }
}
