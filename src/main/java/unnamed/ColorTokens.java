package unnamed;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Material's colour tokens as the compiled callers read them: the composition local that holds the
 * current Colors (colorsKey, LOCAL) and the default light Colors.
 */
public final class ColorTokens {
    public static final ProvidableCompositionLocal colorsKey = ColorsKt.getLocalColors();
    public static final ProvidableCompositionLocal LOCAL = colorsKey;

    private ColorTokens() {
    }

    /** Material's lightColors() with every default. */
    public static Colors lightColors() {
        return ColorPacking.lightColors();
    }
}
