/*
 * Value wrapper around the KeyMaterial taken from a KeyParameters. Equality and hash depend only
 * on that value, so two wrappers with equal material compare equal and can serve as map keys.
 */
package unnamed;

import java.util.Arrays;

public final class WrappedKey
{
    public final KeyMaterial value;

    public WrappedKey(final KeyParameters keyParameters) {
        // Throws ClassCastException if keyParameters.value is not a KeyMaterial.
        this.value = (KeyMaterial) keyParameters.value;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WrappedKey)) {
            return false;
        }
        final WrappedKey wrappedKey = (WrappedKey)o;
        return ObjectUtils.equal(this.value, wrappedKey.value);
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 + value.hashCode(), or 31 when value is null.
        return Arrays.hashCode(new Object[] { this.value });
    }
}
