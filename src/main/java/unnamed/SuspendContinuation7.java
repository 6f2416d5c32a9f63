/*
 * A continuation for a suspending RequestHandler call: on resume it stores the result, sets the
 * label's sign bit, and re-enters handle with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation7 extends ContinuationBase {

    public final RequestHandler owner;
    public ExtraPayload pendingJob;
    public ApiResponse pendingCall;

    int label;
    public Object result;

    public SuspendContinuation7(RequestHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int i = SuspendContinuation7.this.label;
        // Under the Kotlin coroutine convention, the sign bit marks this continuation as resumed,
        // so handle reuses it.
        label = i | Integer.MIN_VALUE;
        Object handled = this.owner.handle(null, this);
        return handled;
    }
}
