/*
 * Left-pads another printer-parser's output to a fixed width with a pad character, and on parsing
 * skips leading pad characters before handing the rest to the inner parser, limited to that width.
 */
package unnamed;

public final class PaddingFormatter implements OffsetPrinterParser {
    public final OffsetPrinterParser inner;
    public final char padChar;
    public final int width;

    public PaddingFormatter(OffsetPrinterParser offsetPrinterParser, int i, char c) {
        this.inner = offsetPrinterParser;
        this.width = i;
        this.padChar = c;
    }

    @Override
    public final boolean print(Holder holder, StringBuilder sb) {
        int length = sb.length();
        if (!this.inner.print(holder, sb)) {
            return false;
        }
        int length2 = sb.length() - length;
        int i = this.width;
        if (length2 > i) {
            CallbackDispatcher2.throwWithText(StringFormat.format(length2, "Cannot print as output of ", i, " characters exceeds pad width of "));
            return false;
        }
        // Pad characters are inserted at the start of the inner output, so width 4 and output "12"
        // become "  12".
        for (int i2 = 0; i2 < i - length2; i2++) {
            sb.insert(length, this.padChar);
        }
        return true;
    }

    @Override
    public final int parse(ParseContext parseContext, CharSequence charSequence, int i) {
        boolean z = parseContext.hasHeader;
        boolean z2 = parseContext.caseSensitive;
        if (i > charSequence.length()) {
            throw new IndexOutOfBoundsException();
        } else if (i == charSequence.length()) {
            // Results built with bitwise complement are negative and signal failure at that
            // position; no remaining input fails at once.
            return ~i;
        } else {
            int i2 = this.width + i;
            if (i2 > charSequence.length()) {
                // When hasHeader is set, too little input fails; otherwise the field is clamped to
                // the text's end.
                if (z) {
                    return ~i;
                }
                i2 = charSequence.length();
            }
            int i3 = i;
            while (i3 < i2) {
                char charAt = charSequence.charAt(i3);
                char c = this.padChar;
                if (z2 ? charAt != c : !parseContext.charsMatch(charAt, c)) {
                    break;
                }
                i3++;
            }
            // The inner parser sees the text cut at the field end and starts after the pads; for
            // width 3, pad '0' and "007" at 0, it starts at 2.
            int parse = this.inner.parse(parseContext, charSequence.subSequence(0, i2), i3);
            // With hasHeader set, the inner parse must end exactly at the field end to succeed.
            if (parse == i2 || !z) {
                return parse;
            }
            return ~(i + i3);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Pad(");
        sb.append(this.inner);
        sb.append(",");
        sb.append(this.width);
        char c = this.padChar;
        sb.append(c == ' ' ? ")" : StringBuilderFactory.concat(",'", c, "')"));
        return sb.toString();
    }
}
