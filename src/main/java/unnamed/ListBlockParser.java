/*
 * Keeps a block open line by line, recording each line's text after its constraint prefix as
 * TextRun tokens of NameConstants.lineType in the TokenSink. At each line start getSpec looks
 * ahead past blank lines to the next line under compatible constraints; if that line's content
 * starts four or more columns past the prefix, or a tab comes before it, the current line is
 * recorded and the block continues, otherwise it ends. skipUntilLine remembers how far a lookahead
 * reached, so the lines it skipped are accepted without scanning again.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.ranges.IntRange;

public final class ListBlockParser extends Measurer {
    public final TokenSink output;
    /**
     * -1 means no lookahead has run yet; afterwards it holds the offset of the non-blank line
     * found last.
     */
    public int skipUntilLine;

    public ListBlockParser(BlockConstraints markdownParser, LinePosition parser, TokenSink stateInfo) {
        super(markdownParser, new SinkMarker(stateInfo));
        this.output = stateInfo;
        // The opening line is recorded as one run from its offset to the start of the next line.
        stateInfo.add(CollectionsKt.listOf(new TextRun(new IntRange(parser.offset, parser.nextLineOffset(), 1), NameConstants.lineType)));
        this.skipUntilLine = -1;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final int getSize(LinePosition context) {
        return context.nextLineOffset();
    }

    @Override
    public final BlockResult getSpec(BlockConstraints delimiter, LinePosition lineInfo) {
        delimiter.getClass();
        int offset = lineInfo.offset;
        int skipUntil = this.skipUntilLine;
        int column = lineInfo.column;
        // Lines before the remembered offset were already passed by an earlier lookahead, so they
        // continue at once and only their line start records content; the non-blank line itself
        // has offset equal to skipUntilLine and is checked again.
        if (offset < skipUntil) {
            if (column == -1) {
                addListItems(lineInfo);
            }
            return BlockResult.CONTINUE;
        }
        boolean atLineStart = true;
        // Only line starts, where column is -1, decide whether the block goes on; positions inside
        // a line just continue.
        if (column != -1) {
            return BlockResult.CONTINUE;
        }
        if (column != -1) {
            atLineStart = false;
        }
        if (atLineStart) {
            // Skip blank lines to find the next line with content under the same constraints
            BlockConstraints constraints = this.context;
            LinePosition nextLine = lineInfo;
            LinePosition sourceInfo = null;
            loop0:
            while (true) {
                BlockConstraints lineConstraints = ConstraintUtils.forLine(constraints, nextLine, false);
                // The scan stops at the first line whose constraints do not extend or are not
                // compatible with the block's, and that counts as finding no content.
                if (!ConstraintUtils.extendsPrevious(lineConstraints, constraints) || !ConstraintUtils.isCompatible(lineConstraints, constraints)) {
                    break;
                }
                CharSequence textFeatures = ConstraintUtils.stripPrefix(lineConstraints, nextLine.line);
                for (int index = 0; index < textFeatures.length(); index++) {
                    char charAt = textFeatures.charAt(index);
                    if (charAt != ' ' && charAt != '\t') {
                        sourceInfo = nextLine;
                        break loop0;
                    }
                }
                nextLine = nextLine.nextLine();
                if (nextLine == null) {
                    break;
                }
            }
            // Only blank lines up to a constraint break or end of input means the block ends here.
            if (sourceInfo == null) {
                return BlockResult.DONE;
            }
            // The block goes on if that line is indented by a tab or by at least four columns
            BlockConstraints markdownNode = ConstraintUtils.forLine(constraints, sourceInfo, false);
            // Advancing prefix indent plus one from the line start lands on the first column after
            // the prefix; the next advance skips to the first non-whitespace character.
            LinePosition spaceLine = sourceInfo.advance(ConstraintUtils.indentOf(markdownNode, sourceInfo.line) + 1);
            if (spaceLine != null) {
                Integer indexOfEquals = spaceLine.nonWhitespaceOffset();
                spaceLine = spaceLine.advance(indexOfEquals != null ? indexOfEquals.intValue() : 0);
                if (spaceLine != null) {
                    int lineIndex = ConstraintUtils.indentOf(markdownNode, spaceLine.line);
                    int endLine = spaceLine.column;
                    // With prefix indent 0, "    x" has its content at column 4, which is at least
                    // 0 + 4, so the block continues; "  x" is at column 2 and the tab scan finds
                    // none, so it ends.
                    if (endLine < lineIndex + 4) {
                        if (lineIndex <= endLine) {
                            while (true) {
                                // The scan runs from the prefix end up to the content column;
                                // "\tx" has a tab at column 0, so it continues even though its
                                // content is at column 1.
                                if (spaceLine.line.charAt(lineIndex) == '\t') {
                                    addListItems(lineInfo);
                                    // Blank lines up to the found line are now covered, so the
                                    // next calls skip the lookahead for them.
                                    this.skipUntilLine = sourceInfo.offset;
                                    return BlockResult.CONTINUE;
                                }
                                if (lineIndex == endLine) {
                                    break;
                                }
                                lineIndex++;
                            }
                        }
                    } else {
                        addListItems(lineInfo);
                        this.skipUntilLine = sourceInfo.offset;
                        return BlockResult.CONTINUE;
                    }
                }
            }
            return BlockResult.DONE;
        }
        Failures.raise("");
        return null;
    }

    @Override
    public final boolean accepts(LinePosition context) {
        return true;
    }

    public final void addListItems(LinePosition sourceInfo) {
        BlockConstraints markdownNode = ConstraintUtils.forPosition(this.context, sourceInfo);
        Object obj = IntRange.Companion;
        // The run starts just past the constraint prefix; with offset 10 and indent 2 it starts at
        // 13 and runs to the next line's offset, for example 13..20.
        int currentPosition = ConstraintUtils.indentOf(markdownNode, sourceInfo.line) + (sourceInfo.offset + 1);
        IntRange range = new IntRange(currentPosition, sourceInfo.nextLineOffset(), 1);
        // Nothing is added when the range has no span after its start, as on an empty line where
        // the start reaches the end.
        if (range.getLast() - currentPosition > 0) {
            DelimiterType delimiterType = NameConstants.lineType;
            List textRuns = CollectionsKt.listOf(new TextRun(range, delimiterType));
            this.output.add(textRuns);
        }
    }
}
