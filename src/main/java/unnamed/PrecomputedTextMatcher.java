/*
 * Answers isPrecomputed with true only for PrecomputedText or CompatPrecomputedText instances; the
 * byte argument goes straight to JsonState.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextMatcher extends JsonState
{
    @Override
    public final boolean isPrecomputed(final CharSequence charSequence) {
        return charSequence instanceof PrecomputedText || charSequence instanceof CompatPrecomputedText;
    }
    
    public PrecomputedTextMatcher(final byte b) {
        super(b);
    }
}
