/*
 * Represents a corner size given as a fixed pixel amount, so measure returns the stored size
 * whatever rectangle it is given. Two instances are equal when their sizes compare equal with
 * float ==, and toString prints the value followed by "px", for example 4.0 becomes "4.0px".
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class AbsoluteCornerSize implements RectScaleCalculator {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float measure(RectF rectF) {
        return this.size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AbsoluteCornerSize)) return false;
        return this.size == ((AbsoluteCornerSize) obj).size;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.size);
        sb.append("px");
        return sb.toString();
    }
}
