package unnamed;

import kotlinx.coroutines.CompletableDeferred;

public final class SuspendContinuation12
extends BaseContinuation {
    public short shortState;
    public CompletableDeferred deferred;
    public Object result;
    public int label;
    public final FlowProcessor processor;

    public SuspendContinuation12(FlowProcessor channelProcessor, BaseContinuation continuation) {
        this.processor = channelProcessor;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.processor.process(0L, this);
    }
}
