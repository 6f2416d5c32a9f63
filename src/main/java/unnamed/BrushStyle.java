/*
 * Immutable fill style that pairs a brush value with an alpha. getBrush hands back that brush,
 * getColor returns ColorUtils.DEFAULT_COLOR whatever the brush is, and equality and hashing use
 * both fields.
 */
package unnamed;

public final class BrushStyle implements FillStyle {
	public final float alpha;
	public final BrushValue value;

	public BrushStyle(BrushValue value, float alpha) {
		this.value = value;
		this.alpha = alpha;
	}

	@Override
	public final float getAlpha() {
		return this.alpha;
	}

	@Override
	public final long getColor() {
		int stable = ColorUtils.stable;
		return ColorUtils.DEFAULT_COLOR;
	}

	@Override
	public final FrameCallback getBrush() {
		return this.value;
	}

	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof BrushStyle)) {
			return false;
		}
		BrushStyle otherStyle = (BrushStyle) other;
		return this.value.equals(otherStyle.value) && Float.compare(this.alpha, otherStyle.alpha) == 0;
	}

	public final int hashCode() {
		// The hash is value.hashCode() * 31 + Float.hashCode(alpha). This matches equals, which
		// compares alpha with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
		int hash = this.value.hashCode() * 31;
		return Float.hashCode(this.alpha) + hash;
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("BrushStyle(value=");
		sb.append(this.value);
		sb.append(", alpha=");
		sb.append(this.alpha);
		sb.append(')');
		return sb.toString();
	}
}
