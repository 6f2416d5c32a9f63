/*
 * Finds where Markdown block constructs begin on a line and builds the block objects that record
 * them. One class covers several constructs, and the kind byte passed to the constructor picks
 * which one. getSpec checks a line against the chosen construct and returns the blocks that open
 * there, or an empty list when it does not match. accepts runs only the match test for headings,
 * tables and rule lines, without building anything. The three companion helpers hold the match
 * logic that getSpec and accepts share. The link-definition kind also adds label, destination and
 * title tokens to the parser state before it returns its block.
 */
package unnamed

import java.util.ArrayList

import kotlin.ranges.IntRange

/**
 * kind 0 handles headings made of '#' marks, 1 indented code, 2 tables, 3 rule lines, 4 link
 * definitions, and any other value list items, going by the block each branch builds.
 */
class BlockStartRules(private val kind: Byte) : MarkdownRule {
    companion object {
        @JvmStatic
        fun headingMarkerRange(lineInfo: LineInfo): IntRange? {
            if (lineInfo.column == -1) return null
            val str = lineInfo.content()
            var idx = 0
            for (i in 0 until 3) {
                // Up to three leading spaces are skipped. With four spaces idx stops on the fourth
                // space, so the '#' test fails and null is returned.
                if (idx < str.length && str[idx] == ' ') idx++
            }
            if (idx < str.length && str[idx] == '#') {
                var lvl = 0
                val s = idx
                // At most six marks are taken. If there is a seventh, it is the next character and
                // fails the space-or-tab test below, so seven marks give null.
                while (lvl < 6 && idx < str.length && str[idx] == '#') {
                    lvl++
                    idx++
                }
                // The marks must be followed by a space, a tab or the end of the content. "#Title"
                // gives null, while a lone "#" gives 0..0.
                if (idx < str.length && (!ArrayUtils2.listOf(arrayOf(' ', '\t')).contains(str[idx]))) {
                    return null
                }
                return IntRange(s, idx - 1)
            }
            return null
        }

        @JvmStatic
        fun tableColumnCount(document: DocumentContext, lineInfo: LineInfo): Int? {
            val b = lineInfo.content()
            if (b.contains('|')) {
                var p = 0
                var cellCount = 0
                var pipeCount = 0
                for (i in b.indices) {
                    // A pipe right after a backslash is escaped text and does not separate cells.
                    if (b[i] == '|' && (i <= 0 || b[i - 1] != '\\')) {
                        // Blank text before the first pipe does not count as a cell
                        if (pipeCount > 0 || b.substring(p, i).any { !Whitespace.isWhitespace(it) }) {
                            cellCount++
                        }
                        p = i + 1
                        pipeCount++
                    }
                }
                // Text after the last pipe is a cell only if it is not blank. "| a | b |" gives 2
                // and "a|b" also gives 2.
                if (b.substring(p).any { !Whitespace.isWhitespace(it) }) {
                    cellCount++
                }
                if (cellCount != 0) {
                    // The delimiter row is the line after this one. It is only examined when the
                    // constraints descended from this line's marker match the document's, and it
                    // is then read with that prefix stripped.
                    val next = lineInfo.lines.lineAt(lineInfo.lineIndex + 1)
                    val del = if (next != null) {
                        val ls = document.descend(lineInfo.marker())
                        if (ValueIterator.matches(
                                ls,
                                document
                            )
                        ) ValueIterator.stripPrefix(ls, next) else null
                    } else null
                    if (del != null) {
                        // Each delimiter cell is optional spaces, an optional ':', one or more
                        // '-', and an optional ':'. Cells are separated by '|', and the row may
                        // have one leading '|' and one trailing '|'.
                        var i = IntervalHelper.skipSpaces(0, del)
                        if (i < del.length && del[i] == '|') {
                            i++
                        }
                        var cols = 0
                        var delimiterCols = 0
                        while (true) {
                            if (i < del.length) {
                                var cursor = IntervalHelper.skipSpaces(i, del)
                                if (cursor < del.length && del[cursor] == ':') {
                                    cursor++
                                    cursor = IntervalHelper.skipSpaces(cursor, del)
                                }
                                var dash = 0
                                while (cursor < del.length && del[cursor] == '-') {
                                    cursor++; dash++
                                }
                                // A cell with no dash ends the scan with delimiterCols still 0, so
                                // "|---|x" never matches a non-zero cellCount.
                                if (dash < 1) {
                                    break
                                }
                                cols++
                                i = IntervalHelper.skipSpaces(cursor, del)
                                if (i < del.length && del[i] == ':') {
                                    i++
                                    i = IntervalHelper.skipSpaces(i, del)
                                }
                                // A pipe after a cell leads on to the next cell. After a trailing
                                // pipe, i equals the length and the loop ends on the next pass.
                                if (i < del.length && del[i] == '|') {
                                    i++
                                    i = IntervalHelper.skipSpaces(i, del)
                                    continue
                                }
                            }
                            // delimiterCols is set only when the row was read to its very end. For
                            // "|---|---|" it becomes 2, while "|---| x" leaves it 0.
                            if (i == del.length) {
                                delimiterCols = cols
                            }
                            break
                        }
                        // The delimiter row must have as many columns as the header row
                        if (delimiterCols == cellCount) return cellCount
                        return null
                    }
                }
                return null
            }
            return null
        }

        @JvmStatic
        fun isRuleLine(document: DocumentContext, lineInfo: LineInfo): Boolean {
            val start = lineInfo.column
            val end = lineInfo.text
            if (start == ValueIterator.indentOf(document, end)) {
                return ValueIterator2.isRuleAt(start, end)
            }
            return false
        }
    }

