/*
 * Tokenizes Markdown with a table-driven automaton over the shared MarkdownReader buffer.
 * nextToken walks DELTA and OFFSET transitions from reader.pos and keeps the longest accepting
 * match. It rewinds pos to the end of that match and maps the accepted state through TABLE to an
 * action code. An action either returns a token, shortens the match through pushback, switches
 * reader.runMode using modeStack, or (codes 23 to 44) drops the match and scans again. advance
 * wraps nextToken for callers, recording tokenEnd and folding back-to-back repeats of STOP_TOKENS
 * into one step.
 */
package unnamed

import java.util.BitSet

/**
 * Markdown lexer that wraps MarkdownReader with token navigation (advance/nextToken)
 * and merging of repeated tokens.
 */
class MarkdownLexer(val reader: MarkdownReader) {

  /**
   * Compared with each newly scanned token in advance; repeats are merged only while this is
   * non-null.
   */
  var previousToken: DelimiterType? = null
  var token: DelimiterType? = null
  var tokenStart: Int = 0
  var line: Int = 0
  var column: Int = 0
  /**
   * Set by advance from reader.start plus reader.length, read before nextToken rescans and
   * overwrites start.
   */
  var tokenEnd: Int = 0
  var text: String = ""

  /**
   * Scans and returns the next token, or null at the end of input.
   */
  fun nextToken(): DelimiterType? {
    // Tables are cached in locals; sz and input are reloaded from the reader when a scan runs past
    // the end of the buffer.
    val modeStack = reader.modeStack
    val opts = reader.opts
    var sz = reader.sz
    var input = reader.input
    val delta = MarkdownReader.DELTA
    val offset = MarkdownReader.OFFSET
    val accepting = MarkdownReader.ACCEPTING

    while (true) {
      var currentPos = reader.pos
      reader.start = currentPos
      reader.mark = currentPos
      // Each scan begins in the start state for the current run mode. Bit 1 of ACCEPTING marks
      // accepting states, and an endMatchState of -1 means nothing has been accepted yet.
      var endMatchState = MarkdownReader.LEX_STATE[reader.runMode]
      reader.state = endMatchState
      var endMatchPos = currentPos
      if ((accepting[endMatchState] and 1) != 1) {
        endMatchState = -1
      }
      var codePoint: Int

      // Longest-match loop: each step decodes one code point (two chars for a surrogate pair) and
      // indexes DELTA at OFFSET[state] plus the code point's class. A -1 transition ends the loop.
      // Each accepting state reached updates endMatchPos, and a state that also has bit 8 set ends
      // the scan at once without trying for a longer match.
      while (true) {
        // Running past sz ends the scan with codePoint -1; unless eof is already set, mark records
        // how far the scan got and pos falls back to the last accepted position.
        if (currentPos >= sz) {
          if (!reader.eof) {
            reader.mark = currentPos
            reader.pos = endMatchPos
            input = reader.input
            sz = reader.sz
          }
          codePoint = -1
          break
        }
        codePoint = Character.codePointAt(input, currentPos)
        currentPos += Character.charCount(codePoint)

        val transitionIndex = offset[reader.state] + ConfigTagHelper.lookupCodePoint(codePoint)
        val nextState = delta[transitionIndex]
        if (nextState == -1) {
          break
        }
        reader.state = nextState
        val attributes = accepting[nextState]
        if ((attributes and 1) != 1) {
          continue
        }
        endMatchPos = currentPos
        endMatchState = nextState
        if ((attributes and 8) == 8) {
          break
        }
      }

      // Characters read beyond the last accepted state are not consumed; the next scan starts from
      // here.
      reader.pos = endMatchPos

      // Input counts as finished only when the buffer ran out and mark still equals start, as in a
      // scan that begins exactly at sz.
      if (codePoint == -1 && reader.start == reader.mark) {
        reader.eof = true
        return null
      }
      // TABLE turns the accepting state into an action code; with no accepted state, the -1
      // reaches the else branch and an Error is thrown.
      val ret = if (endMatchState >= 0) MarkdownReader.TABLE[endMatchState] else endMatchState

      when (ret) {
        1 -> {
          // Passes the full match length to pushback, pops the reader state and scans again
          // without returning a token.
          reader.pushback(reader.length)
          reader.popState()
          continue
        }
        2 -> return NameConstants.END_OF_INPUT
        3 -> return NameConstants.TEXT
        4 -> return NameConstants.SOFT_BREAK
        5 -> {
          // Split a line break run at its first newline
          val lit = reader.input.subSequence(reader.start, endMatchPos).toString()
          // Example: two spaces then a newline gives indx 2 and HARD_BREAK; one space then a
          // newline gives indx 1 and SOFT_BREAK; a match starting with the newline takes the else
          // branch.
          val indx = lit.indexOf("\n")
          if (indx >= 2) {
            reader.pushback(reader.length - indx)
            return NameConstants.HARD_BREAK
          } else if (indx > 0) {
            reader.pushback(reader.length - indx)
            return NameConstants.SOFT_BREAK
          } else {
            // For a leading newline, mode 8 (entered by action 12) is left first. count then finds
            // the next newline after position 0; if the match has none, runMode is reset to 0 and
            // pushback gets length minus 1.
            if (reader.runMode == 8) reader.popState()

            var count = 1
            while (count < reader.length && reader.peekChar(count) != '\n') {
              count++
            }

            if (count != reader.length) {
              reader.pushback(reader.length - count)
            } else {
              reader.runMode = 0
              reader.pushback(reader.length - 1)
            }
          }
          return NameConstants.BLOCK_END
        }
        6 -> return NameConstants.ESCAPE
        7 -> {
          // The token type comes from the first character of the match.
          return ConfigTagHelper.getDelimiterType(reader.peekChar(0))
        }
        8 -> {
          // Actions 8, 9, 11, 12, 13 and 17 yield their token only when reader.atBoundary() holds
          // and otherwise return opts.failure.
          if (reader.atBoundary()) return MarkdownTokens.HTML_TAG
          return opts.failure
        }
        9 -> {
          if (reader.atBoundary()) return NameConstants.STRONG_OPEN
          return opts.failure
        }
        10 -> return NameConstants.ENTITY
        11 -> {
          if (reader.atBoundary()) return MarkdownTokens.IMAGE_OPEN
          return opts.failure
        }
        12 -> {
          if (reader.atBoundary()) {
            // Saves the opening match length in modeBack and pushes the old runMode, which action
            // 14 later pops back.
            reader.modeBack = reader.length
            modeStack.add(reader.runMode)
            reader.runMode = 8
            return NameConstants.BLOCK_START
          }
          return opts.failure
        }
        13 -> {
          if (reader.atBoundary()) return MarkdownTokens.LINK_TEXT_CLOSE
          return opts.failure
        }
        14 -> {
          // Counts only when the first character equals opts.delimiter. In mode 8 one stack entry
          // is dropped first, and the next entry becomes runMode. The stack holds boxed values,
          // hence the Number cast.
          if (reader.peekChar(0) == opts.delimiter) {
            if (reader.runMode == 8) modeStack.pop()
            reader.runMode = (modeStack.pop() as Number).toInt()
            return ConfigTagHelper.getDelimiterType(reader.peekChar(0))
          }
          return opts.failure
        }
        15 -> {
          // Only a match exactly as long as the saved modeBack clears it and pops the reader
          // state.
          if (reader.length == reader.modeBack) {
            reader.modeBack = 0
            reader.popState()
          }
          return NameConstants.BLOCK_START
        }
        16 -> {
          // Consume exactly one code point from the token start
          reader.pos = Character.offsetByCodePoints(input, reader.start, 1)
          return NameConstants.HARD_BREAK
        }
        17 -> {
          if (reader.atBoundary()) return NameConstants.TEXT
          return opts.failure
        }
        18 -> return NameConstants.AUTOLINK_URL
        19 -> return reader.closeWith(NameConstants.EMPHASIS_DELIM)
        20 -> return reader.closeWith(NameConstants.STRONG_DELIM)
        21 -> {
          // Trim trailing punctuation, unbalanced ')' and extra '/' from an autolink
          var i = reader.length
          // i is the length being kept and pos is the character under test; each trimmed character
          // moves both one step left.
          var pos = i - 1
          if (reader.peekChar(pos) != '/') {
            var par = -1
            code@ while (pos >= 0) {
              val c = reader.peekChar(pos)
              when {
                c == ')' -> {
                  // On the first ')', par counts ')' minus '(' leftwards until they balance, and
                  // each trailing ')' is dropped only while par stays positive. Example: for x(y))
                  // par starts at 1, so one ')' is trimmed and x(y) remains.
                  if (par == -1) {
                    par = 0
                    for (k in pos downTo 0) {
                      val p = reader.peekChar(k)
                      if (p == ')') {
                        par++
                      } else if (p == '(') {
                        par--
                        if (par <= 0) {
                          break
                        }
                      }
                    }
                  }
                  if (par <= 0) break@code
                  par--
                }
                c == ';' -> {
                  // A ';' preceded by letters or digits and then '&' trims the whole entity, so
                  // x&amp; keeps only x; any other ';' is trimmed like punctuation.
                  var ind = pos - 1
                  val end = ind
                  while (ind >= 0) {
                    val p = reader.peekChar(ind)
                    if (p in 'a'..'z' ||
                      p in 'A'..'Z' ||
                      p in '0'..'9'
                    ) {
                      ind--
                      continue
                    }
                    break
                  }
                  // Skip a whole entity reference such as "&amp;"
                  if (ind in 0 until end && reader.peekChar(ind) == '&') {
                    i = ind
                    pos = i - 1
                    continue@code
                  }
                }
                else -> {
                  // Only characters from this punctuation set are trimmed; anything else ends the
                  // scan.
                  if (".,:!?\"'*_~]`".indexOf(c) == -1) {
                    break@code
                  }
                }
              }
              i = pos
              pos = i - 1
            }
            reader.pushback(reader.length - i)
          } else {
            // Repeated trailing slashes are cut to one: for a// the test at i-2 sees '/' once, so
            // i drops by one and a/ remains.
            while (reader.peekChar(i - 2) == '/') {
              i--
            }
            reader.pushback(reader.length - i)
          }
          return MarkdownTokens.AUTOLINK_END
        }
        22 -> {
          // Mark accepting positions forward, then back off to the last one
          var transitionPos = reader.start
          // avail is reallocated only when missing or no larger than the input, so a bit exists
          // for every offset up to input.length.
          val availability = reader.avail
          if (availability == null || availability.capacity <= input.length) {
            reader.avail = SizedBitSet(input.length + 1)
          }
          val bits: BitSet = reader.avail!!
          // Forward pass from state 5 over start..pos sets each offset's bit to whether the state
          // reached there accepts. Offsets after the automaton dies, up through pos, are cleared
          // below.
          var currentState = 5
          var transitionChar: Int
          while (currentState != -1) {
            if (transitionPos >= reader.pos) {
              bits.set(transitionPos, (accepting[currentState] and 1) == 1)
              transitionPos++
              break
            }
            bits.set(transitionPos, (accepting[currentState] and 1) == 1)
            transitionChar = Character.codePointAt(input, transitionPos)
            transitionPos += Character.charCount(transitionChar)
            val transitionIndex =
              offset[currentState] + ConfigTagHelper.lookupCodePoint(transitionChar)
            currentState = delta[transitionIndex]
          }
          while (transitionPos <= reader.pos) {
            bits.clear(transitionPos)
            transitionPos++
          }
          // Backward pass from state 6 steps left from pos until an offset is both marked by the
          // forward pass and accepting for the backward state; pos moves there and the shortened
          // match is returned as TEXT.
          var len = reader.pos
          currentState = 6
          while (!bits.get(len) || (accepting[currentState] and 1) != 1) {
            transitionChar = Character.codePointBefore(input, len)
            len -= Character.charCount(transitionChar)
            val transitionIndex =
              offset[currentState] + ConfigTagHelper.lookupCodePoint(transitionChar)
            currentState = delta[transitionIndex]
          }
          reader.pos = len
          return NameConstants.TEXT
        }
        in 23..44 -> continue
        else -> throw Error(MarkdownReader.ERROR_MESSAGES.getOrElse(1) { MarkdownReader.ERROR_MESSAGES[0] })
      }
    }
  }

  /**
   * Advances to the next token, skipping repeats of the previous token when it is a stop token.
   * Updates both the current token and tokenEnd position.
   */
  fun advance() {
    // Repeats of previousToken are scanned past only when it is in STOP_TOKENS, so consecutive
    // TEXT matches, for example, advance as one step.
    do {
      val start = reader.start
      tokenEnd = start + reader.length
      token = nextToken()
    } while (token == previousToken && previousToken != null && STOP_TOKENS.contains(previousToken))
  }

  companion object {
    /**
     * Only these kinds are folded when repeated; tokens outside the set, such as BLOCK_START, are
     * returned each time.
     */
    val STOP_TOKENS = setOf(
      NameConstants.TEXT,
      NameConstants.SOFT_BREAK,
      NameConstants.ESCAPE_START,
      NameConstants.CODE_SPAN_DELIM,
      NameConstants.LINK_OPEN,
      NameConstants.LINK_CLOSE,
      NameConstants.STRONG_DELIM,
      NameConstants.EMPHASIS_DELIM,
      NameConstants.HEADING_DELIM
    )
  }
}
