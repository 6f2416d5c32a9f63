/*
 * Holds three RoundedCornerShape values, small, medium and large; equals, hashCode and toString
 * all use all three.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;

/**
 * Shapes used by small, medium and large components.
 */
public final class CornerShapes {

    public final RoundedCornerShape small;
    public final RoundedCornerShape medium;
    public final RoundedCornerShape large;

    @Override
    public final boolean equals(Object shape1) {

        boolean val1 = false;
        // The same reference returns true before any field is compared.
        if ((CornerShapes)this == shape1) {
            val1 = true;
            return val1;
        }

        if (!(shape1 instanceof CornerShapes)) {
            return val1;
        }
        // Fields are compared in the order small, medium, large, stopping at the first one that
        // differs.
        boolean val2 = this.small.equals(((CornerShapes)shape1).small);
        if (val2 && this.medium.equals(((CornerShapes)shape1).medium)) {
            if (this.large.equals(((CornerShapes)shape1).large)) {
                val1 = true;
                return val1;
            }
        }

        return val1;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes with multiplier 31: with hashes s, m and l the result is (s*31 +
        // m)*31 + l. This stays consistent with equals.
        int hashCode = ((small.hashCode() * 31) + medium.hashCode()) * 31;
        hashCode = hashCode + large.hashCode();
        return hashCode;
    }

    @Override
    public final String toString() {
        return "Shapes(small=" +
                this.small +
                ", medium=" +
                this.medium +
                ", large=" +
                this.large +
                ')';
    }

    /**
     * This is the only constructor. small and medium come from ClipShapes.of(4.0f) and large comes
     * from ClipShapes.of(0.0f).
     */
    public CornerShapes() {
        RoundedCornerShape roundedCorner = ClipShapes.of(4.0f);
        RoundedCornerShape roundedCorner2 = ClipShapes.of(4.0f);
        RoundedCornerShape roundedCorner3 = ClipShapes.of(0.0f);
        this.small = roundedCorner;
        this.medium = roundedCorner2;
        this.large = roundedCorner3;
    }
}
