package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * A sequence whose elements are those of a, each mapped through b (iterated by WrappingIterator).
 */
public final class uak implements Sequence {
    public final Sequence a;
    public final Function1 b;

    public uak(Sequence a, Function1 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Iterator iterator() {
        return new WrappingIterator(this);
    }
}
