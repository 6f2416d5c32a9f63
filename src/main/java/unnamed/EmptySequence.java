package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class EmptySequence implements Sequence, TrimmableSequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    public EmptySequence() {
    }

    public Sequence drop(int count) {
        return INSTANCE;
    }

    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    public Sequence take() {
        return INSTANCE;
    }
}
