/*
 * Markdown text paired with a streaming flag; the one-argument constructor sets the flag to false.
 */
package unnamed;

public class MarkdownText {
    public final boolean streaming;
    public final String text;

    public MarkdownText(String text) {
        this.text = text;
        this.streaming = false;
    }

    public String toString() {
        return "Markdown:" + this.text;
    }

    public MarkdownText(String text, boolean streaming) {
        this.text = text;
        this.streaming = streaming;
    }
}
