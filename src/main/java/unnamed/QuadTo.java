/*
 * Path segment holding two points, (x1, y1) and (x2, y2), that passes 1 to its parent constructor
 * and never changes after construction. Equality uses Float.compare on each coordinate, so NaN
 * matches NaN while 0.0f and -0.0f differ, and hashCode mixes the same four values.
 */
package unnamed;

public final class QuadTo extends PathSegment2 {
	public final float x1;
	public final float y1;
	public final float x2;
	public final float y2;

	public QuadTo(float x1, float y1, float x2, float y2) {
		super(1);
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof QuadTo)) return false;
		QuadTo quadTo = (QuadTo) obj;
		if (Float.compare(x1, quadTo.x1) != 0) {
			return false;
		}
		if (Float.compare(y1, quadTo.y1) != 0) {
			return false;
		}
		if (Float.compare(x2, quadTo.x2) != 0) {
			return false;
		}
		return Float.compare(y2, quadTo.y2) == 0;
	}

	@Override
	public final int hashCode() {
		// x1's hash times 31 is folded with y1 and then x2 by HashUtils.combine, and y2's hash is
		// added last.
		int result = HashUtils.combine(HashUtils.combine(Float.hashCode(x1) * 31, y1, 31), x2, 31);
		return Float.hashCode(y2) + result;
	}

	@Override
	public final String toString() {
		float f = x1;
		float f2 = y1;
		float f3 = x2;
		StringBuilder sb = new StringBuilder();
		sb.append("QuadTo(x1=");
		sb.append(f);
		sb.append(", y1=");
		sb.append(f2);
		sb.append(", x2=");
		sb.append(f3);
		sb.append(", y2=");
		sb.append(y2);
		sb.append(")");
		return sb.toString();
	}
}
