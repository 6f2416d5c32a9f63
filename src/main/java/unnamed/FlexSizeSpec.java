/*
 * Sizing contract: implementers supply the density and packed minimum and maximum sizes. Padding
 * 16, a 48x48 default size, stroke width 2 and an unbounded maximum extent are defaults that
 * implementers can override.
 */
package unnamed;

public interface FlexSizeSpec {
    float getDensity();

    default float getPadding() {
        return 16.0f;
    }

    long getMinSizePacked();

    long getMaxSizePacked();

    default long getDefaultSize() {
        return androidx.compose.ui.geometry.SizeKt.Size(48.0f, 48.0f);
    }

    default float getStrokeWidth() {
        return 2.0f;
    }

    default float getMaxExtent() {
        return Float.MAX_VALUE;
    }
}
