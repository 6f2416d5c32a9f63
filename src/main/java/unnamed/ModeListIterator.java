/*
 * A list iterator over a backing list, with two cursor conventions picked by mode. In mode 0 the
 * cursor is the index of the element last returned by next, so it starts one below the requested
 * start. In the other mode it is the index of the next element, as in the standard ListIterator.
 * Every operation reads and writes the backing list directly, so changes show up in the list
 * immediately.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class ModeListIterator implements ListIterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final byte mode;
    public final List list;
    public int cursor;

    /**
     * The n - 1 start applies to every mode except 1. For example, mode 0 given n = 0 starts at
     * -1, and its first next raises the cursor to 0 and returns element 0.
     */
    public ModeListIterator(final List list, final int n, final byte mode) {
        this.mode = mode;
        if (mode != 1) {
            this.list = list;
            this.cursor = n - 1;
            return;
        }
        this.list = list;
        this.cursor = n;
    }

    @Override
    public final void add(final Object o) {
        switch (this.mode) {
            case 0:
                list.add(++cursor, o);
                return;
            default:
                list.add(this.cursor++, o);
                return;
        }
    }

    @Override
    public final boolean hasNext() {
        final byte mode = this.mode;
        boolean b = false;
        switch (mode) {
            case 0:
                // Mode 0 compares against size - 1 because its cursor trails the next index by
                // one: with three elements and cursor 1, index 2 still remains.
                if (cursor < this.list.size() - 1) {
                    b = true;
                }
                return b;
            default:
                if (cursor < this.list.size()) {
                    b = true;
                }
                return b;
        }
    }

    @Override
    public final boolean hasPrevious() {
        switch (this.mode) {
            case 0:
                return this.cursor >= 0;
            default:
                return this.cursor > 0;
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                return list.get(++cursor);
            default:
                return list.get(this.cursor++);
        }
    }

    @Override
    public final int nextIndex() {
        switch (this.mode) {
            case 0:
                return this.cursor + 1;
            default:
                return this.cursor;
        }
    }

    @Override
    public final Object previous() {
        switch (this.mode) {
            case 0:
                return list.get(this.cursor--);
            default:
                return list.get(--cursor);
        }
    }

    @Override
    public final int previousIndex() {
        switch (this.mode) {
            case 0:
                return this.cursor;
            default:
                return cursor - 1;
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0: {
                // Removes the element at the cursor and steps back, so the following next returns
                // the element that shifted into its place.
                this.list.remove(this.cursor);
                --this.cursor;
                return;
            }
            default:
                // In the other mode the cursor is decremented first, so the removed index is the
                // one just before the next element.
                this.list.remove(--this.cursor);
                return;
        }
    }

    @Override
    public final void set(final Object o) {
        switch (this.mode) {
            case 0: {
                this.list.set(this.cursor, o);
                return;
            }
            default:
                this.list.set(this.cursor, o);
                return;
        }
    }
}
