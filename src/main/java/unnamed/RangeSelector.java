/*
 * A Measurer that styles a text range when it is built: one run for the selected items, one for
 * the gap up to start and one from start to end. It then picks a default spec from the selection
 * length.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.ranges.IntRange;

public final class RangeSelector extends Measurer {
   public final MarkdownText selected;

   public RangeSelector(MeasureContext context, TextRange range, IntRange intRange, int start, int end) {
      super(context, new TypedHolder2(range));
      context.getClass();
      int offset = range.offset;
      java.util.List runs = CollectionsKt.createListBuilder();
      int first = intRange.getFirst();
      int last = intRange.getLast();
      int selectionStart = offset + first;
      // End is exclusive: offset 10 with first 2 and last 4 gives a run from 12 to 15.
      int selectionEnd = offset + last + 1;
      MarkdownText selectedStyle = NameConstants.B1;
      runs.add(new TextRun(new IntRange(selectionStart, selectionEnd, 1), selectedStyle));
      // The gap and tail runs are added only when they are non-empty.
      if (selectionEnd != start) {
         runs.add(new TextRun(new IntRange(selectionEnd, start, 1), NameConstants.C1));
      }

      if (start != end) {
         runs.add(new TextRun(new IntRange(start, end, 1), selectedStyle));
      }

      range.applyRuns(CollectionsKt.build(runs));
      int span = last - first;
      MarkdownText spec;
      // Selections of one to five items map to I1 through M1; any other count falls to N1.
      switch (1 + span) {
         case 1:
            spec = SpanStyles.I1;
            break;
         case 2:
            spec = SpanStyles.J1;
            break;
         case 3:
            spec = SpanStyles.K1;
            break;
         case 4:
            spec = SpanStyles.L1;
            break;
         case 5:
            spec = SpanStyles.M1;
            break;
         default:
            spec = SpanStyles.N1;
      }

      this.selected = spec;
   }

   @Override
   public final MarkdownText getDefaultSpec() {
      return this.selected;
   }
}
