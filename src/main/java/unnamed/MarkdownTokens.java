/*
 * Holds eight static MarkdownExtension constants, each built with true as its second argument and
 * shared by every caller. TILDE and EQUALS are keyed by their literal characters; the other six
 * use uppercase labels matching their field names.
 */
package unnamed;

public abstract class MarkdownTokens {
    public static final MarkdownExtension TILDE = new MarkdownExtension("~", true);
    public static final MarkdownExtension TABLE_SEPARATOR = new MarkdownExtension("TABLE_SEPARATOR", true);
    public static final MarkdownExtension GFM_AUTOLINK = new MarkdownExtension("GFM_AUTOLINK", true);
    public static final MarkdownExtension CHECK_BOX = new MarkdownExtension("CHECK_BOX", true);
    public static final MarkdownExtension CELL = new MarkdownExtension("CELL", true);
    public static final MarkdownExtension DOLLAR = new MarkdownExtension("DOLLAR", true);
    public static final MarkdownExtension ALERT_TITLE = new MarkdownExtension("ALERT_TITLE", true);
    public static final MarkdownExtension EQUALS = new MarkdownExtension("=", true);
}
