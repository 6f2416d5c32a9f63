/*
 * Iterates over a TextNode's text, returning each step as a new TextNode, with one forward index
 * shared by hasNext and next. Kind 0 returns the position itself as text, so "ab" gives "0" then
 * "1", while any other kind returns the character, giving "a" then "b".
 */
package unnamed;

import unnamed.chars.TextNode;

import java.util.Iterator;

public final class StringCharIterator implements Iterator {
    public final byte kind;
    public final TextNode source;
    /**
     * Next position to return; it advances by one on each successful next and is never reset.
     */
    public int index;

    public StringCharIterator(TextNode source, byte kind) {
        this.kind = kind;
        this.source = source;
        this.index = 0;
    }

    public boolean hasNext() {
        byte kind = this.kind;
        boolean hasMore = false;
        TextNode source = this.source;

        switch (kind) {
            case 0:
                String source2 = source.text;
                if (this.index < source2.length()) {
                    hasMore = true;
                }

                return hasMore;

            default:
                String source4 = source.text;
                if (this.index < source4.length()) {
                    hasMore = true;
                }

                return hasMore;
        }
    }

    public Object next() {
        byte kind = this.kind;
        TextNode result = null;
        TextNode source = this.source;
        // The value from before the increment is used, so the first call returns position 0.
        int index = this.index;

        switch (kind) {
            case 0:
                String letter = source.text;
                if (index < letter.length()) {
                    this.index++;

                    letter = String.valueOf(index);
                    result = new TextNode(letter);
                } else {
                    // Past the end the index is left unchanged and Errors2.noSuchElement() is
                    // called.
                    Errors2.noSuchElement();
                }

                return result;

            default:
                String letter2 = source.text;
                if (index < letter2.length()) {
                    this.index++;

                    letter2 = String.valueOf(letter2.charAt(index));
                    result = new TextNode(letter2);
                } else {
                    Errors2.noSuchElement();
                }

                return result;
        }
    }
}
