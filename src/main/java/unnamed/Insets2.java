/*
 * Provides Compose window insets fixed at zero dp on all four sides. Each getter converts 0 dp to
 * pixels through the density, which yields 0 whatever the density.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.LayoutDirection;

public final class Insets2 implements WindowInsets {
    @Override
    public final int getLeft(androidx.compose.ui.unit.Density density, LayoutDirection direction) {
        return DensityCalls.roundToPx(density, 0.0f);
    }

    @Override
    public final int getTop(androidx.compose.ui.unit.Density density) {
        return DensityCalls.roundToPx(density, 0.0f);
    }

    @Override
    public final int getRight(androidx.compose.ui.unit.Density density, LayoutDirection direction) {
        return DensityCalls.roundToPx(density, 0.0f);
    }

    @Override
    public final int getBottom(androidx.compose.ui.unit.Density density) {
        return DensityCalls.roundToPx(density, 0.0f);
    }

    @Override
    public boolean equals(Object obj) {
        // All sides are the constant zero, so any two Insets2 instances compare equal. The dp
        // comparisons below are between constants.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Insets2)) {
            return false;
        }
        if (DpValues.equalsDp(0.0f, 0.0f) && DpValues.equalsDp(0.0f, 0.0f) && DpValues.equalsDp(0.0f, 0.0f) && DpValues.equalsDp(0.0f, 0.0f)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash is consistent with equals, because every instance is equal to every
        // other.
        return 0;
    }

    @Override
    public String toString() {
        // Always prints all four sides as zero dp.
        return "Insets(left=" + ((Object) DpValues.toDpString(0.0f)) + ", top=" + ((Object) DpValues.toDpString(0.0f)) + ", right=" + ((Object) DpValues.toDpString(0.0f)) + ", bottom=" + ((Object) DpValues.toDpString(0.0f)) + ")";
    }
}
