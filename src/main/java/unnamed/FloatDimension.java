/*
 * Wraps one float as a coil3 size dimension with value equality.
 */
package unnamed;

public final class FloatDimension implements coil3.size.Dimension {
	public final float value;

	public FloatDimension(float value) {
		this.value = value;
	}

	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof FloatDimension)) {
			return false;
		} else {
			float otherValue = ((FloatDimension) other).value;
			// Compares with float ==, so two separate instances holding NaN are unequal, though
			// one instance still equals itself.
			return this.value == otherValue;
		}
	}

	public final int hashCode() {
		return Float.hashCode(this.value);
	}
}
