/*
 * For source types in SegmenterConfig.supportedTypes, lexes the prefix text from start to end into
 * indexed token spans and keeps the non-whitespace ones as a filtered list. It splits that list at
 * separator tokens and passes the pieces through a fixed chain of parsing rules. Nodes from all
 * rules, plus one span over the whole filtered range, are resolved into a single result; other
 * types go to the base class.
 */
package unnamed

internal class TextSegmenter(
    val owner: SegmenterConfig,
    prefix: String
) : OutputPrefixType(prefix, owner.options) {

    // For supported types, tokenizes the text between start and end and runs the parsing rules over the tokens.
    override fun splitSpans(source: MarkdownText, start: Int, end: Int): List<*> =
        if (source in SegmenterConfig.supportedTypes) {
            val options = owner.options

            // The scanner is reset to the start..end window in state 0, and the first token is
            // read before the loop.
            val scanner = TextScanner()
            val lexer = TextLexer(scanner)
            val text = prefix
            lexer.buffer = text
            lexer.start = start
            lexer.end = end
            scanner.text = text
            scanner.startRead = start
            scanner.currentPos = start
            scanner.markedPos = start
            scanner.atEof = false
            scanner.endRead = end
            scanner.state = 0
            lexer.token = lexer.readToken()
            lexer.tokenStart = scanner.startRead
            lexer.advance()

            val cache = TokenCache()
            val list = ArrayList<TokenSpan>()
            val spans = ArrayList<TokenSpan>()
            // Each token gets its list position as index, and non-whitespace tokens also get their
            // position in spans, while whitespace gets -1. For example, "a", " ", "b" gives
            // indices 0, 1, 2 and filtered indices 0, -1, 1.
            while (lexer.token != null) {
                val isEmpty = lexer.token == NameConstants.WHITE_SPACE
                list += TokenSpan(
                    lexer.token,
                    lexer.tokenStart,
                    lexer.tokenEnd,
                    list.size,
                    if (!isEmpty) spans.size else -1
                )
                if (!isEmpty) {
                    spans += list[list.size - 1]
                }

                val next = lexer.nextToken
                lexer.token = next
                lexer.tokenStart = lexer.tokenEnd
                if (next != null) {
                    lexer.advance()
                }
            }

            cache.tokens = list
            cache.filteredTokens = spans
            cache.text = lexer.buffer
            cache.range = IntRanges.range(lexer.start, lexer.end)

            // Both loops check that stored indices match list positions; a mismatch logs and
            // throws NullPointerException.
            for (i in list.indices) {
                if (list[i].index != i) {
                    DebugLog.fail("")

                    throw NullPointerException()
                }
            }

            for (i in spans.indices) {
                if (spans[i].filteredIndex != i) {
                    DebugLog.fail("")

                    throw NullPointerException()
                }
            }

            val fullRange = IntRange(0, cache.filteredTokens.size)
            // Split the token range at separator tokens
            val ranges = ArrayList<IntRange>()
            val last = fullRange.last
            var rangeStart = 0
            // With five filtered tokens and a separator at 2, this yields 0..1 and 3..5; adjacent
            // separators add no empty range.
            for (index in 0 until last) {
                if (TokenCursor(cache, index).type() == NameConstants.SEPARATOR) {
                    if (rangeStart < index) {
                        ranges.add(IntRange(rangeStart, index - 1))
                    }
                    rangeStart = index + 1
                }
            }
            if (rangeStart < last) {
                ranges.add(IntRange(rangeStart, last))
            }

            var line = ArrayList<Any?>()
            var input = ArrayList<Any?>()
            input.add(ranges)
            // input starts as one element, the ranges list. Each rule parses every element, its
            // nodes collect in line and its remaining pieces become the next rule's input, so rule
            // order matters.
            for (rule in ListFactory.asList(
                arrayOf<ParsingRule>(
                    CompositeRule(
                        ListFactory.asList(
                            arrayOf<MarkdownText>(NameConstants.DELIMITER, ExtraTokenTypes.DELIMITER)
                        )
                    ),
                    InlineRule(1),
                    InlineRule(3),
                    InlineRule(2),
                    InlineRule(0),
                    InlineRule(4),
                    CompositeRule(
                        arrayOf(NestedInlineRule(0), NestedInlineRule(2), NestedInlineRule(1))
                    )
                )
            )) {
                val nextList = ArrayList<Any?>()
                for (flankingSequence in input) {
                    flankingSequence as List<*>
                    val result = rule.parse(cache, flankingSequence)
                    line.addAll(result.nodes)
                    nextList.addAll(result.remaining)
                }
                input = nextList
            }

            val leaves = line +
                    listOf(
                        RangeSpan(
                            fullRange,
                            source
                        )
                    )
            // The resolver gets a new OutputPrefixType over the same text and options, and its
            // single result is wrapped in a list.
            val result = SpanResolver(
                OutputPrefixType(text, options),
                cache,
                options
            ).resolve(leaves)
            listOf(result)
        } else super.splitSpans(source, start, end)
}
