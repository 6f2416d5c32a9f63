/*
 * Iterates one of three sources chosen by a kind byte: kind 1 walks an IndexedSource by index,
 * kind 0 an ArrayBackedMap, and any other kind a SparseEntryMap. The IndexedSource constructor
 * starts position at 0 as the next index to read. The map constructor starts it at -1, so each
 * step advances first and then reads that slot.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;

public final class CollectionIterator implements Iterator {
    public final byte kind;
    public final Object source;
    /**
     * For kind 1 this is the next index to return; for the map kinds it is the last slot visited.
     */
    public int position;

    public CollectionIterator(IndexedSource source) {
        this.kind = 1;
        this.source = source;
        this.position = 0;
    }

    public boolean hasNext() {
        switch(this.kind) {
            case 0: {
                ((ArrayBackedMap)this.source).checkValid();
                // Starting from -1, a map of size 3 answers true at positions -1, 0 and 1, and
                // false once position reaches 2.
                boolean hasNext = this.position + 1 < ((ArrayBackedMap)this.source).size;
                return hasNext;
            }
            case 1: {
                // Position counts the elements already returned, so it is compared with the count
                // itself rather than with count minus one.
                boolean hasNext = this.position < ((IndexedSource)this.source).count();
                return hasNext;
            }
            default: {
                ((SparseEntryMap)this.source).checkValid();
                boolean hasNext = this.position + 1 < ((SparseEntryMap)this.source).size;
                return hasNext;
            }
        }
    }

    public Object next() {
        switch(this.kind) {
            case 0: {
                ((ArrayBackedMap)this.source).checkValid();
                if(this.hasNext()) {
                    ++this.position;
                    // The slot is read only after the increment, which is why the map constructor
                    // starts at -1.
                    if(((ArrayBackedMap)this.source).entries[this.position] != null) {
                        StubErrors.unsupported();
                    }
                } else {
                    Failures.noSuchElement();
                }

                return null;
            }
            case 1: {
                int position = this.position;
                IndexedSource source = (IndexedSource)this.source;
                if(position < source.count()) {
                    // The post-increment returns the element at the current index and then moves
                    // on.
                    return source.elementAt(this.position++);
                }
                // The builder is sized to the index's digit count plus 21, the length of the
                // message prefix.
                int length = String.valueOf(position).length();
                IndexErrors.raise(TextFormat.prefixed(position, "Out of bounds index: ", new StringBuilder(length + 21)));
                return null;
            }
            default: {
                ((SparseEntryMap)this.source).checkValid();
                if(this.hasNext()) {
                    ++this.position;
                    EntryChecks.check(((SparseEntryMap)this.source).entries[this.position]);
                } else {
                    Failures.noSuchElement();
                }

                return null;
            }
        }
    }

    /**
     * The byte parameter, though named position, becomes the kind: 0 selects ArrayBackedMap and
     * other values SparseEntryMap.
     */
    public CollectionIterator(AbstractMap source, byte position) {
        this.kind = position;
        this.source = source;
        this.position = -1;
    }
}
