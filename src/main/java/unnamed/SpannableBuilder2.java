/*
 * Builds annotated text: a StringBuilder for the characters, plus ranges that record styles or
 * annotations over it. Pushed ranges start at the current length and close when popped. Appended
 * TextInputs bring their own ranges, shifted to where their text landed. build turns every
 * recorded range into a final range, and any range still open is closed at the current length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SpannableBuilder2 implements Appendable {
    public final StringBuilder text = new StringBuilder(16);
    // Stack of ranges that are still open.
    public final ArrayList operations = new ArrayList<>();
    /**
     * Every range ever added, in creation order; build reads this list, while operations only
     * tracks which ranges are still open.
     */
    public final ArrayList spanOperations = new ArrayList<>();

    public SpannableBuilder2() {
    }

    public SpannableBuilder2(TextInput input) {
        this();
        appendSpannable(input);
    }

    public final int pushStyle(SpanStyle style) {
        // The range starts at the current length; its end is set when popSpan removes it. Example:
        // pushed at length 5, then "abc" appended and popped, gives 5 to 8.
        final AnnotatedRange styleOperation = new AnnotatedRange(style, this.text.length(), 0, null, 12);
        this.operations.add(styleOperation);
        this.spanOperations.add(styleOperation);
        // Index of the pushed range, usable with popSpansTo.
        return this.operations.size() - 1;
    }

    public final TextInput build() {
        final String immutableText = this.text.toString();
        final ArrayList spanOperations = this.spanOperations;
        final ArrayList finalRanges = new ArrayList<>(spanOperations.size());
        final int operationsSize = spanOperations.size();

        for (int index = 0; index < operationsSize; ++index) {
            // Ranges that are still open end at the current text length.
            finalRanges.add(((AnnotatedRange) spanOperations.get(index)).toRange(this.text.length()));
        }

        return new TextInput(immutableText, (List) finalRanges);
    }

    public final void pushAnnotation(String tag, String annotation) {
        // Same as pushStyle, but the range is tagged and wraps the annotation string; no index is
        // returned.
        final AnnotatedRange newAnnotation = new AnnotatedRange(new AnnotationStyle(annotation), this.text.length(), 0, tag, 4);
        this.operations.add(newAnnotation);
        this.spanOperations.add(newAnnotation);
        this.operations.size();
    }

    /**
     * Pops until only index ranges remain open, so the range at index and all pushed after it are
     * closed. An index not below the stack size is reported through Preconditions3.fail.
     */
    public final void popSpansTo(int index) {
        if (index >= this.operations.size()) {
            Preconditions3.fail(index + " should be less than " + this.operations.size());
        }

        while (this.operations.size() - 1 >= index) {
            this.popSpan();
        }
    }

    public final void popSpan() {
        if (this.operations.isEmpty()) {
            Preconditions3.fail("Nothing to pop.");
        }

        ((AnnotatedRange) this.operations.remove(this.operations.size() - 1)).end = this.text.length();
    }

    public final void appendText(String value) {
        this.text.append(value);
    }

    public final void appendSpannableRange(TextInput input, int start, int end) {
        final int localOffset = this.text.length();
        // Copies only characters start to end of the input text.
        this.text.append(input.text, start, end);

        // Ranges of the slice are relative to its start and are shifted to the current offset.
        final List slicedSpans = SpanSlicer.slice(input, start, end, null);
        if (slicedSpans != null) {
            final int listSize = slicedSpans.size();
            for (int index = 0; index < listSize; ++index) {
                final Range3 originalSpan = (Range3) slicedSpans.get(index);
                // Example: builder length 10 and a sliced span 1 to 3 give a range 11 to 13.
                this.spanOperations.add(new AnnotatedRange(originalSpan.item, originalSpan.start + localOffset, originalSpan.end + localOffset, originalSpan.tag));
            }
        }
    }

    @Override
    public Appendable append(CharSequence sequence, int start, int end) {
        if (sequence instanceof TextInput) {
            this.appendSpannableRange((TextInput) sequence, start, end);
            return this;
        }
        this.text.append(sequence, start, end);
        return this;
    }

    @Override
    public Appendable append(char c) {
        this.text.append(c);
        return this;
    }

    @Override
    public Appendable append(CharSequence sequence) {
        if (sequence instanceof TextInput) {
            this.appendSpannable((TextInput) sequence);
            return this;
        }
        this.text.append(sequence);
        return this;
    }

    public final void addSpan(final SpanStyle style, final int start, final int end) {
        // Unlike pushStyle, the range is fixed at once and never goes on the open stack, so
        // popping does not touch it.
        final AnnotatedRange newSpan = new AnnotatedRange(style, start, end, null, 8);
        this.spanOperations.add(newSpan);
    }

    public final void appendSpannable(TextInput input) {
        StringBuilder localBuilder = this.text;
        int originalLength = localBuilder.length();
        localBuilder.append(input.text);

        List inputRanges = input.ranges;
        if (inputRanges != null) {
            int listSize = inputRanges.size();
            for (int i = 0; i < listSize; ++i) {
                Range3 originalRange = (Range3) inputRanges.get(i);
                Object item = originalRange.item;
                // Input ranges are shifted by the text length before the append. Example: length 4
                // and an input range 0 to 2 give 4 to 6.
                int start = originalRange.start + originalLength;
                int end = originalRange.end + originalLength;
                String tag = originalRange.tag;
                this.spanOperations.add(new AnnotatedRange(start, end, item, tag));
            }
        }
    }
}
