/*
 * Paint source for one packed long color. onFrame writes that color into the canvas state, scaled
 * by the frame alpha, and drops any shader; equality and hashing use the color bits.
 */
package unnamed;

import android.graphics.Shader;

public final class SolidColor extends FrameCallback {
    public final long color;

    public SolidColor(long color) {
        this.color = color;
    }

    @Override
    public final void onFrame(float alpha, long size, CanvasMatrixState state) {
        state.setAlpha(1.0f);
        long color = this.color;
        // Alpha is folded into the color rather than into the state's alpha. For example, a color
        // alpha of 0.8 with a frame alpha of 0.5 gives 0.4; at 1.0 the stored color is used
        // unchanged.
        if (alpha != 1.0f) {
            color = ColorPacking.copyWithAlpha(color, Color2.getAlpha(color) * alpha);
        }
        state.setColor(color);
        // The shader is cleared only when one is set, so a state that has no shader is left alone.
        if (((Shader)state.shader) != null) {
            state.setShader(null);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolidColor)) {
            return false;
        }
        long color = ((SolidColor)other).color;
        int n = Color2.stable;
        return UnsignedLongs.areEqual(this.color, color);
    }

    @Override
    public final int hashCode() {
        int n = Color2.stable;
        UnsignedLongsCompanion companion = UnsignedLongs.companion;
        return Long.hashCode(this.color);
    }

    @Override
    public final String toString() {
        return BundleFactory.concat("SolidColor(value=", ColorPacking.describe(this.color), ")");
    }
}
