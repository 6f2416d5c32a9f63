/*
 * Parses a block that opens with a marker run, keeps its first text line as the title and the
 * remaining lines as the body. nextBreak checks each line for a closing marker run and otherwise
 * strips up to the block's own indent of leading spaces. onClose fills the node's title and body
 * from the collected text.
 */
package unnamed;

public final class ReflowTextParser extends BlockParser {
    public final InlineTextNode options = new InlineTextNode();

    public final StringBuilder extraLines = new StringBuilder();

    public String firstLine;

    public ReflowTextParser(int minLength, char marker, int indent) {
        options.marker = marker;
        options.minLength = minLength;
        options.indent = indent;
    }

    @Override
    public void onText(CharSequence text) {
        // The first line received becomes the title; each later line is appended with a trailing
        // '\n', so a body of "a" and "b" becomes "a\nb\n".
        if (firstLine == null) {
            firstLine = text.toString();
        } else {
            extraLines.append(text).append('\n');
        }
    }

    @Override
    public void onClose() {
        // onText must have been called at least once before onClose, because firstLine is still
        // null until then.
        String line = firstLine.trim();
        line = TextNormalizer.normalize(line);
        options.title = line;
        options.body = extraLines.toString();
    }

    @Override
    public ListParent getBlock() {
        return options;
    }

    @Override
    public ItemRange nextBreak(ParseCursor cursor) {
        // A long enough run of the marker followed only by blanks closes the block
        int nextBreakIndex = cursor.start;
        int contentIndex = cursor.index;
        String line = cursor.text;
        int indent = cursor.depth;

        // Only a line indented by fewer than 4 can close the block; for example, with marker '`'
        // and minLength 3, "````" closes it because its run of 4 is at least 3.
        if (indent < 4) {
            char marker = options.marker;
            int minLen = options.minLength;
            int breakIndex = EscapeChecker.scanRun(marker, nextBreakIndex, line.length(), line) - nextBreakIndex;
            if (breakIndex >= minLen && EscapeChecker.countRun(nextBreakIndex + breakIndex, line.length(), line) == line.length()) {
                // The (-1, -1, true) range marks the closing line.
                return new ItemRange(-1, -1, true);
            }
        }

        // Otherwise skip up to the block's own indent of spaces.
        indent = options.indent;
        int to = line.length();
        // With indent 2 and the line "    x" read from index 0, contentIndex ends at 2; stripping
        // stops early at a non-space character or the end of the line.
        while (indent > 0 && contentIndex < to && line.charAt(contentIndex) == ' ') {
            contentIndex += 1;
            indent -= 1;
        }
        return ItemRange.single(contentIndex);
    }
}
