/*
 * Iterates selected positions of an indexed map in which keys are numbered first and values after
 * them. The whole position set is packed into one int, and each call to next decodes the following
 * position from the remaining bits. Variant 0 reads a SparseIndexedMap through an Identifier, and
 * variant 1 reads a ReverseIndexedMap through a ReverseIdentifier.
 */
package unnamed;

import java.util.Iterator;

public final class TrieIterator implements Iterator {
    public final byte variant;
    public final Object root;
    public int shift;
    public final Object type;

    public TrieIterator(SparseIndexedMap sparseIndexedMap, Identifier identifier, int i) {
        this.variant = (byte) 0;
        this.root = sparseIndexedMap;
        this.type = identifier;
        // low five bits hold the first position, the bits above it mark the following ones
        this.index = i & 31;
        // The following-position bits start at bit index + 5. For example, i = 642 gives index 2
        // and shift 5, binary 101.
        this.shift = i >>> (this.index + 5);
    }

    @Override
    public final boolean hasNext() {
        switch (this.variant) {
            case 0:
            default:
                // -1 marks the end; next sets it after returning the last position.
                return this.index >= 0;
        }
    }

    public int index;

    @Override
    public final Object next() {
        switch (this.variant) {
            case 0: {
                SparseIndexedMap sparseIndexedMap = (SparseIndexedMap) this.root;
                int position = this.index;
                int keyCount = sparseIndexedMap.keys.size();
                // Positions below keys.size() select a key, and higher ones select values[position
                // - keyCount]. With 3 keys, position 4 reads values[1].
                Object element = position >= keyCount ? sparseIndexedMap.values.get(position - keyCount) : sparseIndexedMap.keys.get(position);
                Object object = ((Identifier) this.type).type.cast(element);
                int remaining = this.shift;
                if (remaining == 0) {
                    this.index = -1;
                } else {
                    // Bit k of shift means the next position lies k + 1 further on. Continuing i =
                    // 642, the iterator returns positions 2, 3 and 5 and then ends.
                    int step = Integer.numberOfTrailingZeros(remaining) + 1;
                    this.shift = this.shift >>> step;
                    this.index += step;
                }
                return object;
            }
            default: {
                ReverseIndexedMap reverseIndexedMap = (ReverseIndexedMap) this.root;
                int position = this.index;
                int keyCount = reverseIndexedMap.keys.size();
                Object element = position >= keyCount ? reverseIndexedMap.values.get(position - keyCount) : reverseIndexedMap.keys.get(position);
                Object object = ((ReverseIdentifier) this.type).type.cast(element);
                int remaining = this.shift;
                if (remaining == 0) {
                    this.index = -1;
                } else {
                    int step = Integer.numberOfTrailingZeros(remaining) + 1;
                    this.shift = this.shift >>> step;
                    this.index += step;
                }
                return object;
            }
        }
    }

    public TrieIterator(ReverseIndexedMap reverseIndexedMap, ReverseIdentifier reverseIdentifier, int i) {
        this.variant = (byte) 1;
        this.root = reverseIndexedMap;
        this.type = reverseIdentifier;
        // Uses the same packing as the other constructor.
        this.index = i & 31;
        this.shift = i >>> (this.index + 5);
    }

    @Override
    public final void remove() {
        switch (this.variant) {
            case 0:
                // Removal is unsupported in both variants.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
