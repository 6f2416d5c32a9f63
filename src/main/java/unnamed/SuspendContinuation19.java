/*
 * Resumption state for ReferenceCleaner.drain: on resume it stores the result, sets the top bit of
 * labelBits and calls drain again with itself.
 */
package unnamed;

import unnamed.cleanup.ReferenceCleaner;

public final class SuspendContinuation19 extends ContextualContinuation {
    public ReferenceCleaner owner;
    public Object result;
    public int labelBits;
    public final ReferenceCleaner source;

    public SuspendContinuation19(ReferenceCleaner source, ContextualContinuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.labelBits |= 0x80000000;
        return this.source.drain(this);
    }
}
