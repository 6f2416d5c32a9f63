/*
 * Continuation for CoroutineHost.load that keeps the resume result and a tag between steps. On
 * resume it marks label and calls load again with two null arguments and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation6 extends ContinuationBase
{
    public Object result;
    public String tag;
    int label;
    public final CoroutineHost owner;

    public SuspendContinuation6(CoroutineHost coRoutineHost, Continuation continuation) {
        super(continuation);
        this.owner = coRoutineHost;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // 0x80000000 is the top bit, the same as Integer.MIN_VALUE, so ORing it leaves label's
        // lower bits unchanged.
        this.label |= 0x80000000;
        return this.owner.load(null, null, this);
    }
}
