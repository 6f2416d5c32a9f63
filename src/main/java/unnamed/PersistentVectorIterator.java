/*
 * Iterates in both directions over a trie whose levels are addressed 5 bits at a time, so a leaf
 * slot is index & 31. path holds the node at each level down to the current leaf: path[0] is the
 * root and path[height-1] the leaf. next and previous move index and refresh only the levels whose
 * digits rolled over. isInRightEdge marks the position after the last element, where the path
 * still points at the last leaf.
 */
package unnamed;

public final class PersistentVectorIterator extends BaseListIterator {

    public int height;
    public Object[] path;
    public boolean isInRightEdge;

    /**
     * At the end position, where index equals size, the path is built for index - 1, because no
     * leaf exists past the last element; for example size 40 and index 40 fill the path for
     * element 39.
     */
    public PersistentVectorIterator(Object[] trie, int index, int size, int height) {
        super(index, size);
        this.height = height;
        Object[] objectArr = new Object[height];
        this.path = objectArr;
        int offset = 0;
        boolean atEnd = index == size;
        this.isInRightEdge = atEnd;
        objectArr[0] = trie;
        if (atEnd) {
            offset = 1;
        }
        fillPath(index - offset, 1);
    }

    public final Object getCurrent() {
        int bitsIndex = this.index & 0x1f;
        Object currentNode = this.path[this.height - 1];
        currentNode.getClass();
        Object[] currentNode2 = (Object[]) currentNode;
        return currentNode2[bitsIndex];
    }

    public final void fillPath(int index, int level) {
        // With height 3 and level 1, shift starts at 10 to pick path[1] from the root, then drops
        // to 5 to pick the leaf path[2]; levels above the starting one stay as they are.
        int shift = (this.height - level) * 5;
        while (level < this.height) {
            Object currentNode = this.path[level - 1];
            currentNode.getClass();
            Object[] currentNode2 = (Object[]) currentNode;
            this.path[level] = currentNode2[BitPolynomialUtils.extractBits(index, shift)];
            shift -= 5;
            level++;
        }
    }

    /** Refills the path below the deepest level whose digit still equals {@code count}. */
    public final void popLevels(int count) {
        int shift = 0;
        // Counts the low digits of index equal to count, 0 after a forward step and 31 after a
        // backward one. If only the lowest digit matches, shift ends at 5, level becomes height -
        // 2, and fillPath reloads just the leaf.
        while (BitPolynomialUtils.extractBits(this.index, shift) == count) {
            shift += 5;
        }
        if (shift > 0) {
            int level = this.height - 1 - shift / 5;
            fillPath(this.index, level + 1);
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object currentNode = getCurrent();
            // Reaching size sets isInRightEdge without touching the path, which keeps pointing at
            // the last leaf so previous can return that element directly.
            if (++this.index == this.size) {
                this.isInRightEdge = true;
                return currentNode;
            }
            popLevels(0);
            return currentNode;
        }
        Errors2.fail();
        return null;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            this.index--;
            if (this.isInRightEdge) {
                this.isInRightEdge = false;
                return getCurrent();
            }
            popLevels(31);
            return getCurrent();
        }
        Errors2.fail();
        return null;
    }
}
