package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class TextStyleDefaults {

    public static final androidx.compose.ui.text.TextStyle DEFAULT_TEXT_STYLE;
    public static final ProvidableCompositionLocal DEFAULT_FONT_STYLE;

    static {
        StyleSpec styleSpec = new StyleSpec(0, StyleMode.DEFAULT, 0);
        DEFAULT_TEXT_STYLE = TextStyleCalls.copy(TextStyleCalls.Default, 0L, 0L, null, 0L, 0L, FontFamilies.DEFAULT, styleSpec, 15204351);
        DefaultsFactory defaultsFactory = new DefaultsFactory((byte) 21);
        DEFAULT_FONT_STYLE = CompositionLocalKeys.create(defaultsFactory, (byte) 1);
    }

    public static final androidx.compose.ui.text.TextStyle withDefaultFont(androidx.compose.ui.text.TextStyle dpSizeValue) {
        return dpSizeValue.style.fontFamily != null ? dpSizeValue : TextStyleCalls.copy(dpSizeValue, 0L, 0L, null, 0L, 0L, null, null, 16777183);
    }
}
