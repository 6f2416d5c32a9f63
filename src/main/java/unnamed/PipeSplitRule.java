/*
 * Splits a span's text at unescaped '|' characters, recording TEXT runs for the pieces and
 * SEPARATOR runs for the pipes into the shared Segments output. The pieces for one pass stop once
 * maxSegments TEXT runs exist. Construction records a LEAD run over the whole span, then its
 * initial pieces. Every getSpec call bumps calls and rejects the span if advancing the context
 * node changes it; the first call adds one SEPARATOR run, and later calls that see a pipe add a
 * PIPE run over the new pieces, followed by the pieces. Only spans at depth -1 are accepted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class PipeSplitRule extends Measurer {
    /**
     * Number of getSpec calls so far; the first call is handled differently from the later ones.
     */
    public int calls;
    public final Segments output;
    /**
     * Cap on TEXT runs per buildSegments pass; once it is reached, the rest of the span becomes a
     * single SEPARATOR run.
     */
    public final int maxSegments;

    public PipeSplitRule(Span span, Node next, Segments output, int maxSegments) {
        super(next, new TypedHolder2(output));
        this.output = output;
        this.maxSegments = maxSegments;
        output.add(CollectionsJVM.listOf(new TextRun(new IntRange(span.start, span.end(), 1), ViewUtilsImpl.LEAD)));
        ArrayList segments = buildSegments(next, span);
        output.items.addAll(segments);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final int getSize(Span span) {
        return span.end();
    }

    @Override
    public final MatchResult getSpec(Node next, Span span) {
        CharSequence text = span.text;
        this.calls++;
        Node current = context;
        Node advanced = current.advance(span);
        // calls has already been counted, even when the span is rejected here.
        if (!ValueIterator.isSame(advanced, current)) {
            return MatchResult.REJECT;
        }
        int calls = this.calls;
        Segments output = this.output;
        if (calls == 1) {
            // The run starts one character after span.start plus the measured prefix, and reaches
            // the span end.
            int start = span.start + 1;
            int textStart = ValueIterator.measure(advanced, text) + start;
            output.add(CollectionsJVM.listOf(new TextRun(new IntRange(textStart, span.end(), 1), SegmentKind.SEPARATOR)));
            return MatchResult.ACCEPT;
        }
        if (!StringsKt.contains(text, '|', false)) {
            return MatchResult.REJECT;
        }
        ArrayList segments = buildSegments(advanced, span);
        if (segments.isEmpty()) {
            return MatchResult.REJECT;
        }
        // The PIPE run goes from the first piece's start to the last piece's range end, and is
        // placed before the pieces.
        List merged = CollectionsKt.plus(CollectionsJVM.listOf(new TextRun(new IntRange(((TextRun) CollectionsKt.first(segments)).range.getFirst(),
                ((TextRun) CollectionsKt.last(segments)).range.getLast(), 1), ViewUtilsImpl.PIPE)), segments);
        output.items.addAll(merged);
        return MatchResult.ACCEPT;
    }

    @Override
    public final DelimiterType getDefaultSpec() {
        return ViewUtilsImpl.DELIMITER;
    }

    @Override
    public final boolean accepts(Span span) {
        return span.depth == -1;
    }

    public final ArrayList buildSegments(Node next, Span span) {
        ArrayList segments = new ArrayList<>();
        int cursor = span.start;
        CharSequence charSequence = span.text;
        if (span.depth == -1) {
            // Depth -1 spans skip the measured prefix plus one more character before the first
            // piece.
            cursor += ValueIterator.measure(next, charSequence) + 1;
        }
        CharSequence content = ValueIterator.slice(next, charSequence);
        ArrayList parts = new ArrayList<>();
        int len = content.length();
        int partIndex = 0;
        int segStart = 0;
        for (int index = 0; index < len; index++) {
            if (content.charAt(index) == '|') {
                int pipeIndex = index - 1;
                // A pipe at index 0 has no predecessor, so the check falls on the pipe itself,
                // which is not a backslash, and it still splits.
                if (pipeIndex < 0) {
                    pipeIndex = 0;
                }
                // a pipe preceded by a backslash is escaped and does not split
                if (content.charAt(pipeIndex) != '\\') {
                    // For example, "a|b\|c" splits into "a" and "b\|c", and the backslash stays in
                    // the piece.
                    parts.add(content.subSequence(segStart, index).toString());
                    segStart = index + 1;
                }
            }
        }
        // The text after the last splitting pipe is always added, so n splitting pipes give n + 1
        // pieces.
        parts.add(content.subSequence(segStart, content.length()).toString());

        int size = parts.size();
        int count = 0;
        while (partIndex < size) {
            String part = (String) parts.get(partIndex);
            // Blank pieces are kept only when interior: "|a|" gives "", "a", "" and only "a"
            // becomes a TEXT run, though both pipes still get SEPARATOR runs.
            if (!StringsKt.isBlank(part) || 1 <= partIndex && partIndex <= parts.size() - 2) {
                segments.add(new TextRun(new IntRange(cursor, part.length() + cursor, 1), SegmentKind.TEXT));
                count++;
            }
            int end = part.length() + cursor;
            if (partIndex < parts.size() - 1) {
                segments.add(new TextRun(new IntRange(end, end + 1, 1), SegmentKind.SEPARATOR));
            }
            // cursor steps over the piece and its pipe whether or not a TEXT run was added.
            cursor = end + 1;

            if (count < maxSegments) {
                partIndex++;
                continue;
            }
            // At the cap, any text left up to the span end is covered by one SEPARATOR run.
            if (cursor < span.end()) {
                segments.add(new TextRun(new IntRange(cursor, span.end(), 1), SegmentKind.SEPARATOR));
                return segments;
            }
            break;
        }
        return segments;
    }
}
