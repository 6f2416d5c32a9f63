/*
 * Text span that sets, rather than adds to, the paint's underline and strike-through flags, so
 * false clears a flag the paint already had.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class UnderlineStrikeSpan extends CharacterStyle {
    public final boolean underlined;
    public final boolean strikeThrough;

    public UnderlineStrikeSpan(boolean underlined, boolean strikeThrough) {
        this.underlined = underlined;
        this.strikeThrough = strikeThrough;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        tp.setUnderlineText(underlined);
        tp.setStrikeThruText(strikeThrough);
    }
}
