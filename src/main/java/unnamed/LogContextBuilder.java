/*
 * Builds a key=value context section at the end of a shared log message StringBuilder. The first
 * appendEntry writes a separator and the "[CONTEXT " opener, and each later call writes a single
 * space. Values are written in one of three ways: null as true, boxed numbers and booleans bare,
 * and anything else quoted with escaping.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

/** Appends key=value context entries to a log message. */
public final class LogContextBuilder {
    public final StringBuilder builder;
    /**
     * Tells appendEntry whether the opener has already been written.
     */
    public boolean hasEntries = false;
    /**
     * Matched by exact class, so Character and String values are quoted rather than written bare.
     */
    public static final HashSet<Class<?>> BOXED_TYPES = new HashSet<>(Arrays.<Class<?>>asList(Boolean.class, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class));

    public LogContextBuilder(StringBuilder builder) {
        this.builder = builder;
    }

    /**
     * Returns the first index at or after startIndex holding a control character, quote or
     * backslash, or -1 if none exists. For example, a\"b searched from 0 gives 1.
     */
    public static int findEscapeIndex(int startIndex, String value) {
        int i;
        for (i = startIndex; i < value.length(); ++i) {
            char ch = value.charAt(i);
            if (ch < '\u0020' || ch == '\"' || ch == '\\') {
                break;
            }
        }
        if (i == value.length()) {
            i = -1;
        }
        return i;
    }

    public final void appendEntry(Object value, String key) {
        if (this.hasEntries) {
            this.builder.append(' ');
        } else {
            // A non-empty message gets a newline before the section if it is over 1000 characters
            // or already contains a newline, and a space otherwise; an empty builder gets no
            // separator.
            int n = this.builder.length() > 0 ? 1 : 0;
            if (n != 0) {
                int len = this.builder.length();
                boolean isEscape = false;
                if (len > 1000 || this.builder.indexOf("\n") != -1) {
                    isEscape = true;
                }
                char ch = isEscape ? '\n' : ' ';
                this.builder.append(ch);
            }
            this.builder.append("[CONTEXT ");
            this.hasEntries = true;
        }
        this.builder.append(key);
        this.builder.append('=');
        if (value == null) {
            // A null value is written as the literal true.
            this.builder.append(true);
            return;
        }
        if (BOXED_TYPES.contains(value.getClass())) {
            this.builder.append(value);
            return;
        }
        this.builder.append('\"');
        String string = value.toString();
        int startIndex = 0;
        while (true) {
            int escapeIndex = findEscapeIndex(startIndex, string);
            if (escapeIndex == -1) {
                break;
            }
            this.builder.append(string, startIndex, escapeIndex);
            char ch = string.charAt(escapeIndex);
            // Quotes and backslashes escape as themselves; tab, newline and carriage return become
            // t, n and r; any other control character becomes U+FFFD. For example, a TAB b is
            // written as a\tb.
            char c = ch == '\"' || ch == '\\'
                    ? ch
                    : (ch != '\t'
                            ? (ch == '\n'
                                    ? 'n'
                                    : (ch == '\r' ? 'r' : '\ufffd'))
                            : 't');
            // Moving past the handled character keeps the next search from finding it again.
            startIndex = escapeIndex + 1;
            if (c == '\ufffd') {
                // other control characters are replaced, not escaped
                this.builder.append(c);
                continue;
            }
            this.builder.append("\\");
            this.builder.append(c);
        }
        // Writes the remainder after the last escape, then the closing quote.
        this.builder.append(string, startIndex, string.length()).append('\"');
    }
}
