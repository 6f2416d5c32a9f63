/*
 * Immutable rounded rectangle made of four edge coordinates and four corner radii, each radius
 * packed into a long holding an x and a y float. equals and hashCode cover all eight fields in the
 * same order, comparing edges through Float.compare and radii through radiusEquals. toString picks
 * the shortest form that still describes the corners: a single radius, an x/y pair shared by all
 * corners, or each corner written out.
 */
package unnamed;

public final class RoundRect2 {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final long topLeftRadius;
    public final long topRightRadius;
    public final long bottomRightRadius;
    public final long bottomLeftRadius;

    static {
        RoundRectFactory.create(0.0f, 0.0f, 0.0f, 0.0f, 0, 0);
    }

    public RoundRect2(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RoundRect2)) return false;
        RoundRect2 that = (RoundRect2) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==, so
        // equality of edges follows the bit-level float ordering.
        return Float.compare(this.left, that.left) == 0
                && Float.compare(this.top, that.top) == 0
                && Float.compare(this.right, that.right) == 0
                && Float.compare(this.bottom, that.bottom) == 0
                && AbstractKeyValueMap.radiusEquals(this.topLeftRadius, that.topLeftRadius)
                && AbstractKeyValueMap.radiusEquals(this.topRightRadius, that.topRightRadius)
                && AbstractKeyValueMap.radiusEquals(this.bottomRightRadius, that.bottomRightRadius)
                && AbstractKeyValueMap.radiusEquals(this.bottomLeftRadius, that.bottomLeftRadius);
    }

    @Override
    public final int hashCode() {
        // The running hash starts from Float.hashCode(left) * 31 and passes through one helper
        // call per field, with 31 as the multiplier argument, in the same field order as equals.
        // bottomLeftRadius is then added directly, so all eight fields affect the result.
        int hash = HashUtils.foldLong(HashUtils.foldLong(HashUtils.foldLong(
                HashUtils.hashFloat(HashUtils.hashFloat(HashUtils.hashFloat(Float.hashCode(this.left) * 31,
                        this.top, 31), this.right, 31), this.bottom, 31),
                31, this.topLeftRadius), 31, this.topRightRadius), 31, this.bottomRightRadius);
        return Long.hashCode(this.bottomLeftRadius) + hash;
    }

    @Override
    public final String toString() {
        String leftText = FloatFormatter.format(this.left);
        String topText = FloatFormatter.format(this.top);
        String rightText = FloatFormatter.format(this.right);
        String bottomText = FloatFormatter.format(this.bottom);
        // The four edges become one comma-separated string, and every toString form reuses it.
        String rect = BuilderFinisher.finish(new StringBuilder().append(leftText).append(", ").append(topText)
                .append(", ").append(rightText), ", ", bottomText);
        long radius = this.topLeftRadius;
        long topRightRadius = this.topRightRadius;
        boolean uniform = AbstractKeyValueMap.radiusEquals(radius, topRightRadius);
        long bottomRightRadius = this.bottomRightRadius;
        long bottomLeftRadius = this.bottomLeftRadius;
        // A compact form is used only when all four corners hold equal radii. A single differing
        // corner falls through to the per-corner listing below.
        if (uniform && AbstractKeyValueMap.radiusEquals(topRightRadius, bottomRightRadius)
                && AbstractKeyValueMap.radiusEquals(bottomRightRadius, bottomLeftRadius)) {
            // The packed radius holds x in the high and y in the low 32 bits
            int xBits = (int) (radius >> 32);
            float xRadius = Float.intBitsToFloat(xBits);
            int yBits = (int) (radius & 0xffffffffL);
            // Example: a shared radius with x 8 and y 8 prints one radius value, while x 8 and y 4
            // prints separate x and y values.
            if (xRadius == Float.intBitsToFloat(yBits)) {
                return StringConcat.concat("RoundRect(rect=", rect, ", radius=",
                        FloatFormatter.format(Float.intBitsToFloat(xBits)), ")");
            }
            String xText = FloatFormatter.format(Float.intBitsToFloat(xBits));
            String yText = FloatFormatter.format(Float.intBitsToFloat(yBits));
            return BuilderFinisher.finish(
                    StringBuilderFactory.builderOf("RoundRect(rect=", rect, ", x=", xText, ", y="), yText, ")");
        }
        // Mixed corners are each formatted by radiusToString and appended clockwise, starting from
        // the top left.
        String topLeftText = AbstractKeyValueMap.radiusToString(radius);
        String topRightText = AbstractKeyValueMap.radiusToString(topRightRadius);
        String bottomRightText = AbstractKeyValueMap.radiusToString(bottomRightRadius);
        String bottomLeftText = AbstractKeyValueMap.radiusToString(bottomLeftRadius);
        StringBuilder sb = StringBuilderFactory.builderOf("RoundRect(rect=", rect, ", topLeft=", topLeftText, ", topRight=");
        Helpers.appendAll(topRightText, ", bottomRight=", bottomRightText, ", bottomLeft=", sb);
        return BuilderFinisher.finish(sb, bottomLeftText, ")");
    }
}
