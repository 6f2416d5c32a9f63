/*
 * Holds resume state for Holder.emitIndexed. invokeSuspend stores the resumed result, sets label's
 * top bit with 0x80000000, and calls emitIndexed again with null and itself. The mutex and
 * indexedValue fields are declared here but not read or written by this class.
 */
package unnamed;

import unnamed.flows.Holder;
import kotlin.coroutines.Continuation;

import kotlin.collections.IndexedValue;

import kotlinx.coroutines.sync.Mutex;

/**
 * Continuation wrapper for the emitIndexed() suspend function.
 */
public final class SuspendContinuation18 extends ContextualContinuation {
    public Object result;
    public final Holder owner;
    public int label;
    public Mutex mutex;
    public IndexedValue indexedValue;

    public SuspendContinuation18(final Holder owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.emitIndexed(null, this);
    }
}
