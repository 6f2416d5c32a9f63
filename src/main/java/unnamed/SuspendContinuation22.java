/*
 * Holds the suspended state of ComposeHelpers4.retryWithDelay; on resumption it stores the result,
 * sets the sign bit of label and calls that function again with itself.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SuspendContinuation22 extends ContinuationBase {
    public Function1 transform;
    public int mode;
    public jmi owner;
    public Object result;
    int label;

    public SuspendContinuation22(t04 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ComposeHelpers4.retryWithDelay(0, null, null, this);
    }
}
