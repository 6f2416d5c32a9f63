/*
 * Helpers for printf-style format strings. lineSeparator is accepted only if it is \n, \r or \r\n,
 * and falls back to \n otherwise. appendWithLineSeparators expands %% and %n within a range, and
 * findFormatSpecifier skips both to locate a real placeholder.
 */
package unnamed;

public abstract class FormatUtil {
  // Get the system's line break.
  public static final String lineSeparator;

  static {
    String ls;
    try {
      ls = System.getProperty("line.separator");
      if (!ls.matches("\\n|\\r(?:\\n)?")) {
        ls = "\n";
      }
    } catch (SecurityException e) {
      ls = "\n";
    }
    lineSeparator = ls;
  }

  /**
   * Copies format[start, endExclusive) into result, turning "%%" into '%' and "%n" into
   * lineSeparator and leaving other '%' pairs as they are: "50%% done%n" becomes "50% done" plus
   * the separator.
   */
  public static void appendWithLineSeparators(int start, int endExclusive, String format, final StringBuilder result) {
    // Copy plain substrings quickly, and deal with escapes individually.
    int copied = start;
    while (start < endExclusive) {
      final int unprocessed = start;
      start++;
      switch (format.charAt(unprocessed)) {
        case '%':
          if (start == endExclusive) break;
          switch (format.charAt(start)) {
            case '%':
              // Appending up to start keeps the first '%', and jumping past the second drops it.
              result.append(format, copied, start);
              copied = unprocessed + 2;
              start = copied;
              break;
            case 'n':
              result.append(format, copied, unprocessed);
              copied = unprocessed + 2;
              result.append(lineSeparator);
              start = copied;
              break;
          }
          break;
      }
    }
    if (copied < endExclusive) result.append(format, copied, endExclusive);
  }

  // Returns the index of the first '%' that is not part of "%%" or "%n", or -1 if there is none.
  public static int findFormatSpecifier(int start, final String format) {
    while (start < format.length()) {
      final int unprocessed = start;
      start++;
      if (format.charAt(unprocessed) == '%') {
        // A lone '%' at the very end throws here; for "a%%b%s" the method returns 4.
        if (start >= format.length())
          throw com.google.common.flogger.parser.ParseException.withStartPosition(
                  "trailing unquoted '%' character", format, unprocessed);
        switch (format.charAt(start)) {
          default:
            return unprocessed;
          case '%':
          case 'n':
            start = unprocessed + 2;
            break;
        }
      }
    }
    return -1;
  }
}
