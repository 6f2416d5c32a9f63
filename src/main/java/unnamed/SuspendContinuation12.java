/*
 * Continuation object for FlowProcessor.process that stores the value it is resumed with and calls
 * process again with itself.
 */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;

public final class SuspendContinuation12
extends ContinuationBase {
    public short shortState;
    public CompletableDeferred deferred;
    public Object result;
    public int label;
    public final FlowProcessor processor;

    public SuspendContinuation12(FlowProcessor channelProcessor, BaseContinuation continuation) {
        super(continuation);
        this.processor = channelProcessor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set while its lower bits are kept, before re-entering process
        // with 0L as the first argument.
        this.label |= Integer.MIN_VALUE;
        return this.processor.process(0L, this);
    }
}
