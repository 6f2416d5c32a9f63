/*
 * Static builders that wrap iterators, generator functions and nullable seeds in OnceSequence,
 * LazySequence and FlatteningSequence objects. The builders pick behaviour through kind bytes
 * passed to TaggedSource, ActionFunction, ValueSupplier and DispatchFunction13.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public class SequenceUtils extends DefaultHolder {
    public SequenceUtils() {
        super(0);
    }

    public static OnceSequence fromIterator(final Iterator iterator) {
        iterator.getClass();
        // A null iterator throws NullPointerException; otherwise the iterator goes into a kind-4
        // TaggedSource inside an OnceSequence.
        return new OnceSequence(new TaggedSource((byte) 4, iterator));
    }

    public static final FlatteningSequence toFlatSequence(final Sequence sequence) {
        sequence.getClass();
        DispatchFunction13 dispatchFunction13 = new DispatchFunction13((byte) 5);
        // A TransformingSequence gives up its own source and transformer to the
        // FlatteningSequence; any other sequence is used as the source with a kind-6
        // DispatchFunction13 as the transformer.
        return sequence instanceof TransformingSequence ? new FlatteningSequence(((TransformingSequence)sequence).source, ((TransformingSequence)sequence).transformer, dispatchFunction13) : new FlatteningSequence(sequence, new DispatchFunction13((byte) 6), dispatchFunction13);
    }

    public static OnceSequence generateSequence(final Function0 function0) {
        // function0 is both the first-value supplier and, wrapped in ActionFunction, the
        // next-value step, the same argument layout that sequenceOfNullable uses.
        final LazySequence rk = new LazySequence(function0, new ActionFunction(function0, (byte) 5), (byte) 0);
        return new OnceSequence(rk);
    }

    public static Sequence sequenceOfNullable(final Object e, final Function1 nextFunction) {
        // A null seed returns EmptySequence.INSTANCE without ever calling nextFunction.
        if (e == null) {
            return EmptySequence.INSTANCE;
        }
        return new LazySequence(new ValueSupplier((byte) 14, e), nextFunction, (byte)0);
    }

    public SequenceUtils(int i) {
        super(0);
    }
}
