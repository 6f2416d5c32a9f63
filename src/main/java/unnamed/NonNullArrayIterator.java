/*
 * Iterates the elements array of an ObjectList2 and yields only its non-null slots. Each
 * computeNext call moves index forward and sets either a ready value or the end state.
 */
package unnamed;

public final class NonNullArrayIterator extends BaseIterator {
    public final ObjectList2 array;
    public int index;

    public NonNullArrayIterator(ObjectList2 objectList2) {
        super(0);
        this.array = objectList2;
        // Starting at -1 makes the first advance look at slot 0.
        this.index = -1;
    }

    @Override
    public final void computeNext() {
        // Advance past empty slots; state 2 marks the end, 1 a ready value.
        do {
            int i = this.index + 1;
            this.index = i;
            // For example, with [null, a, null], the first call stops at index 1 and yields a; the
            // next call passes slot 2, reaches 3 and sets state 2.
            if (i >= this.array.elements.length) {
                this.state = 2;
                return;
            }
        } while (this.array.elements[this.index] == null);
        Object obj = this.array.elements[this.index];
        obj.getClass();
        this.nextValue = obj;
        this.state = 1;
    }
}