    /**
     * Returns the blocks that open on this line, or an empty list when the chosen construct does
     * not start here. null is returned only after Errors.fail in the link-definition branch.
     */
    override fun getSpec(lineInfo: LineInfo, state: ParserState, context: ContextInfo): List<Any>? {
        return when (kind.toInt()) {
            0 -> {
                // The elvis return leaves getSpec itself with an empty list when there is no valid
                // marker.
                val range = headingMarkerRange(lineInfo) ?: return emptyList()
                val start = context.constraints
                val contentEnd = range.last
                val raw = lineInfo.content()
                val offset = lineInfo.offset
                // Scans back from the end of the raw text over trailing whitespace, never going
                // past the last opening mark (contentEnd).
                var j = raw.length - 1
                while (j > contentEnd && Whitespace.isWhitespace(raw[j])) {
                    j--
                }
                // Then it steps over a closing run of '#' marks. The run stops at a '#' that is
                // preceded by a backslash.
                while (j > contentEnd) {
                    if (raw[j] == '#' && raw[j - 1] != '\\') {
                        j--
                    } else {
                        break
                    }
                }
                // The closing run is dropped only when whitespace separates it from the text. "##
                // Title ##" ends at offset + 9, while "## Title#" keeps its '#' and ends at offset
                // + 9 as well, which is its full length. finalEnd is shifted by offset, while
                // range stays relative to content().
                val finalEnd = if (j + 1 < raw.length && Whitespace.isWhitespace(raw[j]) && raw[j + 1] == '#') {
                    offset + (j + 1)
                } else {
                    offset + raw.length
                }
                val path = lineInfo.lineEnd()
                listOf<Any>(AtxHeadingBlock(start, state, range, finalEnd, path))
            }

            1 -> {
                val nextConstraints = context.nextConstraints
                val constraints = context.constraints
                // The line is rejected when the indent that nextConstraints give for its text lies
                // beyond its content column.
                if (ValueIterator.indentOf(nextConstraints, lineInfo.text) > lineInfo.column) {
                    emptyList()
                } else {
                    val nextOffset = lineInfo.nextLineOffset()
                    if (nextOffset != null) {
                        // The line reached through nextLineOffset is the one checked for code
                        // indentation. A missing offset or a failed advance gives no block.
                        val target = lineInfo.advance(nextOffset)
                        if (target == null) {
                            emptyList()
                        } else {
                            val targetText = target.text
                            // indent is where the constraints place content. With indent 0, a
                            // column of 4 passes, and a column of 2 passes only if
                            // targetText[0..2] contains a tab.
                            val indent = ValueIterator.indentOf(constraints, targetText)
                            val targetColumn = target.column
                            // Needs four columns of indent unless a tab occurs in the indent
                            if (targetColumn < indent + 4 && (indent..targetColumn).none { targetText[it] == '\t' }) {
                                return emptyList()
                            }
                            listOf(IndentedCodeBlock(constraints, lineInfo, state))
                        }
                    } else {
                        emptyList()
                    }
                }
            }

            2 -> {
                val constraints = context.constraints
                // A table starts only when this line opens no new container, that is, when
                // nextConstraints equals constraints.
                if (context.nextConstraints != constraints) {
                    emptyList()
                } else {
                    val columns = tableColumnCount(constraints, lineInfo)
                    if (columns != null) {
                        listOf(TableBlock(lineInfo, constraints, state, columns))
                    } else {
                        emptyList()
                    }
                }
            }

            3 -> {
                val constraints = context.constraints
                // A rule line becomes a SimpleBlock with 1 as its last argument.
                if (isRuleLine(constraints, lineInfo)) {
                    val blockRange = BlockRange(state)
                    listOf(SimpleBlock(constraints, blockRange, 1))
                } else {
                    emptyList()
                }
            }

            4 -> {
                val constraints = context.constraints
                val offset = lineInfo.offset
                // A link definition must start exactly at the indent the constraints give for this
                // line.
                if (lineInfo.column == ValueIterator.indentOf(constraints, lineInfo.text)) {
                    // Scanning uses absolute positions in the whole source string, starting at
                    // offset, so the label, destination and title may run onto later lines.
                    val source = lineInfo.lines.source as String
                    var i = offset
                    for (n in 0 until 3) {
                        if (i < source.length && source[i] == ' ') {
                            i++
                        }
                    }
                    // Bracketed label, which may not span a blank line
                    val label: IntRange? = run {
                        // The label starts at '[' and ends at the first unescaped ']'. An
                        // unescaped '[' inside the label, or the end of the source, gives null.
                        if (i < source.length && source[i] == '[') {
                            var pos = i + 1
                            var steps = 1
                            var hasContent = false
                            scan@ while (true) {
                                // steps caps the label at 999 counted characters. An escape and
                                // the character it escapes count as one.
                                if (steps < 1000) {
                                    if (pos >= source.length) {
                                        break
                                    }
                                    var ch = source[pos]
                                    if (ch != '[' && ch != ']') {
                                        // A backslash makes the following character, including a
                                        // bracket, plain label text.
                                        if (ch == '\\') {
                                            pos++
                                            if (pos >= source.length) {
                                                break
                                            }
                                            ch = source[pos]
                                        }
                                        // A line break is either LF or a CR not followed by LF. A
                                        // CR that comes before an LF is handled when the LF itself
                                        // is reached.
                                        if (ch == '\n' || (ch == '\r' && !(pos + 1 < source.length && source[pos + 1] == '\n'))) {
                                            var look = pos + 1
                                            // The look-ahead for a blank line is limited to the
                                            // steps still left in the label budget.
                                            val limit = minOf(source.length, 999 - steps + look)
                                            while (true) {
                                                if (look >= limit) {
                                                    // Whitespace that runs on to the end of the source
                                                    // rejects the label. Reaching only the budget limit
                                                    // lets scanning go on.
                                                    if (limit == source.length) {
                                                        break@scan
                                                    }
                                                    break
                                                }
                                                val next = source[look]
                                                // Another line break after only spaces and tabs
                                                // means a blank line, so the label is rejected.
                                                if (next == '\n' || next == '\r') {
                                                    break@scan
                                                }
                                                if (next != ' ' && next != '\t') {
                                                    break
                                                }
                                                look++
                                            }
                                        }
                                        if (!Whitespace.isWhitespace(ch)) {
                                            hasContent = true
                                        }
                                        pos++
                                        steps++
                                        continue
                                    }
                                }
                                // The range covers both brackets. "[]" and "[  ]" give null
                                // because hasContent never became true.
                                if (hasContent && pos < source.length && source[pos] == ']') {
                                    return@run IntRange(i, pos)
                                }
                                break
                            }
                        }
                        null
                    }
                    var ranges: ArrayList<IntRange>? = null
                    if (label != null) {
                        // The colon must follow the closing bracket directly. Whitespace,
                        // including newlines as far as skipWhitespace allows, may come between the
                        // colon and the destination.
                        val colon = label.last + 1
                        if (colon < source.length && source[colon] == ':') {
                            val destStart = TextScanner.skipWhitespace(label.last + 2, source)
                            // Destination, either in angle brackets or with balanced parentheses
                            val destination: IntRange? = run {
                                if (destStart < source.length) {
                                    // The angle form runs to the first '>' and includes both
                                    // brackets. A '<', space, tab or newline inside it ends the
                                    // scan with no destination.
                                    if (source[destStart] == '<') {
                                        var pos = destStart + 1
                                        while (pos < source.length && pos - destStart <= 999) {
                                            val ch = source[pos]
                                            if (ch == '>') {
                                                return@run IntRange(destStart, pos)
                                            }
                                            if (ch == '<' || ch == '>' || ch == ' ' || ch == '\t' || ch == '\n') {
                                                break
                                            }
                                            // A backslash carries the scan past the character it
                                            // escapes, unless that character is a space, tab or
                                            // newline.
                                            if (ch == '\\') {
                                                val escaped = pos + 1
                                                if (escaped < source.length) {
                                                    val next = source[escaped]
                                                    if (next != ' ' && next != '\t' && next != '\n') {
                                                        pos = escaped
                                                    }
                                                }
                                            }
                                            pos++
                                        }
                                    } else {
                                        var pos = destStart
                                        var inParens = false
                                        while (true) {
                                            if (pos < source.length) {
                                                if (pos - destStart > 999) {
                                                    return@run null
                                                }
                                                val ch = source[pos]
                                                if (ch != ' ' && ch != '\t' && ch != '\n' && ch > '\u001b') {
                                                    // Only one level of parentheses is tracked. A second
                                                    // '(' inside them, or a ')' with none open, ends the
                                                    // destination just before it.
                                                    if (ch == '(') {
                                                        if (!inParens) {
                                                            inParens = true
                                                            pos++
                                                            continue
                                                        }
                                                    } else {
                                                        if (ch != ')') {
                                                            if (ch == '\\') {
                                                                val escaped = pos + 1
                                                                if (escaped < source.length) {
                                                                    val next = source[escaped]
                                                                    if (next != ' ' && next != '\t' && next != '\n') {
                                                                        pos = escaped
                                                                    }
                                                                }
                                                            }
                                                            pos++
                                                            continue
                                                        }
                                                        if (inParens) {
                                                            inParens = false
                                                            pos++
                                                            continue
                                                        }
                                                    }
                                                }
                                            }
                                            // When the destination ends, the range is inclusive up
                                            // to the character before pos, and an empty
                                            // destination gives null.
                                            if (destStart == pos) {
                                                return@run null
                                            }
                                            return@run IntRange(destStart, pos - 1)
                                        }
                                    }
                                }
                                null
                            }
                            if (destination != null) {
                                val titleStart = TextScanner.skipWhitespace(destination.last + 1, source)
                                // Optional title in quotes or parentheses, which may not span a blank line
                                val title: IntRange? = run {
                                    if (titleStart < source.length) {
                                        // A title opens with a single quote, a double quote or
                                        // '(', and must close with the matching quote or ')'. Any
                                        // other character means there is no title.
                                        val closing = when (source[titleStart]) {
                                            '\'' -> '\''
                                            '"' -> '"'
                                            '(' -> ')'
                                            else -> return@run null
                                        }
                                        var blankLine = false
                                        var pos = titleStart + 1
                                        while (pos < source.length) {
                                            if (pos - titleStart > 999) {
                                                return@run null
                                            }
                                            val ch = source[pos]
                                            if (ch == closing) {
                                                return@run IntRange(titleStart, pos)
                                            }
                                            // Two newlines with only spaces and tabs between them
                                            // form a blank line, and a blank line inside the title
                                            // rejects it.
                                            if (ch == '\n') {
                                                if (blankLine) {
                                                    return@run null
                                                }
                                                blankLine = true
                                            } else if (ch != ' ' && ch != '\t') {
                                                blankLine = false
                                            }
                                            if (ch == '\\') {
                                                val escaped = pos + 1
                                                if (escaped < source.length) {
                                                    val next = source[escaped]
                                                    if (next != ' ' && next != '\t' && next != '\n') {
                                                        pos = escaped
                                                    }
                                                }
                                            }
                                            pos++
                                        }
                                    }
                                    null
                                }
                                // The order of the ranges is significant, because a range's index
                                // decides its token type below: label, then destination, then
                                // title.
                                val found = ArrayList<IntRange>()
                                found.add(label)
                                found.add(destination)
                                if (title != null) {
                                    // The title is kept only if nothing but spaces and tabs follow
                                    // it before a newline or the end of the source. Otherwise the
                                    // definition ends at the destination.
                                    var pos = title.last + 1
                                    while (pos < source.length) {
                                        val ch = source[pos]
                                        if (ch != ' ' && ch != '\t') {
                                            break
                                        }
                                        pos++
                                    }
                                    if (pos >= source.length || source[pos] == '\n') {
                                        found.add(title)
                                    }
                                }
                                ranges = found
                            }
                        }
                    }
                    if (ranges == null) {
                        emptyList()
                    } else {
                        // length runs from offset through the last kept range. "[a]: /u" at offset
                        // 10 has its label at 10..12 and its destination at 15..16, so length is
                        // 7.
                        val length = ranges.last().last - offset + 1
                        val following = lineInfo.advance(length)
                        // The definition is rejected when the position after it, reached with
                        // advance, has a column other than -1 and a non-null nextLineOffset.
                        if (following != null && following.column != -1 && following.nextLineOffset() != null) {
                            emptyList()
                        } else {
                            // Tokens are added only after every check has passed, so a rejected
                            // definition leaves the state untouched. Each span's end is one past
                            // the range's inclusive last index.
                            for ((group, range) in ranges.withIndex()) {
                                val span = IntRange(range.first, range.last + 1)
                                val type = when (group) {
                                    0 -> Tokens.linkLabel
                                    1 -> Tokens.linkDestination
                                    2 -> Tokens.linkTitle
                                    else -> {
                                        Errors.fail("There are no more than three groups in this regex")
                                        return null
                                    }
                                }
                                state.addTokens(listOf(TokenSpan(span, type)))
                            }
                            val blockRange = BlockRange(state)
                            listOf(LinkDefinitionBlock(constraints, blockRange, offset + length))
                        }
                    }
                } else {
                    emptyList()
                }
            }

            else -> {
                val constraints = context.constraints
                val nextConstraints = context.nextConstraints
                // A list item starts when the line's content sits at the constraint indent and
                // this line opens a new container.
                if (lineInfo.column == ValueIterator.indentOf(constraints, lineInfo.text)) {
                    if (nextConstraints != constraints) {
                        val marker = nextConstraints.markers.lastOrNull()
                        // A container whose last marker is '>' is excluded. So is one whose last
                        // marker flag is not true.
                        if (marker == null || marker != '>') {
                            if (nextConstraints.markerFlags.lastOrNull() == true) {
                                val blocks = ArrayList<Any>()
                                // A MarkerListBlock is added only when the innermost open block is
                                // not already one. The item then joins the existing list instead
                                // of starting a second one.
                                if (context.openBlocks.lastOrNull() !is MarkerListBlock) {
                                    val listRange = BlockRange(state)
                                    val markerChar = nextConstraints.markers.lastOrNull()!!
                                    blocks.add(MarkerListBlock(nextConstraints, listRange, markerChar))
                                }
                                val blockRange = BlockRange(state)
                                blocks.add(SimpleBlock(nextConstraints, blockRange, 2))
                                return blocks
                            }
                        }
                    }
                    emptyList()
                } else {
                    emptyList()
                }
            }
        }
    }

    /**
     * This runs the same tests getSpec uses for kinds 0, 2 and 3. Kind 1, kind 4 and list items
     * always give false here.
     */
    override fun accepts(document: DocumentContext, lineInfo: LineInfo): Boolean {
        return when (kind.toInt()) {
            0 -> headingMarkerRange(lineInfo) != null
            1 -> false
            2 -> tableColumnCount(document, lineInfo) != null
            3 -> isRuleLine(document, lineInfo)
            else -> false
        }
    }
}
