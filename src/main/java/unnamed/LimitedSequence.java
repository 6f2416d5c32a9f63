/*
 * Wraps another sequence; every iterator() call builds a new SkippingIterator over this wrapper.
 */
package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class LimitedSequence implements Sequence {
    public final Sequence sequence;

    public LimitedSequence(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator iterator() {
        return new SkippingIterator(this);
    }
}
