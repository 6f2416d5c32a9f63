/*
 * Reads one element chosen by the peeked token: 1 and 0 give true and false literals, 6 and 8 read
 * an element or null under a depth limit, and anything else makes the lexer fail.
 */
package unnamed

class TokenReaderLambda(
    private val reader: TokenReader,
) {
    suspend fun read(collector: AbstractDefaults): Any? {
        val serializer = reader.maxDepth
        val lexer = reader.json
        val token = lexer.peekToken()
        val element = when {
            token.toInt() == 1 -> reader.literal(true)
            token.toInt() == 0 -> reader.literal(false)
            token.toInt() == 6 -> {
                // Depth rises before the check, so with maxDepth 3 a call at depth 2 reaches 3 and
                // reports the limit.
                if (++reader.depth >= serializer) {
                    LimitErrors.report(serializer)
                }
                // The decrement runs only when the read returns normally.
                reader.readElement(collector).also {
                    reader.depth--
                }
            }
            token.toInt() == 8 -> {
                if (++reader.depth >= serializer) {
                    LimitErrors.report(serializer)
                }
                reader.readNull().also {
                    reader.depth--
                }
            }
            else -> {
                lexer.fail("Can't begin reading element, unexpected token")
            }
        }
        return element
    }
}
