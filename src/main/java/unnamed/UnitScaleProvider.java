/*
 * Supplies a fixed Compose Density. The variant byte is stored, but every branch falls to the
 * default.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public final class UnitScaleProvider implements Density {

    public final byte variant;

    public UnitScaleProvider(byte b) {
        this.variant = b;
    }

    /**
     * Every variant returns 1.0, so density and font scale are both unscaled.
     */
    @Override
    public final float getFontScale() {
        switch (this.variant) {
            default:
                return 1.0f;
        }
    }

    /**
     * As with font scale, a value of 1.0 makes one dp convert to exactly one pixel through this
     * Density.
     */
    @Override
    public final float getDensity() {
        switch (this.variant) {
            default:
                return 1.0f;
        }
    }
}
