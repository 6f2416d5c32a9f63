/*
 * Iterates over one of three backing sources chosen by the constructor and recorded in kind. Kind
 * 0 reads an ElementList's items, kind 1 reads an IndexedSource by position, and kind 2 reads an
 * ElementSet's entries. Both hasNext and next switch on kind and cast source to match.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator implements Iterator {
    public final byte kind;
    public Object source;
    /**
     * For kinds 0 and 1 this is the next position to return. For kind 2 it is the position last
     * returned, starting at -1.
     */
    public int index;

    public ElementIterator() {
        this.kind = 0;
    }

    public ElementIterator(IndexedSource source) {
        this.kind = 1;
        this.source = source;
        this.index = 0;
    }

    public ElementIterator(ElementSet source) {
        this.kind = 2;
        this.source = source;
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return index < ((ElementList)this.source).items.size();
            case 1:
                return ((IndexedSource)this.source).size() > index;
            default:
                ((ElementSet)this.source).ensureValid();
                // With index -1 and count 2 the first check tests 0 < 2 and is true. After two
                // calls to next, index is 1 and 2 < 2 is false.
                return index + 1 < ((ElementSet)this.source).count;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                ItemEntry entry = (ItemEntry)(((ElementList)this.source).items.get(this.index));
                ++index;
                return entry;
            case 1:
                IndexedSource collection = (IndexedSource)this.source;
                int index = this.index;
                int size = collection.size();
                // Reading past the size reports the bad index through DebugLog.fail and returns
                // null instead of an element.
                if (index < size) {
                    return collection.get(this.index++);
                } else {
                    int current = this.index;
                    DebugLog.fail(Helpers.concat(current, "Out of bounds index: ", new StringBuilder(String.valueOf(current).length() + 21)));
                    return null;
                }
            default:
                ElementSet elements = (ElementSet)this.source;
                elements.ensureValid();
                if (this.hasNext()) {
                    // The entry is handed to Helpers.checkEntry, and this branch then returns
                    // null. An exhausted set goes to Errors2.noSuchElement instead.
                    Helpers.checkEntry(elements.entries[++this.index]);
                } else {
                    Errors2.noSuchElement();
                }

                return null;
        }
    }
}
