/*
 * Walks a RingBuffer's live elements in order, starting at head and stopping after size steps.
 * Each element is handed to IteratorBase through nextValue and state. The count and position are
 * copied when the iterator is built.
 */
package unnamed;

public final class ArrayRingIterator extends IteratorBase
{
    public final RingBuffer source;
    public int remaining;
    public int cursor;

    public ArrayRingIterator(final RingBuffer source) {
        super(0);
        this.source = source;
        this.remaining = source.size;
        this.cursor = source.head;
    }

    @Override
    public final void computeNext() {
        if (this.remaining == 0) {
            // 2 marks the iteration as finished
            this.state = 2;
            return;
        }
        final RingBuffer source = this.source;
        this.nextValue = source.elements[this.cursor];
        // 1 marks a value as ready
        this.state = 1;
        // Wraps around the end of the array: with capacity 4, a cursor at 3 moves to 0.
        this.cursor = (this.cursor + 1) % source.capacity;
        --this.remaining;
    }
}
