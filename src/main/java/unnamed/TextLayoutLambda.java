/*
 * Holds every argument of one StyledText.render call so the call can be replayed: invoke passes
 * the stored values back in the same order, together with the given composer and refreshed change
 * flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLayoutLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final long background;
    public final androidx.compose.ui.text.font.FontWeight fontWeight;
    public final long letterSpacing;
    public final TextStyleFactory textDecoration;
    public final long fontFamily;
    public final byte maxLines;
    public final byte overflow;
    public final boolean softWrap;
    public final androidx.compose.ui.text.TextStyle textStyle;
    public final Height height;
    public final int changed;
    public final short changed1;
    public final char defaultMask;

    public TextLayoutLambda(String text,
                            Modifier modifier, long color, long background, androidx.compose.ui.text.font.FontWeight
                                fontWeight, long letterSpacing, TextStyleFactory textDecoration, long fontFamily, int overflow, boolean softWrap, int maxLines, androidx.compose.ui.text.TextStyle textStyle, Height height, int changed, int changed1, int defaultMask
    ) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.background = background;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.fontFamily = fontFamily;
        // The int arguments overflow and maxLines are narrowed to byte, changed1 to short and
        // defaultMask to char, so only their low bits survive; maxLines 300 is stored as 44, and
        // Integer.MAX_VALUE as -1.
        this.overflow = (byte) overflow;
        this.softWrap = softWrap;
        this.maxLines = (byte) maxLines;
        this.textStyle = textStyle;
        this.height = height;
        this.changed = changed;
        this.changed1 = (short) changed1;
        this.defaultMask = (char) defaultMask;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        Composer composer = (Composer) var1;
        ((Integer) var2).getClass();
        // Bit 0 of changed is set before update, so the replayed call gets that bit on whatever
        // was captured; changed1 is updated without it.
        int updatedChanged = ChangedFlags.update(this.changed | 1);
        int updatedChanged1 = ChangedFlags.update(this.changed1);
        StyledText.render(this.text,
            this.modifier,
            this.color,
            this.background,
            this.fontWeight,
            this.letterSpacing,
            this.textDecoration,
            this.fontFamily,
            this.overflow,
            this.softWrap,
            this.maxLines,
            this.textStyle,
            this.height,
            composer,
            updatedChanged,
            updatedChanged1,
            this.defaultMask
        );
        return Unit.INSTANCE;
    }

}
