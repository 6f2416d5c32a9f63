/*
 * A GlyphProcessor for a single delimiter character that wraps the nodes between a matched opener
 * and closer in a new node. It also scores pairs of delimiter runs.
 */
package unnamed;

public final class KashidaInserter implements GlyphProcessor {

    public final char glyph;

    public KashidaInserter(byte b) {
        // Byte 1 gives '_'; any other value gives '*'.
        this(b == 1 ? '_' : '*');
    }

    @Override
    public final void insert(RawTextNode opener, RawTextNode closer, int i) {
        TextNode textNode;
        String.valueOf(this.glyph);
        // i == 1 builds a QuoteTextNode; any other value builds a LeadingMarginTextNode.
        if (i == 1) {
            textNode = new QuoteTextNode();
        } else {
            textNode = new LeadingMarginTextNode();
        }
        // move every node between opener and closer into the new node
        TextNode node = opener.next;
        while (node != null && node != closer) {
            TextNode following = node.next;
            textNode.appendChild(node);
            node = following;
        }
        textNode.unlink();
        // link the new node in right after the opener
        TextNode next = opener.next;
        textNode.next = next;
        if (next != null) {
            next.previous = textNode;
        }
        textNode.previous = opener;
        opener.next = textNode;
        TextNode parent = opener.parent;
        textNode.parent = parent;
        // Needs a non-null parent whenever the new node ends up as the last sibling.
        if (textNode.next == null) {
            parent.lastChild = textNode;
        }
    }

    @Override
    public final char getAltGlyph() {
        return this.glyph;
    }

    @Override
    public final char getGlyph() {
        return this.glyph;
    }

    @Override
    public final int getLength() {
        return 1;
    }

    @Override
    public final int score(GlyphRun opener, GlyphRun closer) {
        if (opener.canClose || closer.canOpen) {
            int length = closer.originalLength;
            // Gives 0 when either side may act both ways and only the sum of lengths is a multiple
            // of 3. For example, opener 1 and closer 2 give 3, which scores 0; otherwise the score
            // is 2 when both current lengths are at least 2, and 1 if not.
            if (length % 3 != 0 && (opener.originalLength + length) % 3 == 0) {
                return 0;
            }
        }
        return (opener.length < 2 || closer.length < 2) ? 1 : 2;
    }

    public KashidaInserter(char c) {
        this.glyph = c;
    }
}
