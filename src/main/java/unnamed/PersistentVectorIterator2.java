/*
 * Bidirectional list iterator over an aje vector that reads from two sources: indices up to the
 * last 32-aligned boundary come through a c6k tree iterator built on the array w, and the rest
 * come from the array x, offset by that boundary. A mod-count snapshot detects outside changes.
 * add, remove and set go through the vector, refresh the snapshot and rebuild the tree iterator,
 * and remove and set need a prior next or previous.
 */
package unnamed;

public final class PersistentVectorIterator2 extends BaseListIterator {
    public final aje list;
    public int expectedModCount;
    /**
     * -1 means no element has been returned since construction, add or remove, and remove and set
     * reject that state.
     */
    public int lastReturned;
    public c6k treeIterator;

    public PersistentVectorIterator2(aje vector, int i) {
        super(i, vector.y);
        this.list = vector;
        this.expectedModCount = vector.k();
        this.lastReturned = -1;
        updateTreeIterator();
    }

    @Override
    public final void add(Object obj) {
        checkModification();
        int i = this.index;
        aje vector = this.list;
        vector.add(i, obj);
        // The cursor moves past the inserted element, so a following next() returns what came
        // after it.
        this.index++;
        this.size = vector.a();
        this.expectedModCount = vector.k();
        this.lastReturned = -1;
        updateTreeIterator();
    }

    public final void checkModification() {
        // Only changes made outside this iterator trip this, because add, remove and set each
        // refresh expectedModCount afterwards.
        if (this.expectedModCount != this.list.k()) {
            KindedDispatcher.throwConcurrentModification();
        }
    }

    public final void updateTreeIterator() {
        aje vector = this.list;
        Object[] root = vector.w;
        // With no root, next and previous index x directly by cursor.
        if (root == null) {
            this.treeIterator = null;
            return;
        }
        // start of the last 32-element block
        int j = (vector.y - 1) & -32;
        int i = this.index;
        // The cursor is capped at the boundary; for example, size 70 gives j = 69 & -32 = 64, so a
        // cursor of 66 still positions the tree iterator at 64.
        if (i > j) {
            i = j;
        }
        int i2 = (vector.s / 5) + 1;
        c6k iterator = this.treeIterator;
        if (iterator == null) {
            this.treeIterator = new c6k(root, i, j, i2);
            return;
        }
        iterator.d = i;
        iterator.e = j;
        iterator.i = i2;
        // The existing array is reused and is only reallocated when it is shorter than the i2 = s
        // / 5 + 1 slots needed.
        if (iterator.s.length < i2) {
            iterator.s = new Object[i2];
        }
        iterator.s[0] = root;
        iterator.v = i == j;
        iterator.b(i - (i == j ? 1 : 0), 1);
    }

    @Override
    public final Object next() {
        checkModification();
        if (hasNext()) {
            int i = this.index;
            this.lastReturned = i;
            c6k iterator = this.treeIterator;
            aje vector = this.list;
            if (iterator == null) {
                Object[] tail = vector.x;
                this.index = i + 1;
                return tail[i];
            } else if (iterator.hasNext()) {
                this.index++;
                return iterator.next();
            } else {
                // Once the tree iterator is exhausted, x is indexed relative to e, which holds the
                // boundary j; with j = 64, index 66 reads x[2].
                Object[] tail2 = vector.x;
                int i2 = this.index;
                this.index = i2 + 1;
                return tail2[i2 - iterator.e];
            }
        } else {
            Errors2.noSuchElement();
            return null;
        }
    }

    @Override
    public final Object previous() {
        checkModification();
        if (hasPrevious()) {
            int i = this.index;
            this.lastReturned = i - 1;
            c6k iterator = this.treeIterator;
            aje vector = this.list;
            if (iterator == null) {
                Object[] tail = vector.x;
                int i2 = i - 1;
                this.index = i2;
                return tail[i2];
            }
            int i3 = iterator.e;
            // A cursor beyond the boundary means the previous element lies in x at i - 1 - e.
            if (i > i3) {
                Object[] tail2 = vector.x;
                int i4 = i - 1;
                this.index = i4;
                return tail2[i4 - i3];
            }
            this.index = i - 1;
            return iterator.previous();
        }
        Errors2.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        checkModification();
        int i = this.lastReturned;
        if (i != -1) {
            aje vector = this.list;
            vector.c(i);
            int i2 = this.lastReturned;
            // After next(), lastReturned is index - 1, so the cursor steps back onto the removed
            // slot; after previous(), it equals index and the cursor stays put.
            if (i2 < this.index) {
                this.index = i2;
            }
            this.size = vector.a();
            this.expectedModCount = vector.k();
            // Cleared so that a second remove, or a set without another next or previous, reaches
            // Allocator.fail().
            this.lastReturned = -1;
            updateTreeIterator();
            return;
        }
        Allocator.fail();
    }

    @Override
    public final void set(Object obj) {
        checkModification();
        int i = this.lastReturned;
        if (i != -1) {
            aje vector = this.list;
            // lastReturned is kept, so set may be repeated, and the tree iterator is still rebuilt
            // from the list's current state.
            vector.set(i, obj);
            this.expectedModCount = vector.k();
            updateTreeIterator();
            return;
        }
        Allocator.fail();
    }
}
