/*
 * Resumable continuation for owner.emit. It keeps the resumed result and a label between
 * suspensions, and it passes itself back into emit when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation3 extends ContinuationBase {
    public Object result;
    public int label;
    public final FlowOwner owner;

    public EmitContinuation3(FlowOwner flowOwner, Continuation coroutineContinuation2) {
        super(coroutineContinuation2);
        this.owner = flowOwner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
