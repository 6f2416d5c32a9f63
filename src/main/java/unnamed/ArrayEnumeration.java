/*
 * Walks the elements array of an EncodableSequence in order through the Enumeration interface,
 * using pos as a cursor that starts at zero and only moves forward.
 */
package unnamed;

import java.util.Enumeration;

public final class ArrayEnumeration implements Enumeration {
    public final EncodableSequence sequence;
    public int pos;

    public ArrayEnumeration(EncodableSequence sequence) {
        this.sequence = sequence;
        this.pos = 0;
    }

    @Override
    public final boolean hasMoreElements() {
        return this.pos < this.sequence.elements.length;
    }

    @Override
    public final Object nextElement() {
        int i = this.pos;
        Encodable[] elements = this.sequence.elements;
        if (i < elements.length) {
            // The cursor advances only when an element is returned, so a call past the end leaves
            // pos unchanged.
            this.pos = i + 1;
            return elements[i];
        }
        Errors2.noSuchElement();
        return null;
    }
}
