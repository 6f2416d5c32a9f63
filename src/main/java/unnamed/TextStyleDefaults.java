package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class TextStyleDefaults {

    public static final androidx.compose.ui.text.TextStyle DEFAULT_TEXT_STYLE;
    public static final ProvidableCompositionLocal DEFAULT_FONT_STYLE;

    static {
        // Material's default text style (its platform style, centred line height untrimmed) and
        // its LocalTextStyle, which Material's own Text reads too.
        DEFAULT_TEXT_STYLE = androidx.compose.material.TypographyKt.getDefaultTextStyle();
        DEFAULT_FONT_STYLE = androidx.compose.material.TextKt.getLocalTextStyle();
    }

    public static final androidx.compose.ui.text.TextStyle withDefaultFont(androidx.compose.ui.text.TextStyle dpSizeValue) {
        return dpSizeValue.getFontFamily() != null ? dpSizeValue : TextStyleCalls.copy(dpSizeValue, 0L, 0L, null, 0L, 0L, null, null, 16777183);
    }
}
