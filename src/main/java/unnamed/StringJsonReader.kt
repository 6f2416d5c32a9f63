/*
 * Reads JSON tokens from an in-memory string for the base reader, sharing a position index in
 * which -1 marks an exhausted or failed read. Each method skips space, newline, carriage return
 * and tab before examining a character and leaves position just past what it consumed. nextString
 * returns a plain substring when no backslash precedes the closing quote and hands off to unescape
 * otherwise; peekNamedValue looks ahead for a named value and restores position afterwards.
 */
package unnamed

class StringJsonReader (
    val input: String,
    wd: ScopeOwner2
) : AbstractJsonReader(wd) {
    /**
     * A length-5 input maps 4 to 4 and 5 to -1.
     */
    override fun validIndex(i: Int): Int =
        if (i < input.length) i else -1

    override fun skipWhitespace(): Int {
        var e: Int = position
        // Position -1 is returned without scanning.
        if (e == -1) return e
        while (e < input.length) {
            val charAt: Char = input.get(e)
            if (charAt != ' ' && charAt != '\n' && charAt != '\r' && charAt != '\t') {
                break
            }
            e = e + 1
        }
        position = e
        return e
    }

    /**
     * hasNextValue leaves position on the first non-whitespace character without consuming it, or
     * at input.length when only whitespace remains.
     */
    override fun hasNextValue(): Boolean {
        var e: Int = position
        if (e == -1) {
            return false
        }
        while (e < input.length) {
            val charAt: Char = input.get(e)
            if (charAt != ' ' && charAt != '\n' && charAt != '\r' && charAt != '\t') {
                position = e
                return isValueStart(charAt)
            }
            e = e + 1
        }
        position = e
        return false
    }

    override fun nextString(): String {
        expect('\"')
        val startIndex: Int = position
        // For the input "ab" in quotes, expect leaves position at 1, firstQuote is 3, the result
        // is ab, and position ends at 4.
        val firstQuote: Int = input.indexOf('\"', startIndex, false)
        if (firstQuote == -1) {
            advance()
            fail(
                "Expected quotation mark '\"', but had '" +
                    (if (position != input.length && position >= 0) input.get(position).toString() else "EOF") +
                    "' instead", position)
            // The throw stops the method even if fail returns.
            throw NullPointerException()
        }
        // A backslash before the first quote means that quote may be escaped, so unescape handles
        // the whole string from position.
        for (i in startIndex..<firstQuote) {
            if (input.get(i) == '\\') {
                return unescape(position, i, input)
            }
        }
        position = firstQuote + 1
        return input.substring(startIndex, firstQuote)
    }

    /**
     * Consumes the first non-whitespace character and maps it through JsonTokens.tokenOf, leaving
     * position one past it.
     */
    override fun nextToken(): Byte {
        var e: Int = position
        while (true) {
            if (e != -1 && e < input.length) {
                val c: Int = e + 1
                val charAt: Char = input.get(e)
                if (charAt != ' ' && charAt != '\n' && charAt != '\r' && charAt != '\t') {
                    position = c
                    return JsonTokens.tokenOf(charAt)
                }
                e = c
            } else {
                // At the end, position becomes input.length rather than -1, even when it started
                // at -1.
                position = input.length
                return (10).toByte()
            }
        }
    }

    override fun expect(c: Char) {
        var e: Int = position
        if (e == -1) {
            expectedError(c)
            throw NullPointerException()
        }
        while (e < input.length) {
            val i: Int = e + 1
            val charAt: Char = input.get(e)
            if (charAt != ' ' && charAt != '\n' && charAt != '\r' && charAt != '\t') {
                position = i
                // A mismatched character is still consumed, since position already points past it
                // when the error is raised.
                if (charAt != c) {
                    expectedError(c)
                    throw NullPointerException()
                }
                return
            }
            e = i
        }
        // Running out of input sets position to -1 before the missing character is reported.
        position = -1
        expectedError(c)
        throw NullPointerException()
    }

    override fun getSource(): CharSequence =
        input

    override fun peekNamedValue(name: String, escapeSensitive: Boolean): String? {
        val initial = position
        // the reader position is restored whatever the outcome
        return try {
            val token = nextToken()
            // The lookahead succeeds only for a token of type 6 whose text equals name, followed
            // by a token of type 5, whose text is returned.
            if (token != 6.toByte() || readToken(escapeSensitive) != name) {
                return null
            }
            peeked = null
            val valueToken = nextToken()
            if (valueToken != 5.toByte()) {
                return null
            }
            readToken(escapeSensitive)
        } finally {
            position = initial
            peeked = null
        }
    }
}
