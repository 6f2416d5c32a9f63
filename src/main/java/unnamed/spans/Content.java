/*
 * A SpannableStringBuilder whose getSpans returns the base class's spans in reversed order.
 */
package unnamed.spans;

import android.text.SpannableStringBuilder;

public class Content extends SpannableStringBuilder {
    public Content(CharSequence text) {
        super(text);
    }

    @Override
    public <T> T[] getSpans(int queryStart, int queryEnd, Class<T> kind) {
        T[] spans = super.getSpans(queryStart, queryEnd, kind);
        // Swaps from both ends toward the middle; with 5 spans, pairs 0/4 and 1/3 swap and 2
        // stays, while 0 or 1 spans are left unchanged.
        for (int i = 0, j = spans.length - 1; i < j; i++, j--) {
            T first = spans[i];
            spans[i] = spans[j];
            spans[j] = first;
        }
        return spans;
    }
}
