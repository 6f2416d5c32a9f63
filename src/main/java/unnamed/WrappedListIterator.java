/*
 * Presents a delegate ListIterator in reverse order: forward moves here become backward moves on
 * the delegate, and indexes are counted from the end. The kind byte selects how the owning list is
 * cast for index mapping and which state-check helper runs. Navigation and add behave the same for
 * every kind. canRemove is checked before remove and set.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public final class WrappedListIterator implements ListIterator {
    /** Whether next() or previous() was called since the last add() or remove(). */
    public boolean canRemove;
    public final byte kind;
    public final ListIterator delegate;
    public final AbstractList list;

    public WrappedListIterator(AbstractList abstractList, ListIterator listIterator, byte b) {
        this.kind = b;
        this.delegate = listIterator;
        this.list = abstractList;
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        switch (this.kind) {
            case 0:
                ListIterator listIterator = this.delegate;
                // After delegate.add, the delegate's cursor sits past the new element. Stepping
                // back with previous() means a following next() here is unaffected and previous()
                // returns the new element, as the ListIterator contract for add requires. Clearing
                // canRemove blocks remove until another element is returned.
                listIterator.add(obj);
                listIterator.previous();
                this.canRemove = false;
                return;
            default:
                ListIterator listIterator2 = this.delegate;
                listIterator2.add(obj);
                listIterator2.previous();
                this.canRemove = false;
                return;
        }
    }

    @Override // java.util.ListIterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                ListIterator listIterator = this.delegate;
                // The directions swap: this iterator has more elements ahead exactly when the
                // delegate has elements behind its cursor.
                return listIterator.hasPrevious();
            default:
                ListIterator listIterator2 = this.delegate;
                return listIterator2.hasPrevious();
        }
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        switch (this.kind) {
            case 0:
                ListIterator listIterator = this.delegate;
                return listIterator.hasNext();
            default:
                ListIterator listIterator2 = this.delegate;
                return listIterator2.hasNext();
        }
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                ListIterator listIterator = this.delegate;
                // Checking first reports exhaustion through Errors2.noSuchElement. The element
                // returned is the one a later remove or set acts on.
                if (listIterator.hasPrevious()) {
                    this.canRemove = true;
                    return listIterator.previous();
                }
                Errors2.noSuchElement();
                return null;
            default:
                ListIterator listIterator2 = this.delegate;
                if (listIterator2.hasPrevious()) {
                    this.canRemove = true;
                    return listIterator2.previous();
                }
                Errors2.noSuchElement();
                return null;
        }
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        switch (this.kind) {
            case 0:
                ReverseView reverseView = (ReverseView) this.list;
                ListIterator listIterator = this.delegate;
                return reverseView.reverseIndex(listIterator.nextIndex());
            default:
                int nextIndex = this.delegate.nextIndex();
                AbstractList abstractList = this.list;
                int size = ((ReversedList3) abstractList).backing.size();
                CoreUtils.checkIndex(nextIndex, size);
                // The next element in reverse order is the delegate's previous one, at index
                // nextIndex - 1, so its reversed index is size - nextIndex. Example: size 5 with
                // delegate nextIndex 2 gives 3, and nextIndex 5 gives 0.
                return size - nextIndex;
        }
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        switch (this.kind) {
            case 0:
                ListIterator listIterator = this.delegate;
                if (listIterator.hasNext()) {
                    this.canRemove = true;
                    return listIterator.next();
                }
                Errors2.noSuchElement();
                return null;
            default:
                ListIterator listIterator2 = this.delegate;
                if (listIterator2.hasNext()) {
                    this.canRemove = true;
                    return listIterator2.next();
                }
                Errors2.noSuchElement();
                return null;
        }
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        switch (this.kind) {
            case 0:
                // Uses this iterator's own reversed nextIndex, so 3 gives 2, which matches the
                // ListIterator rule.
                return nextIndex() - 1;
            default:
                return nextIndex() - 1;
        }
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                MoneyFieldUtils.checkStateObject("no calls to next() since the last call to remove()", this.canRemove);
                ListIterator listIterator = this.delegate;
                // The delegate removes the element it returned last, which is also the element
                // this iterator returned last.
                listIterator.remove();
                this.canRemove = false;
                return;
            default:
                CoreUtils.checkStateWithMessage("no calls to next() since the last call to remove()", this.canRemove);
                ListIterator listIterator2 = this.delegate;
                listIterator2.remove();
                this.canRemove = false;
                return;
        }
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        switch (this.kind) {
            case 0:
                // set leaves canRemove unchanged, so several set calls may follow one next or
                // previous. Kind 0 passes the flag to MoneyFieldUtils.checkStateNoFormat. The
                // other kind calls r1f.a() instead of set when the flag is false.
                MoneyFieldUtils.checkStateNoFormat(this.canRemove);
                this.delegate.set(obj);
                return;
            default:
                if (this.canRemove) {
                    this.delegate.set(obj);
                    return;
                } else {
                    r1f.a();
                    return;
                }
        }
    }
}
