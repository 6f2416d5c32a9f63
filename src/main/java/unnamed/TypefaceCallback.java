/*
 * Receives font load results for the holder in owner.content. Success applies the retrieved
 * typeface, and failure applies the fallback typeface given at construction. Setting cancelled
 * makes both callbacks return without touching the holder.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallback extends Card {

    public final HolderWrapper owner;
    public final Typeface typeface;
    public boolean cancelled;

    public TypefaceCallback(HolderWrapper container, Typeface font) {
        this.typeface = font;
        this.owner = container;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromMemoryCache) {
        if (this.cancelled) {
            return;
        }

        TypefaceHolder container = (TypefaceHolder) this.owner.content;

        // Loading is cleared only when applyTypeface reports true; otherwise the holder's loading
        // state is left as it was.
        if (container.applyTypeface(typeface)) {
            container.setLoading(false);
        }
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (this.cancelled) {
            return;
        }

        TypefaceHolder container = (TypefaceHolder) this.owner.content;
        if (container.applyTypeface(this.typeface)) {
            container.setLoading(false);
        }
    }

}
