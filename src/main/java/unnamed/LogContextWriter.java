/*
 * Appends name=value pairs to a shared StringBuilder as one context block that starts with
 * "[CONTEXT " on the first append and adds further pairs separated by spaces. Boxed booleans and
 * numbers are written bare; other values are quoted via toString, with control characters, quotes
 * and backslashes escaped or replaced.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public final class LogContextWriter {
    public final StringBuilder builder;
    /**
     * Set by the first appendContext; once true, later calls only add a space before the pair.
     */
    public boolean hasContext = false;
    public static final HashSet simpleTypes = new HashSet(Arrays.asList(new Class[]{Boolean.class, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class}));

    public LogContextWriter(StringBuilder builder) {
        this.builder = builder;
    }

    /**
     * Scans from pos for the first char below 0x20, a double quote or a backslash; returns -1 if
     * none, including when pos is already at or past the end.
     */
    public static int indexOfUnsafeChar(int pos, String str) {
        while (pos < str.length()) {
            char c = str.charAt(pos);
            if (c < 0x20 || c == 0x22 || c == 0x5C) {
                return pos;
            }
            pos++;
        }
        return -1;
    }

    public final void appendContext(Object value, String name) {
        if (this.hasContext) {
            this.builder.append(' ');
        } else {
            StringBuilder sb = this.builder;
            if (sb.length() > 0) {
                // The block starts on a new line when the builder already exceeds 1000 chars or
                // contains a newline, otherwise after a space; an empty builder gets no separator.
                sb.append((sb.length() > 1000 || sb.indexOf("\n") != -1) ? '\n' : ' ');
            }
            this.builder.append("[CONTEXT ");
            this.hasContext = true;
        }
        this.builder.append(name);
        this.builder.append('=');
        if (value == null) {
            this.builder.append(true);
            return;
        }
        // Character is not in simpleTypes, so a char value is quoted.
        if (simpleTypes.contains(value.getClass())) {
            this.builder.append(value);
            return;
        }
        this.builder.append('\"');
        String val = value.toString();
        int pos = 0;

        while (true) {
            int index = indexOfUnsafeChar(pos, val);
            if (index == -1) {
                break;
            }
            // Copies the run before the unsafe char, then escapes it: tab, newline and carriage
            // return become \t, \n and \r, so a<TAB>b is written as "a\tb".
            this.builder.append(val, pos, index);
            pos = index + 1;
            char unsafe = val.charAt(index);
            if (unsafe != 9) {
                if (unsafe != 10) {
                    if (unsafe != 13) {
                        if (!(unsafe == '\"' || unsafe == '\\')) {
                            // Other control characters are replaced, not escaped
                            this.builder.append((char) 0xFFFD);
                            continue;
                        }
                    } else {
                        unsafe = 'r';
                    }
                } else {
                    unsafe = 'n';
                }
            } else {
                unsafe = 't';
            }
            this.builder.append("\\");
            this.builder.append(unsafe);
        }
        this.builder.append(val, pos, val.length()).append('\"');

    }
}
