/*
 * Handles the two escape forms "%%" and "%n" in format strings. appendFormatted copies a range
 * with those escapes expanded, and expands "%n" into lineSeparator, which is fixed once at class
 * load. findFormatSpecifier skips the same escapes to find the first real specifier.
 */
package unnamed;

public abstract class FormatUtil2 {
    public static final String lineSeparator;

    static {
        String string;
        try {
            string = System.getProperty("line.separator");
            if (!string.matches("\\n|\\r(?:\\n)?")) {
                string = "\n";
            }
        } catch (SecurityException securityException) {
            string = "\n";
        }
        lineSeparator = string;
    }

    /**
     * Copies string[n, n2) into the builder, writing one '%' for "%%" and the separator for "%n".
     * Other '%' pairs, and a '%' at the end of the range, are copied as they are. Example: "a%%b"
     * over 0..4 appends "a%" at the escape and then "b", giving "a%b".
     */
    public static void appendFormatted(int n, int n2, String string, StringBuilder stringBuilder) {
        char c;
        int n3 = n;
        // n4 marks the start of the text not yet appended, while n3 scans ahead.
        int n4 = n;
        while (n3 < n2) {
            char c2 = string.charAt(n3);
            if (c2 == '%') {
                if (++n3 == n2) break;
                c = string.charAt(n3);
                if (c == '%') {
                    // "%%" keeps one '%'
                    stringBuilder.append(string, n4, n3);
                    n4 = ++n3;
                    continue;
                }
                if (c == 'n') {
                    // "%n" becomes the line separator
                    stringBuilder.append(string, n4, n3 - 1);
                    stringBuilder.append(lineSeparator);
                    n4 = ++n3;
                    continue;
                }
            }
            ++n3;
        }
        if (n4 < n2) {
            stringBuilder.append(string, n4, n2);
        }
    }

    /**
     * Returns the index of the first '%' at or after n that is not part of "%%" or "%n", or -1 if
     * there is none. Example: in "50%% %d" the pair at 2 is skipped and 5 is returned. A '%' as
     * the last character throws RendererInitException.
     */
    public static int findFormatSpecifier(int n, String string) {
        int n2 = n;
        while (n2 < string.length()) {
            if (string.charAt(n2) == '%') {
                if (++n2 >= string.length()) {
                    throw new RendererInitException(RendererInitException.formatMessage((int)(n2 - 1), (String)"trailing unquoted '%' character", (int)-1, (String)string), (byte)28);
                }
                char c = string.charAt(n2);
                if (c == '%' || c == 'n') {
                    ++n2;
                    continue;
                }
                return n2 - 1;
            }
            ++n2;
        }
        return -1;
    }
}
