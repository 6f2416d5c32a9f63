/*
 * A span whose type byte decides how value is read. Type 0 treats value as a CodeStyle and styles
 * the text as code; any other type treats it as a font feature settings string. Drawing and
 * measuring apply the same color, typeface and size, so measured widths match the drawn text. Only
 * drawing sets a background.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextStyleSpan extends MetricAffectingSpan {
    public final byte type;

    public TextStyleSpan(byte b, Object obj) {
        this.type = b;
        this.value = obj;
    }

    public final Object value;

    @Override
    public final void updateDrawState(android.text.TextPaint textPaint) {
        byte type_ = this.type;
        Object spanValue = this.value;
        switch (type_) {
            case 0:
                CodeStyle style = (CodeStyle)spanValue;
                
                int color = style.textColor;
                if (color != 0) {
                    textPaint.setColor(color);
                }
                textPaint.setTypeface(Typeface.MONOSPACE);
                // Scales the inherited size, e.g. 16px becomes 13.92px. Applying the same factor
                // in both methods keeps measurement in step with drawing.
                textPaint.setTextSize(textPaint.getTextSize() * 0.87f);
                int background = style.backgroundColor;
                // This runs after the text color is set. A zero style background is therefore
                // derived, through applyAlpha with 25, from the code color, or from the inherited
                // paint color when the code color is zero.
                if (background == 0) {
                    background = ColorUtil.applyAlpha(textPaint.getColor(), 25);
                }
                textPaint.bgColor = background;
                
                return;
            default:
                textPaint.setFontFeatureSettings((String)spanValue);
        }
    }

    @Override
    public final void updateMeasureState(android.text.TextPaint textPaint) {
        byte type_ = this.type;
        Object spanValue = this.value;
        switch (type_) {
            case 0:
                int color = ((CodeStyle)spanValue).textColor;
                
                if (color != 0) {
                    textPaint.setColor(color);
                }
                textPaint.setTypeface(Typeface.MONOSPACE);
                textPaint.setTextSize(textPaint.getTextSize() * 0.87f);
                return;
            default:
                String features = (String)spanValue;
                textPaint.setFontFeatureSettings(features);
        }
    }
}
