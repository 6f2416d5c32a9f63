/*
 * Finds whole-line text ranges next to an offset, using a text layout result, as start-inclusive,
 * end-exclusive pairs from makeRange. getOffsets steps back to the line that ends just before the
 * offset; getSpans steps forward to the line that starts at or after it. Both use getLineBoundary,
 * whose result depends on each paragraph's direction. layoutResult must be set before either call.
 */
package unnamed

class TextLayoutNavigator(b: Byte) : AbstractHelper(b) {

    lateinit var layoutResult: TextLayoutData

    override fun getOffsets(i: Int): IntArray? {
        // Empty text or an offset of zero or less has no preceding line, so the result is null.
        if (text.length > 0 && i > 0) {
            val length = text.length
            val layout = layoutResult
            val ltr = ltrDirection
            var line: Int
            if (i > length) {
                val length1 = text.length
                line = layout.multiParagraph.getLineForOffset(length1)
            } else {
                line = layout.multiParagraph.getLineForOffset(i)
                if (getLineBoundary(line, ltr) + 1 != i) {
                    line--
                }
            }
            if (line >= 0) {
                return makeRange(
                    getLineBoundary(line, rtlDirection),
                    getLineBoundary(line, ltr) + 1,
                )
            }
        }
        return null
    }

    /**
     * When the direction differs from the paragraph's own direction, it returns the line start.
     * Otherwise it returns the offset of the line's last character, which is the line end minus
     * one.
     */
    fun getLineBoundary(i: Int, direction: TextDirection): Int {
        val layout = layoutResult
        val lineStart = layout.getLineStart(i)
        val layout1 = layoutResult
        val paragraphDirection = layout1.getParagraphDirection(lineStart)
        val layout2 = layoutResult
        if (direction != paragraphDirection) return layout2.getLineStart(i)
        return layout2.multiParagraph.getLineEnd(i, false) - 1
    }

    override fun getSpans(i: Int): IntArray? {
        if (text.length > 0 && i < text.length) {
            val layout = layoutResult
            val rtl = rtlDirection
            var line: Int
            // A negative offset starts from the line holding offset 0.
            if (i < 0) {
                line = layout.multiParagraph.getLineForOffset(0)
            } else {
                line = layout.multiParagraph.getLineForOffset(i)
                // Keeps the line only when i is exactly at its start; otherwise it moves to the
                // next line, which may be past the last one.
                if (getLineBoundary(line, rtl) != i) {
                    line++
                }
            }
            val layout1 = layoutResult
            // A line past the last one gives null.
            if (line < layout1.multiParagraph.lineCount) {
                return makeRange(
                    getLineBoundary(line, rtl),
                    getLineBoundary(line, ltrDirection) + 1,
                )
            }
        }
        return null
    }

    companion object {
        var instance: TextLayoutNavigator? = null

        val rtlDirection: TextDirection = TextDirection.Rtl
        val ltrDirection: TextDirection = TextDirection.Ltr
    }
}
