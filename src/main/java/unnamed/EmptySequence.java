/*
 * Shared empty sequence: iterating it yields nothing, and drop or take of any count returns the
 * same singleton, so chained calls allocate nothing.
 */
package unnamed;

import kotlin.sequences.DropTakeSequence;
import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class EmptySequence implements Sequence, DropTakeSequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    public EmptySequence() {
    }

    public Sequence drop(int count) {
        return INSTANCE;
    }

    public Iterator iterator() {
        return kotlin.collections.EmptyIterator.INSTANCE;
    }

    public Sequence take(int count) {
        return INSTANCE;
    }
}
