/*
 * Holds a TextPaint created with a text size of 10, next to a static per-thread slot.
 */
package unnamed;

import android.text.TextPaint;

public final class PaintHolder {

    public static final ThreadLocal threadPaint = new ThreadLocal();

    public final TextPaint paint;

    public PaintHolder() {
        TextPaint textPaint = new TextPaint();
        this.paint = textPaint;
        textPaint.setTextSize(10.0f);
    }
}
