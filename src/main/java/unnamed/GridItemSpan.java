/*
 * Value wrapper around one packed long. Two spans are equal exactly when their longs are equal,
 * and Long.hashCode keeps the hash consistent with equals.
 */
package unnamed;

public final class GridItemSpan {
    public final long packedValue;

    public GridItemSpan(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof GridItemSpan)) {
            return false;
        }
        GridItemSpan that = (GridItemSpan) other;
        return this.packedValue == that.packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        // Prints the raw packed long inside the label.
        return StringFormat.format("GridItemSpan(packedValue=", this.packedValue, ")");
    }
}
