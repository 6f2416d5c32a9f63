package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame for ImportCallbacks.runStep; the sign bit on label marks a resume, so the null argument is
 * not used.
 */
public final class SuspendPipeline extends ContinuationImpl {
    public Object result;
    int label;
    public final ImportCallbacks callbacks;

    public SuspendPipeline(ImportCallbacks importCallbacks, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.callbacks = importCallbacks;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.callbacks.runStep(null, this);
    }
}
