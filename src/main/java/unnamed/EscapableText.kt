/*
 * Holds a text value that appendTo and toString either pass through JsonStringEscaper.quoteInto or
 * write unchanged, depending on the escape flag; content always returns the unescaped text.
 */
package unnamed

class EscapableText(text: String, val escape: Boolean) : TextValue() {
    val text = text

    override fun appendTo(out: StringBuilder) {
        if (escape) {
            JsonStringEscaper.quoteInto(text, out)
        } else {
            out.append(text)
        }
    }

    override fun content(): String {
        return text
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two instances are equal only when both the escape flag and the text match, the same two
        // fields hashCode combines.
        if (other == null || other !is EscapableText || escape != other.escape || text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        var result = escape.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return if (escape) {
            val sb = StringBuilder(text.length + 2)
            appendTo(sb)
            sb.toString()
        } else {
            text
        }
    }
}
