/*
 * Collects text in a StringBuilder and records spans beside it as SpanEntry values in spanStack,
 * so spans are attached only when a slice is read. Appending a Spanned source copies its spans
 * shifted to the append position, while setSpanIfValid and addSpan add spans directly. spanStack
 * holds the newest entry first, and subSequence walks it backwards to apply spans in the order
 * they were added, returning a SpannableStringBuilder only when some span touches the range.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import unnamed.spans.Content;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SpannableBuilder implements Appendable, CharSequence {

    public final StringBuilder text;
    /**
     * push adds at the head, so the newest entry comes first in normal iteration.
     */
    public final ArrayDeque<SpanEntry> spanStack = new ArrayDeque<>(8);

    public SpannableBuilder() {
        this.text = new StringBuilder("");
        this.copySpansFrom(0, "");
    }

    public static void setSpanIfValid(SpannableBuilder builder, Object spans, int start, int end) {
        if (spans != null) {
            int textLen = builder.text.length();
            // Rejects empty, negative or out-of-text ranges; with text length 5, the range 2..5 is
            // kept while 3..3 and 4..6 are dropped.
            if (end > start && start >= 0 && end <= textLen) {
                addSpan(builder, spans, start, end);
            }
        }
    }

    public static void addSpan(SpannableBuilder builder, Object spans, int start, int end) {
        if (spans != null) {
            // Object arrays are flattened recursively, each element getting the same range; a
            // single span is stored with SPAN_EXCLUSIVE_EXCLUSIVE and no range check.
            if (spans.getClass().isArray()) {
                Object[] spanArray = (Object[]) spans;
                for (Object span : spanArray) {
                    addSpan(builder, span, start, end);
                }
            } else {
                builder.spanStack.push(new SpanEntry(start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, spans));
            }
        }
    }

    public final void appendChar(char value) {
        this.text.append(value);
    }

    @Override
    public final Appendable append(CharSequence charSequence, int start, int end) {
        // Taking the slice first limits copied spans to that slice, and the position is read
        // before the text is appended so span offsets land on the new text; with 4 chars present,
        // a span at 0..2 of the slice is stored as 4..6.
        CharSequence subSequence = charSequence.subSequence(start, end);

        int position = text.length();

        copySpansFrom(position, subSequence);
        text.append(subSequence);
        return SpannableBuilder.this;
    }

    public final void copySpansFrom(int newStart, CharSequence source) {
        // Non-Spanned sources, null included, add no spans.
        if (!(source instanceof Spanned)) return;

        Spanned spanStringBuilder = (Spanned) source;
        // A Content source is cast to SpannableStringBuilder below, so it must be one or a
        // ClassCastException follows.
        boolean reversed = spanStringBuilder instanceof Content;

        int sourceLength = spanStringBuilder.length();
        Object[] spans = spanStringBuilder.getSpans(0, sourceLength, Object.class);
        int length = spans != null ? spans.length : 0;

        if (length > 0) {
            ArrayDeque<SpanEntry> stack = spanStack;
            if (reversed) {
                // spans of a reversed builder are copied from last to first
                length--;

                while (length >= 0) {
                    Object obj = spans[length];

                    SpannableStringBuilder spanStringBuilder2 = (SpannableStringBuilder) spanStringBuilder;
                    int spanStart = spanStringBuilder2.getSpanStart(obj) + newStart;
                    int spanEnd = spanStringBuilder2.getSpanEnd(obj) + newStart;
                    int spanFlags = spanStringBuilder2.getSpanFlags(obj);
                    stack.push(new SpanEntry(spanStart, spanEnd, spanFlags, obj));
                    length--;
                }
            } else {
                for (int i = 0; i < length; i++) {
                    Object obj = spans[i];
                    int spanStart = spanStringBuilder.getSpanStart(obj) + newStart;
                    int spanEnd = spanStringBuilder.getSpanEnd(obj) + newStart;
                    int spanFlags = spanStringBuilder.getSpanFlags(obj);

                    stack.push(new SpanEntry(spanStart, spanEnd, spanFlags, obj));
                }
            }
        }
    }

    @Override
    public char charAt(int i) {
        return text.charAt(i);
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public CharSequence subSequence(int offset, int size) {
        CharSequence charSequence = this.text;
        int n = charSequence.length();
        List<SpanEntry> list = Collections.emptyList();
        // size is the exclusive end index; an empty or invalid range leaves the span list empty
        // and defers to StringBuilder.subSequence, which returns an empty sequence for an empty
        // range and throws for an out-of-bounds one.
        if (size > offset && offset >= 0 && size <= n) {
            ArrayDeque<SpanEntry> spanStack = this.spanStack;
            boolean wholeText = offset == 0 && n == size;
            if (wholeText) {
                // For the whole text every span is kept, reversed back into the order it was
                // added.
                list = new ArrayList<>(spanStack);
                Collections.reverse(list);
                list = Collections.unmodifiableList(list);
            } else {
                List<SpanEntry> collection = new ArrayList<>(0);
                // descendingIterator also yields the oldest entry first, so kept spans are applied
                // in the order they were added.
                Iterator<SpanEntry> iterator = spanStack.descendingIterator();
                while (iterator.hasNext()) {
                    SpanEntry spanEntry = iterator.next();
                    int spanStart = spanEntry.start;
                    // keep spans that start or end inside the range, or cover it
                    if ((spanStart >= offset && spanStart < size)
                            || ((spanStart = spanEntry.end) <= size && spanStart > offset)
                            || (spanEntry.start < offset && spanEntry.end > size)) {
                        collection.add(spanEntry);
                    }
                }
                list = Collections.unmodifiableList(collection);
            }
        }

        if (list.isEmpty()) {
            return charSequence.subSequence(offset, size);
        } else {
            SpannableStringBuilder sb = new SpannableStringBuilder(charSequence.subSequence(offset, size));
            int length = sb.length();
            for (SpanEntry entry : list) {
                // Starts are moved into slice coordinates and ends clamped to the slice length;
                // with offset 3, size 8 and a span at 4..6, the span is set at 1..3.
                int spanStart = Math.max(0, entry.start - offset);
                int spanEnd = Math.min(length, entry.end - entry.start + spanStart);
                sb.setSpan(entry.span, spanStart, spanEnd, entry.flags);
            }
            return sb;
        }
    }

    /**
     * Returns only the characters; spans reach callers only through subSequence.
     */
    public String toString() {
        return text.toString();
    }

    @Override
    public Appendable append(char c) {
        text.append(c);
        return this;
    }

    @Override
    public Appendable append(CharSequence csq) {
        // Spans are copied at the current length before the text is added; a null csq adds no
        // spans and appends the text "null".
        copySpansFrom(text.length(), csq);
        text.append(csq);
        return this;
    }

}
