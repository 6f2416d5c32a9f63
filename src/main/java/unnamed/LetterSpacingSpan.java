/*
 * Span that sets a TextPaint's letter spacing to a fixed value divided by the paint's scaled text
 * size. It applies the same value when drawing and when measuring, so the measured width matches
 * the drawn text.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacingEm;

    public LetterSpacingSpan(float letterSpacingEm) {
        this.letterSpacingEm = letterSpacingEm;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        float frameSize = (textPaint.getTextSize() * textPaint.getTextScaleX());
        // A zero size would make the division infinite, so the paint is left unchanged. With
        // letterSpacingEm 2, size 20 and scale 1, the spacing set is 0.1 em.
        if (frameSize == 0) return;
        textPaint.setLetterSpacing(letterSpacingEm / frameSize);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        float frameSize = (textPaint.getTextSize() * textPaint.getTextScaleX());
        if (frameSize == 0) return;
        textPaint.setLetterSpacing(letterSpacingEm / frameSize);
    }
}
