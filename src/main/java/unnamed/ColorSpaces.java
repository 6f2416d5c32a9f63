package unnamed;

import androidx.compose.ui.graphics.colorspace.Rgb;

/**
 * Compose's ColorSpaces as the compiled callers read them: SRGB is the sRGB space, table its
 * primaries (the array the compiled code loads before building a colour from components).
 */
public final class ColorSpaces {
    public static final Rgb SRGB = androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getSrgb();
    public static final float[] table = androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getSrgbPrimaries$ui_graphics_release();

    private ColorSpaces() {
    }
}
