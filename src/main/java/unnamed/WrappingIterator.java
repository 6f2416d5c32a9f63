/*
 * An iterator with two modes chosen by the constructor. Kind 0 maps each element of the uak's
 * underlying iterable through its function b as it is read. Kind 1 walks a view tree depth-first
 * in pre-order, using the ArrayList in source as a stack of parent iterators. Each returned group
 * that has children pushes the current iterator and continues with an mbl over its children. Both
 * modes are read-only, and remove always throws.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class WrappingIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final byte kind;
    public final Object source;
    public Iterator iterator;

    /**
     * The given iterator supplies the top-level views, and the list starts empty as the resume
     * stack.
     */
    public WrappingIterator(Iterator iterator) {
        this.kind = 1;
        this.source = new ArrayList();
        this.iterator = iterator;
    }

    public WrappingIterator(uak sequence) {
        this.kind = 0;
        this.source = sequence;
        // The underlying iterable is iterated once, starting here.
        this.iterator = sequence.a.iterator();
    }

    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.iterator.hasNext();
            default:
                return this.iterator.hasNext();
        }
    }

    public final Object next() {
        switch (this.kind) {
            case 0:
                return ((uak) this.source).b.invoke(this.iterator.next());
            default:
                Object next = this.iterator.next();
                ArrayList arrayList = (ArrayList) this.source;
                View view = (View) next;
                // Any view that is not a ViewGroup is treated as a leaf.
                Object vg = (view instanceof ViewGroup) ? (ViewGroup) view : null;
                mbl children;
                if (vg != null) {
                    children = new mbl((ViewGroup) vg);
                } else {
                    children = null;
                }
                if (children != null && children.hasNext()) {
                    // descend into the group's children, remembering where to resume
                    arrayList.add(this.iterator);
                    this.iterator = children;
                } else {
                    // After a leaf or a childless group, exhausted levels are popped until one has
                    // more or the stack is empty. Example: root over [A, B] with group A holding
                    // [C]. next returns A and pushes root; next returns C, and since A's iterator
                    // is spent, root is restored; next returns B.
                    while (!this.iterator.hasNext() && !arrayList.isEmpty()) {
                        this.iterator = (Iterator) CollectionsKt.lastOrNull(arrayList);
                        CollectionsKt.removeLast(arrayList);
                    }
                }
                return next;
        }
    }

    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
