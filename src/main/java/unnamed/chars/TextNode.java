package unnamed.chars;

/** Text piece StringCharIterator walks and yields (TextNode names a markdown node and a Compose text node elsewhere). */
public final class TextNode {
    public final String text;

    public TextNode(String text) {
        this.text = text;
    }
}
