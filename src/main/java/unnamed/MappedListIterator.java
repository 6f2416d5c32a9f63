package unnamed;

import java.util.ListIterator;

/**
 * Walks a MappedList: moves over the backing list's iterator and hands out each element passed
 * through the list's function. Elements can be removed but not set or added, since the function
 * cannot be inverted.
 */
public final class MappedListIterator implements ListIterator {
    public final MappedList owner;
    public final ListIterator backing;
    public final byte kind;

    public MappedListIterator(MappedList owner, ListIterator backing, byte kind) {
        this.owner = owner;
        this.backing = backing;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return backing.hasNext();
    }

    @Override
    public Object next() {
        return owner.function.apply(backing.next());
    }

    @Override
    public boolean hasPrevious() {
        return backing.hasPrevious();
    }

    @Override
    public Object previous() {
        return owner.function.apply(backing.previous());
    }

    @Override
    public int nextIndex() {
        return backing.nextIndex();
    }

    @Override
    public int previousIndex() {
        return backing.previousIndex();
    }

    @Override
    public void remove() {
        backing.remove();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
