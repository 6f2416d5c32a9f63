/*
 * Presents a ListBuffer's keys as a java.util.Set with no state of its own besides the map field,
 * which may be shared. Single-element calls such as add, contains and remove go straight to the
 * buffer's key index. Bulk calls first run the buffer's mutability check and then fall back on the
 * inherited per-element implementations.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class CompactHashSet extends AbstractSizedSet implements Set, Serializable {
    private static final Sentinel sentinel = new Sentinel(null);
    public final ListBuffer map;

    public static final CompactHashSet EMPTY;

    @Override
    public final boolean add(Object obj) {
        // A non-negative index from addKey is reported as the set having changed; a negative one
        // as no change.
        return this.map.addKey(obj) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        collection.getClass();
        // Run before the inherited loop, so a buffer that fails the check is refused before any
        // element of the collection is processed.
        this.map.checkIsMutable();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final int getSize() {
        return this.map.size;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        ListBuffer listBuffer = this.map;
        listBuffer.getClass();
        return new ListBufferIterator(listBuffer, (byte) 1);
    }

    @Override
    public final boolean remove(Object obj) {
        ListBuffer listBuffer = this.map;
        listBuffer.checkIsMutable();
        // findKey gives a negative index for an absent key, which returns false without touching
        // the buffer.
        int index = listBuffer.findKey(obj);
        if (index < 0) {
            return false;
        }
        listBuffer.removeKeyAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.map.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.checkIsMutable();
        return super.retainAll(collection);
    }

    public CompactHashSet(ListBuffer listBuffer) {
        super(0);
        listBuffer.getClass();
        this.map = listBuffer;
    }

    static {
        ListBuffer.Companion.getClass();
        // EMPTY wraps the shared ListBuffer.EMPTY instead of a fresh buffer, so its contents are
        // whatever that buffer holds.
        EMPTY = new CompactHashSet(ListBuffer.EMPTY);
    }

    public CompactHashSet() {
        this(new ListBuffer());
    }

    public CompactHashSet(int i) {
        this(new ListBuffer(i));
    }
}
