package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The compiled call of Material 3 Text as the Java composables write it: text, modifier, color,
 * fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap,
 * maxLines, minLines, onTextLayout, style, then the composer, two changed-flag words and the
 * defaults mask. The mask keeps Text's own bit numbering (17 parameters, with fontStyle at bit 4
 * and textDecoration at bit 8, which these callers never pass): a set bit means the argument was
 * omitted and takes Text's default.
 */
public final class TextComposables {
    /** Color.Unspecified and TextUnit.Unspecified as packed longs. */
    private static final long UNSPECIFIED_COLOR = 16L;
    private static final long UNSPECIFIED_TEXT_UNIT = 0x7FC00000L;

    private TextComposables() {
    }

    public static void text(Object text, Modifier modifier, long color, long fontSize, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, Composer composer,
            int changed, int changed1, int defaults) {
        TextCall.text(text,
                (defaults & (1 << 1)) != 0 || modifier == null ? Modifier.Companion : modifier,
                (defaults & (1 << 2)) != 0 ? UNSPECIFIED_COLOR : color,
                (defaults & (1 << 3)) != 0 ? UNSPECIFIED_TEXT_UNIT : fontSize,
                (defaults & (1 << 5)) != 0 ? null : fontWeight,
                (defaults & (1 << 6)) != 0 ? null : fontFamily,
                (defaults & (1 << 7)) != 0 ? UNSPECIFIED_TEXT_UNIT : letterSpacing,
                (defaults & (1 << 9)) != 0 ? null : textAlign,
                (defaults & (1 << 10)) != 0 ? UNSPECIFIED_TEXT_UNIT : lineHeight,
                (defaults & (1 << 11)) != 0 ? 1 : overflow,
                (defaults & (1 << 12)) != 0 || softWrap,
                (defaults & (1 << 13)) != 0 ? Integer.MAX_VALUE : maxLines,
                (defaults & (1 << 14)) != 0 ? 1 : minLines,
                (defaults & (1 << 15)) != 0 ? null : onTextLayout,
                (defaults & (1 << 16)) != 0 ? null : style,
                composer, 0, 0);
    }

    public static void Text(Object text, Modifier modifier, long color, long fontSize, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, Composer composer,
            int changed, int changed1, int defaults) {
        text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
