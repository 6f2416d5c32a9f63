/*
 * Holds a sequence and a count; each iterator() call returns a new SkippingIterator built over
 * this object, so iterations never share state.
 */
package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class DroppingSequence implements Sequence {
    public final Sequence sequence;
    public final int count;

    public DroppingSequence(Sequence sequence, int count) {
        this.sequence = sequence;
        this.count = count;
    }

    @Override
    public Iterator iterator() {
        return new SkippingIterator(this);
    }
}
