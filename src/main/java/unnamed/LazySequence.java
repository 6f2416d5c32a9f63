/*
 * A Sequence whose behavior depends on kind. Kind 0 delegates iteration to LazySequenceIterator.
 * Every other kind treats first as a source Sequence and second as a Comparator, and yields the
 * source's elements in sorted order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class LazySequence implements Sequence {
    public final byte kind;
    public final Object first;
    public final Object second;

    public LazySequence(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case (byte) 0:
                return new LazySequenceIterator(this);
            default:
                // Each iterator() call drains the whole source into a new list and sorts it. The
                // work repeats on every iteration, and the source must be finite.
                Sequence source = (Sequence) this.first;
                ArrayList list = new ArrayList<>();
                for (Iterator iterator = source.iterator(); iterator.hasNext();) {
                    list.add(iterator.next());
                }
                kotlin.collections.CollectionsKt.sortWith(list, (Comparator) this.second);
                return list.iterator();
        }
    }
}
