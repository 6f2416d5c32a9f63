/*
 * A MarkdownText subclass whose two constructors pass their arguments straight up.
 */
package unnamed;

public class MarkdownExtension extends MarkdownText {
    public MarkdownExtension(String name) {
        super(name);
    }

    public MarkdownExtension(String name, boolean isToken) {
        super(name, isToken);
    }
}
