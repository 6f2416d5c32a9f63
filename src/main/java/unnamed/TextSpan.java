/*
 * Describes a span of a character array by inclusive start and end indices, with an optional
 * owner. By default start is -1 and end is Long.MAX_VALUE, which getText and toString treat as
 * unset. getText cuts the span out of the characters. equals and hashCode both use the characters,
 * both bounds and the owner, so equal spans hash alike. Numeric values come only from NumberSpan
 * instances; other spans get NaN or 0.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public abstract class TextSpan implements Cloneable {

    public final char[] chars;

    public long start = -1L;

    /**
     * Inclusive end index; Long.MAX_VALUE means no end has been set.
     */
    public long end = Long.MAX_VALUE;

    public SpanOwner owner;

    public TextSpan(char[] charArray) {
        this.chars = charArray;
    }

    @Override
    public TextSpan clone() {
        try {
            return (TextSpan) super.clone();
        } catch (CloneNotSupportedException e) {
            DebugLog.unreachable();
            return null;
        }
    }

    /**
     * Both bounds are inclusive. For chars "hello", start 1 and end 3 give "ell", and with end
     * unset they give "e". Empty chars give "" whatever the bounds.
     */
    public final String getText() {
        String s = new String(chars);

        if (s.length() < 1) {
            return "";
        }

        // an unset or inverted end yields the single character at start
        if ((end == Long.MAX_VALUE) || (end < start)) {
            return s.substring((int) start, (int) start + 1);
        }

        return s.substring((int) start, (int) end + 1);
    }

    @Override
    public boolean equals(final Object o) {
        // check if pointing to same object
        if (this == o) {
            return true;
        }

        // return false if not same class type
        if (!(o instanceof TextSpan)) {
            return false;
        }

        // safe to cast now
        final TextSpan p = (TextSpan) o;

        // start-end
        if (this.start != p.start) {
            return false;
        }

        if (this.end != p.end) {
            return false;
        }

        // chars
        if (!Arrays.equals(this.chars, p.chars)) {
            return false;
        }

        // Objects.equals lets two spans with null owners compare equal.
        return Objects.equals(owner, p.owner);
    }

    @Override
    public int hashCode() {
        int i = 0;
        i = 31 * i + Arrays.hashCode(this.chars);
        // Each long is folded to an int by XORing its high and low 32 bits.
        i = 31 * i + (int) (this.start ^ (this.start >>> 32));
        i = 31 * i + (int) (this.end ^ (this.end >>> 32));
        i = 31 * i + (this.owner != null ? this.owner.hashCode() : 0);
        i = 31 * i;
        return i;
    }

    public float getFloatValue() {
        if (this instanceof NumberSpan) {
            return ((NumberSpan) this).getFloatValue();
        }
        // Spans that are not NumberSpan have no numeric value, so they return NaN here and 0 for
        // the int form.
        return Float.NaN;
    }

    public int getIntValue() {
        if (this instanceof NumberSpan) {
            return ((NumberSpan) this).getIntValue();
        }
        return 0;
    }

    public final String getSimpleName() {
        String s = getClass().toString();

        // Class.toString gives "class unnamed.WordSpan", and the text after the last dot yields
        // "WordSpan".
        return s.substring(s.lastIndexOf('.') + 1);
    }

    @Override
    public String toString() {
        // A span whose start is after its end, or whose end is unset, prints its class and raw
        // bounds marked INVALID instead of its text.
        if ((start > end) || (end == Long.MAX_VALUE)) {
            return StringFormat.appendAndBuild(new StringBuilder().append(getClass())
                            .append(" (INVALID, ").append(start).append("-"), end,
                    ")");
        } else {
            // Otherwise it prints the simple name, the bounds and the covered text between << and
            // >>.
            String s = new String(chars)
                    .substring((int) start, (int) end + 1);
            StringBuilder sb = new StringBuilder(getSimpleName());

            sb.append(" (").append(start).append(" : ");
            MessageFormatter.appendParts(sb, end, ") <<", s);
            sb.append(">>");
            return sb.toString();
        }
    }
}
