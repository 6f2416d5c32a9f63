/*
 * Finds inline spans in a token stream, in one of two modes fixed at construction. In the first
 * mode, an OPENING token followed by one of the given token types starts an ENCLOSED run that ends
 * at the next CLOSING token, and positions outside such spans are merged into contiguous delimiter
 * ranges. In the second mode, runs of emphasis marks, EQUALS and TILDE tokens become a flat stack
 * of per-token entries. Closers are then paired with openers under a rule-of-three check with
 * per-marker search floors. Finally, the pairs are turned into EMPHASIS, STRONG, HIGHLIGHT or
 * STRIKETHROUGH runs.
 */
package unnamed

/**
 * kind selects the mode and fixes how value is cast in parse: 0 means a List<TokenType> of types
 * allowed after an OPENING token, and any other value means an Array<DelimiterType>. The private
 * constructor lets only the two secondary constructors pair them.
 */
class EmphasisParser private constructor(val kind: Byte, val value: Any) : InlineParser {
    constructor(emphasis: List<TokenType>) : this(0, emphasis)

    constructor(run: Array<DelimiterType>) : this(1, run)

    override fun parse(router: EventRouter, ranges: List<IntRange>): EmphasisResult {
        when (kind) {
            0.toByte() -> {
                val emphasis = value as List<TokenType>
                val result = EmphasisResult()
                var tokens = TokenCursor(router, ranges)
                // -239 serves as the mark that no position has been seen and no range has begun;
                // the checks inside and after the loop test prevRunStart against it.
                var prevPos = -239;
                var prevRunStart = -239;
                val delimRuns = ArrayList<IntRange>()
                while (true) {
                    val startPos = tokens.position

                    val current = tokens.current()
                    if (current == null) {
                        break
                    }

                    // Only an OPENING token whose next token's type is in emphasis starts an
                    // enclosed span; every other token counts as a plain position.
                    val mDelim = if (current == TokenTypes.OPENING) {
                        tokens.peek()
                    } else {
                        null
                    }

                    if (mDelim != null && emphasis.contains(mDelim)) {
                        // Skips to the next CLOSING token; if the stream ends first, no run is
                        // recorded.
                        while (tokens.current() != TokenTypes.CLOSING && tokens.current() != null) {
                            tokens = tokens.advance()
                        }

                        if (tokens.current() == TokenTypes.CLOSING) {
                            // The run covers the OPENING token through one past the CLOSING one:
                            // OPENING at 4 and CLOSING at 9 give 4..10.
                            result.runs.add(TextRun(startPos..tokens.position + 1, ElementTypes.ENCLOSED))
                        }
                    } else {
                        // Consecutive plain positions share one range, and a gap closes it.
                        // Positions 3, 4, 5 then 8: at 8, prevPos + 1 is 6, so 3..5 is stored and
                        // a new range starts at 8. Tokens inside an enclosed span never update
                        // prevPos, so they split ranges.
                        if (prevPos + 1 != startPos) {
                            if (prevRunStart != -239) {
                                val range = prevRunStart..prevPos;
                                delimRuns.add(range);
                            }
                            prevRunStart = startPos
                        }
                        prevPos = startPos
                    }

                    tokens = tokens.advance()
                }

                // Flushes the range still open at the end; with no plain positions nothing is
                // added.
                if (prevRunStart != -239) {
                    delimRuns.add(prevRunStart..prevPos)
                }

                result.setDelimiterRanges(delimRuns)
                return result
            }

            else -> {
                // Scanning phase: each delimiter token becomes its own DelimiterRun entry in
                // stack, in token order, carrying the flags of the run it belongs to.
                val run = value as Array<DelimiterType>
                val result = EmphasisResult()
                var tokens: Cursor = TokenCursor(router, ranges)
                val stack = ArrayList<DelimiterRun>()
                lol@ while (tokens.current() != null) {
                    // total counts the tokens consumed by all delimiter types at this spot; if
                    // none matched, the cursor moves one token so the loop always progresses.
                    var total = 0

                    // Delimiter types are tried in array order, each at the cursor left by the
                    // previous one, so a run of one kind directly followed by another kind is
                    // handled in the same pass.
                    for (delimiter in run) {
                        var i = 0

                        if (delimiter.kind == 0.toByte()) {
                            if (tokens.current() == TokenTypes.EMPHASIS_MARK) {
                                // A run of emphasis marks continues only while the character stays
                                // the same, so '*' and '_' side by side form separate runs.
                                val type = tokens.router.charAtOrNul(tokens.lookahead(0).position)
                                i = 1
                                var lastDelim = tokens;
                                // At most 50 further tokens are joined, so a run holds at most 51
                                // entries; the rest start a new run on the next pass.
                                for (j in 0..49) {
                                    if (lastDelim.peek() != TokenTypes.EMPHASIS_MARK) {
                                        break
                                    }

                                    if (lastDelim.advance()
                                            .let { it.router.charAtOrNul(it.lookahead(0).position) } != type
                                    ) {
                                        break
                                    }

                                    lastDelim = lastDelim.advance()
                                    i++
                                }

                                // Open and close flags are computed once per run from its first
                                // and last token, and every entry of the run shares them along
                                // with the run length i.
                                val (canOpen, canClose) = DelimiterType.match(router, tokens, lastDelim, type == '*')
                                for (j in 0 until i) {
                                    stack.add(
                                        DelimiterRun(
                                            TokenTypes.EMPHASIS_MARK,
                                            tokens.position + j,
                                            i,
                                            canOpen,
                                            canClose,
                                            type,
                                        )
                                    )
                                }
                            }
                        } else if (delimiter.kind == 1.toByte()) {
                            if (tokens.current() == ExtraTokenTypes.EQUALS) {
                                i = 1
                                var lastDelim = tokens;
                                for (j in 0..49) {
                                    if (lastDelim.peek() != ExtraTokenTypes.EQUALS) {
                                        break
                                    }

                                    lastDelim = lastDelim.advance()
                                    i++
                                }


                                // Equals and tilde runs store count 0, so the rule-of-three test
                                // later always lets them pair; the marker char keeps the kinds
                                // apart.
                                val (canOpen, canClose) = DelimiterType.match(router, tokens, lastDelim, true)
                                for (j in 0 until i) {
                                    stack.add(
                                        DelimiterRun(
                                            ExtraTokenTypes.EQUALS,
                                            tokens.position + j,
                                            count = 0,
                                            canOpen,
                                            canClose,
                                            '=',
                                        )
                                    )
                                }
                            }
                        } else {
                            if (tokens.current() == ExtraTokenTypes.TILDE) {
                                i = 1
                                var lastDelim = tokens;
                                for (j in 0..49) {
                                    if (lastDelim.peek() != ExtraTokenTypes.TILDE) {
                                        break
                                    }

                                    lastDelim = lastDelim.advance()
                                    i++
                                }


                                val (canOpen, canClose) = DelimiterType.match(router, tokens, lastDelim, true)
                                for (j in 0 until i) {
                                    stack.add(
                                        DelimiterRun(
                                            ExtraTokenTypes.TILDE,
                                            tokens.position + j,
                                            count = 0,
                                            canOpen,
                                            canClose,
                                            '~',
                                        )
                                    )
                                }
                            }
                        }

                        // Moves past the recorded run; if the stream ends partway, the whole scan
                        // stops through the label.
                        total += i
                        for (j in 0 until i) {
                            tokens = if (tokens.current() != null) {
                                tokens.advance()
                            } else {
                                break@lol
                            }
                        }
                    }
                    if (total == 0) {
                        tokens = tokens.advance()
                    }
                }


                // openDelimsStack[k] is how many entries to skip when stepping back from k, so
                // searches jump over already paired stretches instead of revisiting them.
                val openDelimsStack = IntArray(stack.size)
                // For each marker char, this holds six search floors indexed by 3 * (canOpen ? 1 :
                // 0) + count % 3. A value of -1 means searching down to the first entry.
                val openDelimsMap = HashMap<Char, Array<Int>>()

                var previousPos = -2
                var currentDelim = 0

                for ((i, delim) in stack.withIndex()) {
                    // currentDelim is the first entry of the current same-marker run; it moves
                    // when the marker changes or the position is not adjacent to the previous one.
                    if (stack[currentDelim].marker != delim.marker || previousPos != delim.position - 1) {
                        currentDelim = i
                    }

                    previousPos = delim.position

                    if (!delim.canClose) {
                        continue
                    }

                    val type = delim.marker

                    if (!openDelimsMap.containsKey(type)) {
                        openDelimsMap[type] = Array(6) {
                            -1
                        }
                    }

                    // Openers at or below this index were already ruled out for closers of the
                    // same marker and class.
                    var bottom = openDelimsMap[type]!![(3 * if (delim.canOpen) 1 else 0) + (delim.count % 3)]
                    // The search starts just before the closer's own run, minus that run's skip,
                    // so entries of the closer's own run are not tried first.
                    var potentialOpenerPos = currentDelim - openDelimsStack[currentDelim] - 1

                    var openerPos = potentialOpenerPos
                    while (openerPos > bottom) {
                        val potentialOpener = stack[openerPos]

                        if (potentialOpener.marker == type) {
                            // An opener must be able to open and still be unpaired. The rule of
                            // three applies unless the opener cannot close and the closer cannot
                            // open: counts 1 and 2 sum to 3 and are refused, while 3 and 3 pass as
                            // both are multiples of 3.
                            if (potentialOpener.canOpen && potentialOpener.match < 0 &&
                                (!potentialOpener.canClose && !delim.canOpen ||
                                    (potentialOpener.count + delim.count) % 3 != 0 ||
                                    potentialOpener.count % 3 == 0 && delim.count % 3 == 0)
                            ) {
                                // Match!
                                openDelimsStack[openerPos] = if (
                                    openerPos > 0 &&
                                    !stack[openerPos - 1].canOpen
                                ) {
                                    // An opener whose left neighbour cannot open inherits that
                                    // neighbour's skip plus one, so later searches jump over both
                                    // in one step.
                                    openDelimsStack[openerPos - 1] + 1
                                } else {
                                    0
                                }

                                // The closer's skip reaches past its opener and the opener's own
                                // skip: opener 2 with skip 0 and closer 5 give 3, so a later
                                // search from 5 lands on 1.
                                openDelimsStack[i] = i - openerPos + openDelimsStack[openerPos];
                                // Only the opener records the closer's index in match, and both
                                // entries lose the flag that would let them pair again in the
                                // other role.
                                delim.canOpen = false
                                potentialOpener.match = i
                                potentialOpener.canClose = false
                                // Resetting previousPos makes the next entry start a new run even
                                // if adjacent, so the next closer searches back from itself; -1
                                // below keeps the search floor unchanged.
                                previousPos = -2
                                potentialOpenerPos = -1
                                break
                            }
                        }

                        openerPos -= openDelimsStack[openerPos] + 1;
                    }

                    // With no opener found, this search's start becomes the floor for later
                    // closers of the same marker and class, so they do not rescan the same
                    // entries.
                    if (potentialOpenerPos != -1) {
                        openDelimsMap[type]!![(3 * (if (delim.canOpen) 1 else 0)) + (delim.count % 3)] =
                            potentialOpenerPos;
                    }
                }

                for (delimiter in run) {
                    if (delimiter.kind == 0.toByte()) {
                        // Walks the stack from the end; only entries with a recorded match, which
                        // are openers, produce runs.
                        var i = stack.size - 1
                        var skipNext = false
                        while (i >= 0) {
                            val delim = stack[i--]
                            if (skipNext) {
                                // this delimiter already belongs to the double run matched before
                                skipNext = false
                                continue
                            }
                            val type = delim.type
                            var startPos = delim.position
                            if (type === TokenTypes.EMPHASIS_MARK) {
                                val matchPos = delim.match
                                if (matchPos != -1) {
                                    // i + 1 is delim's index, since i was already decremented.
                                    // When DelimiterMatcher.matches accepts the pair, the run
                                    // starts one position earlier, ends two past the closer, and
                                    // the entry before is skipped. An opener at 4 with its closer
                                    // at 6 gives STRONG 3..8; otherwise it gives EMPHASIS 4..7.
                                    skipNext = DelimiterMatcher.matches(stack, i + 1, matchPos)
                                    if (skipNext) {
                                        startPos--
                                        result.runs.add(
                                            TextRun((startPos..stack[matchPos].position + 2), ElementTypes.STRONG))
                                    } else {
                                        result.runs.add(
                                            TextRun((startPos..stack[matchPos].position + 1), ElementTypes.EMPHASIS))
                                    }
                                }
                            }
                        }
                    } else if (delimiter.kind == 1.toByte()) {
                        // Walks from the last entry down to index 1. For each paired EQUALS
                        // opener, it counts nested layers outward while DelimiterMatcher.matches
                        // accepts.
                        var i = stack.size - 1
                        while (i > 0) {
                            val delim = stack[i];
                            if (delim.type === ExtraTokenTypes.EQUALS) {
                                if (delim.match != -1) {
                                    var matchPos = stack[i].match
                                    var matchCount = 1;
                                    // Each accepted step moves one opener left and one closer
                                    // right, so i and matchPos end on the outermost pair.
                                    while (DelimiterMatcher.matches(stack, i, matchPos)) {
                                        i--
                                        matchPos++
                                        matchCount++
                                    }

                                    // Exactly two layers make a highlight from the outermost
                                    // opener to one past the outermost closer: if the inner pair
                                    // is accepted, openers at 0 and 1 with closers at 3 and 4 give
                                    // 0..5.
                                    if (matchCount == 2) {
                                        result.runs.add(
                                            TextRun(
                                                (stack[i].position..stack[matchPos].position + 1),
                                                ExtraElementTypes.HIGHLIGHT
                                            )
                                        )
                                    }
                                }
                            }
                            i--
                        }
                    } else {
                        var i = stack.size - 1
                        while (i > 0) {
                            val delim = stack[i];
                            if (delim.type === ExtraTokenTypes.TILDE) {
                                if (delim.match != -1) {
                                    var matchPos = stack[i].match
                                    var matchCount = 1;
                                    while (DelimiterMatcher.matches(stack, i, matchPos)) {
                                        i--
                                        matchPos++
                                        matchCount++
                                    }

                                    // Tilde pairs of one or two layers become strikethrough with
                                    // the same span rule; three or more layers produce nothing.
                                    if (matchCount < 3) {
                                        result.runs.add(
                                            TextRun(
                                                (stack[i].position..stack[matchPos].position + 1),
                                                ExtraElementTypes.STRIKETHROUGH
                                            )
                                        )
                                    }
                                }
                            }
                            i--
                        }
                    }
                }

                return result
            }
        }
    }
}
