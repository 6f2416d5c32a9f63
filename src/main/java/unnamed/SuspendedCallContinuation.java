/*
 * Coroutine continuation for RenderState.renderFrame. Resuming stores the result, sets the sign
 * bit of label to mark a resumption, and re-enters renderFrame with this object, so it continues
 * from the saved label.
 */
package unnamed;

import unnamed.rendering.RenderState;
import kotlin.coroutines.Continuation;

public final class SuspendedCallContinuation extends ContinuationBase {
    public long J$0;
    public Object result;
    public int label;
    public final RenderState this$0;

    public SuspendedCallContinuation(RenderState renderState, Continuation continuation) {
        super(continuation);
        this.this$0 = renderState;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.renderFrame(0L, 0L, this);
    }
}
