/*
 * Font callback that updates a TextPaint from a TextAppearance when a font arrives, and forwards
 * both outcomes to another callback.
 */
package unnamed;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TypefaceDelegate extends TextAppearanceFontCallback
{
    public final TextAppearance owner;
    public final Context context;
    public final TextPaint paint;
    public final TextAppearanceFontCallback delegate;
    
    public TypefaceDelegate(final TextAppearance owner, final Context context, final TextPaint paint, final TextAppearanceFontCallback delegate) {
        super();
        this.owner = owner;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }
    
    @Override
    public void onFontRetrievalFailed(final int n) {
        this.delegate.onFontRetrievalFailed(n);
    }
    
    /**
     * The paint's measure state is updated before forwarding, so the delegate already sees the
     * metrics of the new typeface. Failures pass straight through with no change to the paint.
     */
    @Override
    public void onFontRetrieved(final Typeface typeface, final boolean b) {
        this.owner.updateTextPaintMeasureState(this.context, this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, b);
    }
}
